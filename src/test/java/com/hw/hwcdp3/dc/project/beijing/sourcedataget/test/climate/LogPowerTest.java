/*
 * Checks LogPower.deleteLogs on a fresh folder. With no age given, .log and .record files at any
 * depth are deleted, while other files and the subfolders stay. With an age of 7 days, only such
 * files older than 7 days are deleted, by last-modified time.
 */
package com.hw.hwcdp3.dc.project.beijing.sourcedataget.test.climate;

import static org.junit.Assert.assertArrayEquals;

import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.Grids;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class LogPowerTest {
    private static File file(File dir, String name, long daysOld) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        // Because daysOld is a long, the product is computed in long arithmetic. For example, 8
        // days is 691,200,000 ms.
        file.setLastModified(System.currentTimeMillis() - daysOld * 24 * 3600 * 1000);
        return file;
    }

    private static String[] left(File dir) {
        String[] names = dir.list();
        // File.list gives no order, so the names are sorted before comparing.
        Arrays.sort(names);
        return names;
    }

    @Test
    public void logAndRecordFilesBelowAFolderAreDeleted() throws Exception {
        File dir = new File(Grids.freshDir("logs"));
        for (String name : new String[]{"a.log", "b.record", "c.txt", "sub/d.log"}) {
            file(dir, name, 0);
        }
        LogPower.deleteLogs(dir.getPath());
        assertArrayEquals(new String[]{"c.txt", "sub"}, left(dir));
        assertArrayEquals(new String[0], left(new File(dir, "sub")));

        file(dir, "a.log", 8);
        file(dir, "b.record", 8);
        // e.LOG is only 6 days old, so its survival follows from the age rule and says nothing
        // about case.
        file(dir, "e.LOG", 6);
        file(dir, "sub/d.log", 8);
        file(dir, "sub/f.record", 1);
        // d.log at 8 days is removed, while f.record at 1 day stays.
        LogPower.deleteLogs(dir.getPath(), 7);
        assertArrayEquals(new String[]{"c.txt", "e.LOG", "sub"}, left(dir));
        assertArrayEquals(new String[]{"f.record"}, left(new File(dir, "sub")));
    }
}
