/*
 * Drives whole rounds of TaskService.doWork against an in-process NWP data service and Redis.
 * Class setup writes diamond files for levels 2 and 850 at hours 0 and 3, then serves them on a
 * free port that every test shares. Each round writes tasks.xml into its own fresh folder, points
 * SystemInit at that folder, and runs doWork once. The tests then check the file, Redis and
 * Cassandra outputs, the Config.ini record that blocks a repeat fetch, worktime gating, the
 * cropping rectangle and unit factor, wind naming, and the client's JSON queries.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hw.commons.lang.type.TDateTime;
import com.hw.commons.lang.utils.IniFile;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.Grids;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.client.GridGrpcClient;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.common.CassandraOper;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.common.RedisOper;
import com.hw.hwcdp3.publiccode.global.SystemInit;
import com.hw.hwcdp3.publiccode.persist.redis.RedisNWP;
import com.hw.weather.nwp.data.micaps.Diamond4;
import com.hw.weather.nwp.data.micaps.NetGridSet;
import com.hw.weather.nwp.utils.DiamondHelper;

import io.grpc.Server;
import io.grpc.ServerBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.NwpDataService;
import ucar.nc2.NetcdfFile;

/** Rounds of TaskService.doWork(), as MainController runs them, against the NWP service stand-in and Redis. */
public class TaskServiceTest {
    /**
     * The second range covers the whole day, so a round using this worktime always runs.
     */
    private static final String ALL_DAY = "00:00:00-00:00:01^00:00:00-23:59:59";
    private static Server server;
    private static int port;

    /** Issue time 2026-12-17 08, levels 2 and 850, forecast hours 0 and 3 on a 4 x 3 grid. */
    private static Diamond4 source(String level, int hour) {
        // Level 850 adds 1000 and each hour adds 100. For example, 850 at hour 3 has base 1300, so
        // its value at (1,1) is 1311.25, and all four grids differ.
        return Grids.grid(116f, 39f, 4, 3, (level.equals("850") ? 1000 : 0) + hour * 100);
    }

    @BeforeClass
    public static void startService() throws Exception {
        String data = Grids.freshDir("nwp-data");
        for (String level : new String[]{"2", "850"}) {
            for (int hour = 0; hour <= 3; hour += 3) {
                // The names end in ".000" and ".003", which are issue 26121708 with a three-digit
                // forecast hour.
                DiamondHelper.diamondWriteTxtFile(source(level, hour), data + "TEST/2T/" + level + "/26121708.00" + hour);
            }
        }
        port = Grids.freePort();
        server = ServerBuilder.forPort(port).addService(new NwpDataService(data)).build().start();
    }

    @AfterClass
    public static void stopService() {
        server.shutdownNow();
    }

