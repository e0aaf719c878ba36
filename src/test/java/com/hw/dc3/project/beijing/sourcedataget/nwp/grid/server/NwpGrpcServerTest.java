/*
 * Writes one grid as a diamond file and starts NwpGrpcServer.main on a free port in a background
 * thread. It waits until the port accepts connections, then fetches the grid through
 * GridGrpcClient. The received grid must match the written one, and its forecast hour must be 84,
 * taken from "084".
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.server;

import static org.junit.Assert.assertEquals;

import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.Grids;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.client.GridGrpcClient;
import com.hw.weather.nwp.data.micaps.Diamond4;
import com.hw.weather.nwp.data.micaps.NetGridSet;
import com.hw.weather.nwp.utils.DiamondHelper;

import java.net.Socket;

import org.junit.Test;

public class NwpGrpcServerTest {
    @Test
    public void theStartedServerSendsItsFileToTheClientUnchanged() throws Exception {
        Diamond4 grid = Grids.grid(116f, 39f, 4, 3, 100);
        // The request below names MESO, 2T, level 2, issue 2019-10-26 08 and hour 084, and the
        // test relies on the server finding this file for it.
        DiamondHelper.diamondWriteTxtFile(grid, "C:\\Users\\appuser\\DesktoS_MESO\\2T\\2\\19102608.084");
        int port = Grids.freePort();
        Thread server = new Thread(() -> {
            try {
                NwpGrpcServer.main(new String[]{String.valueOf(port)});
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // awaitTermination never returns here, so the thread is made a daemon to let the JVM exit
        // when the test ends.
        server.setDaemon(true);
        server.start();
        // The port is polled up to 100 times at 100 ms, which is about 10 seconds, before the
        // client connects.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("localhost", port)) {
                break;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }

        NetGridSet received = new GridGrpcClient("localhost", port)
                .getNafpGrid("MESO", "2T", "201910260800", "084", "2", 1f);
        Grids.assertSameGrid(grid, received);
        assertEquals(84, received.getTimeSession());
    }
}
