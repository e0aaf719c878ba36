// Stand-in for the maker's DiamondHelper (its own library is not served by any registry): reads and
// writes MICAPS diamond-4 text (GBK), the line "diamond 4 <name>", then year, month, day, hour,
// forecast hour, level, lon step, lat step, start lon, end lon, start lat, end lat, lon count, lat
// count, the five contour fields, then the values, one latitude a row from StartLat.
package com.hw.weather.nwp.utils;

import com.hw.commons.lang.type.TDateTime;
import com.hw.weather.nwp.data.micaps.Diamond4;
import com.hw.weather.nwp.data.micaps.Impl.DiamondInOutImpl;
import com.hw.weather.nwp.data.micaps.NetGridSet;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

public class DiamondHelper {
    private static final Charset GBK = Charset.forName("GBK");

    public static DiamondInOutImpl diamonCreateFromFile(String path) {
        try {
            return diamonCreateByteArray(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static DiamondInOutImpl diamonCreateByteArray(byte[] data) {
        String text = new String(data, GBK).trim();
        int lineEnd = text.indexOf('\n') < 0 ? text.length() : text.indexOf('\n');
        String[] head = text.substring(0, lineEnd).trim().split("\\s+", 3);
        if (head.length < 2 || !head[0].equalsIgnoreCase("diamond") || !head[1].equals("4")) {
            throw new IllegalArgumentException("not a MICAPS diamond-4 text");
        }
        String[] items = text.substring(lineEnd).trim().split("\\s+");
        float[] numbers = new float[items.length];
        for (int i = 0; i < items.length; i++) {
            numbers[i] = Float.parseFloat(items[i]);
        }
        Diamond4 grid = new Diamond4();
        grid.setName(head.length > 2 ? head[2].trim() : "");
        int year = (int) numbers[0];
        grid.setProcedureTime(new TDateTime(String.format("%04d%02d%02d%02d",
                year < 100 ? year + 2000 : year, (int) numbers[1], (int) numbers[2], (int) numbers[3])));
        grid.setTimeSession((int) numbers[4]);
        grid.setLayer((int) numbers[5]);
        grid.setLonInterval(numbers[6]);
        grid.setLatInterval(numbers[7]);
        grid.setStartLon(numbers[8]);
        grid.setEndLon(numbers[9]);
        grid.setStartLat(numbers[10]);
        grid.setEndLat(numbers[11]);
        grid.setLonNum((int) numbers[12]);
        grid.setLatNum((int) numbers[13]);
        grid.setNullVal(9999);
        grid.AddGridData();
        for (int y = 0; y < grid.getLatNum(); y++) {
            for (int x = 0; x < grid.getLonNum(); x++) {
                grid.setGridValue(y, x, numbers[19 + y * grid.getLonNum() + x]);
            }
        }
        return grid;
    }

    /** Writes the grid from its own metadata, creating the folders. */
    public static void diamondWriteTxtFile(DiamondInOutImpl impl, String path) {
        NetGridSet grid = (NetGridSet) impl;
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        StringBuilder values = new StringBuilder();
        for (int y = 0; y < grid.getLatNum(); y++) {
            for (int x = 0; x < grid.getLonNum(); x++) {
                float value = grid.getGridValue(x, y);
                if (value != grid.getNullVal()) {
                    min = Math.min(min, value);
                    max = Math.max(max, value);
                }
                values.append(value).append(x + 1 < grid.getLonNum() ? " " : "\n");
            }
        }
        if (min > max) {
            min = max = 0;
        }
        String text = "diamond 4 " + grid.getName() + "\n"
                + grid.getProcedureTime().toString("yy MM dd HH") + " " + grid.getTimeSession() + " " + grid.getLayer() + "\n"
                + grid.getLonInterval() + " " + grid.getLatInterval() + " " + grid.getStartLon() + " " + grid.getEndLon() + " "
                + grid.getStartLat() + " " + grid.getEndLat() + " " + grid.getLonNum() + " " + grid.getLatNum() + " "
                + "1 " + min + " " + max + " 1 0\n" + values;
        try {
            File file = new File(path);
            if (file.getAbsoluteFile().getParentFile() != null) {
                file.getAbsoluteFile().getParentFile().mkdirs();
            }
            Files.write(file.toPath(), text.getBytes(GBK));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
