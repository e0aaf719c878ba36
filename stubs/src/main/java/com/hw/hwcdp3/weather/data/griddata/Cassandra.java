// Stand-in for the maker's Cassandra grid store: no Cassandra server runs here, so the grids are
// kept as diamond-4 files in a folder (setting cassandra.dir, else "cassandra" beside the jar), one
// file per table, element code, layer, procedure time and time session.
package com.hw.hwcdp3.weather.data.griddata;

import com.hw.commons.lang.type.TDateTime;
import com.hw.hwcdp3.publiccode.global.SystemInit;
import com.hw.weather.nwp.data.micaps.Impl.DiamondInOutImpl;
import com.hw.weather.nwp.data.micaps.NetGridSet;
import com.hw.weather.nwp.utils.DiamondHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Cassandra {
    private static File file(String table, TDateTime time, String element, int level, int session) {
        String dir = System.getProperty("cassandra.dir", SystemInit.jarCurDir + "cassandra");
        return new File(dir, table + File.separator + element + File.separator + level + File.separator
                + time.toString("yyyyMMddHHmmss") + "." + session);
    }

    public static void SetNetGridSetM4(NetGridSet grid, String table, int timeOut, String source, String name) {
        File target = file(table, grid.getProcedureTime(), grid.getElementCode(), grid.getLayer(), grid.getTimeSession());
        DiamondHelper.diamondWriteTxtFile((DiamondInOutImpl) grid, target.getPath());
    }

    public static void SetNetGridSetM11(NetGridSet grid, String table, int timeOut, String source, String name) {
        SetNetGridSetM4(grid, table, timeOut, source, name);
    }

    public static NetGridSet GetNetGridSetM4(String table, TDateTime time, String element, int level, int session) {
        File source = file(table, time, element, level, session);
        if (!source.exists()) {
            return null;
        }
        NetGridSet grid = (NetGridSet) DiamondHelper.diamonCreateFromFile(source.getPath());
        grid.setElementCode(element);
        return grid;
    }

    public static NetGridSet GetNetGridSetM11(String table, TDateTime time, String element, int level, int session) {
        return GetNetGridSetM4(table, time, element, level, session);
    }

    /** The time when the grid was stored. */
    public static TDateTime GetDataTime(String table, TDateTime time, String element, int level, int session) {
        File source = file(table, time, element, level, session);
        if (!source.exists()) {
            return null;
        }
        return new TDateTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(source.lastModified())));
    }

    public static TDateTime GetDataTimeM11(String table, TDateTime time, String element, int level, int session) {
        return GetDataTime(table, time, element, level, session);
    }
}
