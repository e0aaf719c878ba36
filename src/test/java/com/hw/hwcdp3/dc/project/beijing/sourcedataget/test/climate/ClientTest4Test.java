/*
 * Writes an observation CSV and a config XML with two request entries into a fresh folder. It then
 * serves statistics from the CSV on a free port and runs ClientTest4.start once. Each entry must
 * produce one JSON file, whose path is built from the save path, the start and end as yyMMddHH,
 * the entry type, the sites joined by "-", and the element. The counts, means, maxima and minima
 * in those files are then checked.
 */
package com.hw.hwcdp3.dc.project.beijing.sourcedataget.test.climate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.Grids;
import com.hw.hwcdp3.publiccode.global.SystemInit;

import io.grpc.Server;
import io.grpc.ServerBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import standin.ClimateStatService;

public class ClientTest4Test {
    private static JsonArray saved(String path) throws Exception {
        String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        // Saved files end in a tab, which trim removes before parsing.
        assertTrue(text.endsWith("\t"));
        return new JsonParser().parse(text.trim()).getAsJsonArray();
    }

    private static void assertStat(JsonArray stats, int index, String site, int count, double mean, double max, double min) {
        JsonObject stat = stats.get(index).getAsJsonObject();
        assertEquals(site, stat.get("site").getAsString());
        assertEquals(count, stat.get("count").getAsInt());
        assertEquals(mean, stat.get("mean").getAsDouble(), 1e-9);
        assertEquals(max, stat.get("max").getAsDouble(), 1e-9);
        assertEquals(min, stat.get("min").getAsDouble(), 1e-9);
    }

    @Test
    public void eachEntryIsAskedForAndSavedAsJson() throws Exception {
        String dir = Grids.freshDir("climate");
        SystemInit.jarCurDir = dir;
        String csv = dir + "obs.csv";
        // Rows are site, time, element, value. The 08:00:01 row falls just past the end time, so
        // 54511 TEM counts only 1.5 and 3.5: count 2, mean 2.5. The 54406 row sits exactly on the
        // start time and is counted.
        Files.write(new File(csv).toPath(), ("54511,2026-12-01 08:00:00,TEM,1.5\n54511,2026-12-02 08:00:00,TEM,3.5\n"
                + "54511,2026-12-02 08:00:01,TEM,-2\n54406,2026-12-01 00:00:00,TEM,4\n54511,2026-12-01 08:00:00,PRE,9\n")
                .getBytes(StandardCharsets.UTF_8));
        int port = Grids.freePort();
        String xml = "<root><CollectZJstzdDataTo82 host=\"localhost\" port=\"" + port + "\" sleeptime=\"60\">"
                + "<stzdtraverse startTime=\"2026-12-01 00:00:00\" endTime=\"2026-12-02 08:00:00\" elename=\"TEM\""
                + " siteInfo=\"54511,54406\" savepath=\"" + dir + "out\" eletype=\"qhtj\">"
                + "<parameter lastnextday08=\"\" lastnextday20=\"1\"/></stzdtraverse>"
                + "<stzdtraverse startTime=\"2026-12-01 00:00:00\" endTime=\"2026-12-31 00:00:00\" elename=\"PRE\""
                + " siteInfo=\"54511\" savepath=\"" + dir + "out\" eletype=\"js\"/>"
                + "</CollectZJstzdDataTo82></root>";
        Files.write(new File(dir + "DC3_Project_BeiJing_SourceDataGet_Test.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
        Server server = ServerBuilder.forPort(port).addService(new ClimateStatService(csv)).build().start();
        try {
            new ClientTest4().start();
        } finally {
            // The server is shut down in finally, so a failing run does not leave the port bound.
            server.shutdownNow();
        }

        JsonArray tem = saved(dir + "out/26120100_26120208/qhtj/54511-54406__TEM.json");
        // The entries come in the order 54511, then 54406, as listed in siteInfo.
        assertStat(tem, 0, "54511", 2, 2.5, 3.5, 1.5);
        assertStat(tem, 1, "54406", 1, 4, 4, 4);
        assertStat(saved(dir + "out/26120100_26123100/js/54511__PRE.json"), 0, "54511", 1, 9, 9, 9);
    }
}