    private static String round(String name, String worktime, String rect, String unitparam) throws Exception {
        String dir = Grids.freshDir(name);
        // jarName "tasks" matches the tasks.xml written below, and doWork reads it from jarCurDir.
        SystemInit.jarCurDir = dir;
        SystemInit.jarName = "tasks";
        // Task time 2026-12-17 10 with procedure hours 8,20 gives issue 08. Sessions 0 to 3 in
        // steps of 3 give hours 0 and 3, at levels 2 and 850. Each savepath template names one
        // target, and the rect and unitparam values are spliced in.
        String xml = "<config><worktime>" + worktime + "</worktime><Server>localhost</Server><Port>" + port + "</Port>"
                + "<task><modeName>T</modeName><modeCode>TEST</modeCode><begintime></begintime>"
                + "<tasktime>2026-12-17 10</tasktime><procduretime>8,20</procduretime><before>0</before>"
                + "<extand>0</extand><timeout>1</timeout><savetype>file,redis,cassandra</savetype>"
                + "<savepath>file:out/{ele}/{level}/{yyyyMMddHH}.{aaa},redis:TaskServiceTest_" + name
                + "_{ele}_{level}_{yyyyMMddHH}_{aaa},cassandra:nwp_{mode}</savepath><element>2t</element>" + rect
                + "<sub name=\"2t\"><minsession>0</minsession><maxsession>3</maxsession><interval>3</interval>"
                + "<elementCode>2T</elementCode><level>2,850</level><elementname>温度</elementname>"
                + "<unitparam>" + unitparam + "</unitparam></sub></task></config>";
        Files.write(new File(dir + "tasks.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
        new TaskService().doWork();
        return dir;
    }

    @Test
    public void aRoundSavesEveryGridToFileRedisAndCassandra() throws Exception {
        String dir = round("round", ALL_DAY, "", "1");
        assertTrue(new File(dir + "heart.log").exists());
        TDateTime time = new TDateTime("2026-12-17 08:00:00");
        RedisOper redis = new RedisOper(RedisNWP.class, "utf-8");
        for (String level : new String[]{"2", "850"}) {
            // Level 2 is saved under layer 999 in paths and keys, while 850 keeps its number.
            String layer = level.equals("2") ? "999" : level;
            for (int hour = 0; hour <= 3; hour += 3) {
                Diamond4 source = source(level, hour);
                NetGridSet file = (NetGridSet) DiamondHelper.diamonCreateFromFile(dir + "out/2t/" + layer + "/2026121708.00" + hour);
                Grids.assertSameGrid(source, file);
                assertEquals("温度", file.getName());
                assertEquals(hour, file.getTimeSession());

                // "nwp_{mode}" with mode T, plus element and layer, gives keys such as
                // nwp_T=2t=850.
                Grids.assertSameGrid(source, CassandraOper.getNetCassandra("nwp_T=2t=" + layer, time, hour));

                NetcdfFile nc = NetcdfFile.openInMemory("grid", redis.getByteArrayValue("TaskServiceTest_round_2t_" + layer + "_2026121708_00" + hour));
                float[] values = (float[]) nc.findVariable("2t").read().copyTo1DJavaArray();
                // The NetCDF variable named after the element holds rows of 4 values. So index 4+2
                // is row 1, column 2, and 8+3 is row 2, column 3.
                assertEquals(source.getGridValue(2, 1), values[4 + 2], 1e-4);
                assertEquals(source.getGridValue(3, 2), values[8 + 3], 1e-4);

                // Config.ini records each fetched grid under section TEST, with a key built from
                // mode code, element code, level, issue and hour.
                assertNotNull(new IniFile(dir + "Config.ini").getValue("TEST", "TEST_2T_" + level + "_202612170800_00" + hour));
            }
        }
        redis.close();
    }

    @Test
    public void aSecondRoundFetchesNothingAgain() throws Exception {
        String dir = round("again", ALL_DAY, "", "1");
        File saved = new File(dir + "out/2t/850/2026121708.003");
        assertTrue(saved.delete());
        // The second round uses the same folder and Config.ini, so it skips grids already recorded
        // and does not rewrite the deleted file.
        new TaskService().doWork();
        assertFalse(saved.exists());
    }

    @Test
    public void aRoundOutsideWorktimeSavesNothing() throws Exception {
        // A reversed window matches no time of day, so the round writes neither output nor
        // Config.ini.
        String dir = round("idle", "23:59:59-00:00:00", "", "1");
        assertFalse(new File(dir + "out").exists());
        assertFalse(new File(dir + "Config.ini").exists());
    }

    @Test
    public void withTheFourBoundsTheRectangleIsSaved() throws Exception {
        // On the 0.5 grid starting at 116/39, these bounds keep longitudes 116.5 and 117 and
        // latitudes 39.5 and 40. That is 2 × 2 points starting at source index (1,1).
        String rect = "<minLon>116.4</minLon><maxLon>117</maxLon><minLat>39.5</minLat><maxLat>40</maxLat>";
        String dir = round("rect", ALL_DAY, rect, "10");
        Diamond4 source = source("850", 3);
        NetGridSet saved = (NetGridSet) DiamondHelper.diamonCreateFromFile(dir + "out/2t/850/2026121708.003");
        assertArrayEquals(new float[]{116.5f, 117f, 39.5f, 40f},
                new float[]{saved.getStartLon(), saved.getEndLon(), saved.getStartLat(), saved.getEndLat()}, 1e-4f);
        assertEquals(2, saved.getLonNum());
        assertEquals(2, saved.getLatNum());
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 2; x++) {
                // Unit factor 10 scales each value. For example, the source value 1311.25 at (1,1)
                // is saved as 13112.5 at (0,0).
                assertEquals(10 * source.getGridValue(x + 1, y + 1), saved.getGridValue(x, y), 1e-2);
            }
        }
    }

