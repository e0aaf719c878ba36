/*
 * Holds shared test helpers: a builder for small diamond grids with known values, a comparison of
 * two grids by bounds, counts and every value, a free port, and an emptied working folder. The
 * grid builder and the comparison are used together, since tests build an expected grid here and
 * compare what the code under test returns against it.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid;

import static org.junit.Assert.assertEquals;

import com.hw.commons.lang.type.TDateTime;
import com.hw.weather.nwp.data.micaps.Diamond4;
import com.hw.weather.nwp.data.micaps.NetGridSet;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

/** Test grids, folders and ports. */
public class Grids {
    /** A grid with 0.5 degree steps whose value at (x, y) is base + 10 y + x + 0.25. */
    public static Diamond4 grid(float startLon, float startLat, int lonNum, int latNum, float base) {
        Diamond4 grid = new Diamond4();
        grid.setName("t");
        grid.setProcedureTime(new TDateTime("2026121708"));
        grid.setStartLon(startLon);
        grid.setStartLat(startLat);
        grid.setLonInterval(0.5f);
        grid.setLatInterval(0.5f);
        // The end coordinates follow from the counts. For example, lonNum 4 starting at 116 gives
        // 116 + 3 × 0.5 = 117.5.
        grid.setEndLon(startLon + (lonNum - 1) * 0.5f);
        grid.setEndLat(startLat + (latNum - 1) * 0.5f);
        grid.setLonNum(lonNum);
        grid.setLatNum(latNum);
        grid.setNullVal(9999);
        grid.AddGridData();
        for (int y = 0; y < latNum; y++) {
            for (int x = 0; x < lonNum; x++) {
                // The grid is filled with y given first. For example, base 100 at x = 2, y = 1
                // gives 100 + 10 + 2 + 0.25 = 112.25.
                grid.setGridValue(y, x, base + 10 * y + x + 0.25f);
            }
        }
        return grid;
    }

    /** Same bounds, counts and value at every lon/lat. */
    public static void assertSameGrid(NetGridSet expected, NetGridSet actual) {
        // The float bounds are compared within 1e-4, while the counts below must match exactly.
        assertEquals(expected.getStartLon(), actual.getStartLon(), 1e-4);
        assertEquals(expected.getEndLon(), actual.getEndLon(), 1e-4);
        assertEquals(expected.getStartLat(), actual.getStartLat(), 1e-4);
        assertEquals(expected.getEndLat(), actual.getEndLat(), 1e-4);
        assertEquals(expected.getLonNum(), actual.getLonNum());
        assertEquals(expected.getLatNum(), actual.getLatNum());
        // The loop runs over the expected counts, and the assertions above have already made them
        // equal to the actual counts.
        for (int y = 0; y < expected.getLatNum(); y++) {
            for (int x = 0; x < expected.getLonNum(); x++) {
                assertEquals("at " + x + "," + y, expected.getGridValue(x, y), actual.getGridValue(x, y), 1e-4);
            }
        }
    }

    public static int freePort() throws IOException {
        // Port 0 lets the operating system pick a free port. The socket is closed on leaving the
        // try, so the port is only likely to be free, not held, when the caller binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** An empty folder of that name in the working folder, ending in a separator. */
    public static String freshDir(String name) throws IOException {
        File dir = new File(name).getAbsoluteFile();
        if (dir.exists()) {
            // Files.walk lists a folder before its contents. Sorting in reverse puts children
            // before their parents, so each folder is already empty when File.delete reaches it.
            try (Stream<File> files = Files.walk(dir.toPath()).map(path -> path.toFile())) {
                files.sorted(Comparator.reverseOrder()).forEach(File::delete);
            }
        }
        dir.mkdirs();
        // The trailing separator lets callers append names directly, for example freshDir("logs")
        // + "a.log".
        return dir.getPath() + File.separator;
    }
}
