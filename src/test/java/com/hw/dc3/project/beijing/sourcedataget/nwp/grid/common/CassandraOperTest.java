/*
 * Round-trips grids through CassandraOper inside a fresh working folder. Each element is saved
 * with the prefix "nwp_T=850". It is then read back under "nwp_T=<element>=850", so the element
 * goes into the key and the level comes from the prefix. The test also checks the recorded write
 * time, and that a different forecast hour or a key without the level finds nothing.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hw.commons.lang.type.TDateTime;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.Grids;
import com.hw.hwcdp3.publiccode.global.SystemInit;
import com.hw.weather.nwp.data.micaps.Diamond4;
import com.hw.weather.nwp.data.micaps.NetGridSet;

import org.junit.Test;

public class CassandraOperTest {
    @Test
    public void gridsAreStoredAndReadBackByElementLevelTimeAndSession() throws Exception {
        // jarCurDir points the store at a newly emptied folder, so grids left by earlier runs
        // cannot answer the reads.
        SystemInit.jarCurDir = Grids.freshDir("cassandra-oper");
        TDateTime time = new TDateTime("2026-12-17 08:00:00");
        // The milliseconds are dropped, so a write time kept to the second still compares as at or
        // after this start.
        long before = TDateTime.now().ticks() / 1000 * 1000;
        for (String element : new String[]{"2t", "10uv_U"}) {
            // Using element.length() as the base gives "2t" values from 2.25 and "10uv_U" values
            // from 6.25, so the two grids differ.
            Diamond4 grid = Grids.grid(116f, 39f, 4, 3, element.length());
            CassandraOper.setNetCassandra(grid, "nwp_T=850", time, 3, "", element);
            assertEquals(850, grid.getLayer());

            NetGridSet stored = CassandraOper.getNetCassandra("nwp_T=" + element + "=850", time, 3);
            Grids.assertSameGrid(grid, stored);
            assertEquals(time.toString(), stored.getProcedureTime().toString());
            TDateTime written = CassandraOper.getDataInfoCassandra("nwp_T=" + element + "=850", time, 3);
            assertTrue(written.ticks() >= before);
            // Hour 6 was never written, and a key missing "=850" does not match, so both reads
            // return null.
            assertNull(CassandraOper.getNetCassandra("nwp_T=" + element + "=850", time, 6));
            assertNull(CassandraOper.getNetCassandra("nwp_T=" + element, time, 3));
        }
    }
}