    @Test
    public void windComponentsGoToCassandraUnderTheirUvNames() throws Exception {
        SystemInit.jarCurDir = Grids.freshDir("wind");
        TDateTime time = new TDateTime("2026-12-17 08:00:00");
        // "10U" and "10v" are stored as 10uv_U and 10uv_V, whatever their case.
        for (String[] code : new String[][]{{"10U", "10uv_U"}, {"10v", "10uv_V"}}) {
            Diamond4 grid = source("850", 3);
            grid.setForecastMode("T");
            new TaskService().saveGridToCassandra(grid, "nwp_{mode}", time, code[0], 3, "", 850);
            Grids.assertSameGrid(source("850", 3), CassandraOper.getNetCassandra("nwp_T=" + code[1] + "=850", time, 3));
        }
    }

    private static GridGrpcClient client() {
        // jarCurDir is set back to the working folder, away from any round's folder, before the
        // client is built.
        SystemInit.jarCurDir = new File("").getAbsolutePath() + File.separator;
        return new GridGrpcClient("localhost", port);
    }

    /** What the call printed to standard output, its data_ text parsed. */
    private static JsonArray printedData(Runnable call) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped only for the call and restored in finally, even if the call
        // throws.
        System.setOut(new PrintStream(printed, true));
        try {
            call.run();
        } finally {
            System.setOut(out);
        }
        // The first printed line is the response JSON, and its data_ field is JSON text that needs
        // a second parse.
        JsonObject response = new JsonParser().parse(printed.toString().split("\n")[0]).getAsJsonObject();
        return new JsonParser().parse(response.get("data_").getAsString()).getAsJsonArray();
    }

    @Test
    public void availableInfoGivesTheForecastHoursOfTheNewestIssue() {
        // Both hours of the newest issue are listed as three digits joined by commas.
        assertEquals("000,003", client().getNWPAvaibleInfo("TEST"));
    }

    @Test
    public void timeSerialByPointGivesTheNearestValueAtEachHour() {
        // Points are given as "lat,lon" joined by ";". 39.5,116.5 lies exactly on grid point
        // (1,1). 40,117.4 is nearest to 117.5 and 40, which is point (3,2).
        JsonArray points = printedData(() -> client().getNafpTimeSerialByPoint("TEST", "2T", "202612170800",
                "000", "003", "850", "39.5,116.5;40,117.4"));
        JsonObject first = points.get(0).getAsJsonObject().getAsJsonObject("values");
        assertEquals(source("850", 0).getGridValue(1, 1), first.get("000").getAsFloat(), 1e-4);
        assertEquals(source("850", 3).getGridValue(1, 1), first.get("003").getAsFloat(), 1e-4);
        JsonObject second = points.get(1).getAsJsonObject().getAsJsonObject("values");
        assertEquals(source("850", 3).getGridValue(3, 2), second.get("003").getAsFloat(), 1e-4);
    }

    @Test
    public void gridJsonGivesTheGridOfEachTime() {
        JsonArray grids = printedData(() -> client().getNafpGridJson("TEST", "2T", "202612170800", "003", "850",
                "", "", ""));
        assertEquals(1, grids.size());
        JsonArray rows = grids.get(0).getAsJsonObject().getAsJsonArray("values");
        // The rows are indexed by y, then x, so rows[1][2] is the value at x = 2, y = 1.
        assertEquals(source("850", 3).getGridValue(2, 1), rows.get(1).getAsJsonArray().get(2).getAsFloat(), 1e-4);
    }
}
