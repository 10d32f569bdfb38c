/*
 * Exercises the speed-test pipeline. SpeedTestRunner fetches a server list and picks the nearest
 * server that is not skipped. The ping, download and upload threads then measure against that
 * server. A local SpeedTestServer provides both the list and a paced link, and serverUrl is a
 * static that each test sets before building a runner. Failures show up as public failed flags,
 * which the tests check instead of catching exceptions.
 */
package app.speedtest.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import server.SpeedTestServer;

public class SpeedTestCoreTest {

    @Test
    public void measuresTheServersLinkRate() throws Exception {
        // Port 0 lets the server take a free port, which port() reads back; 40 is the pacing rate
        // the bounds below rely on.
        SpeedTestServer server = new SpeedTestServer(0, 40);
        try {
            SpeedTestRunner.serverUrl = "http://127.0.0.1:" + server.port() + "/";
            SpeedTestRunner runner = new SpeedTestRunner();
            runner.start();
            runner.join();
            // With an empty skip set, the only listed server is the local one, its URL is the
            // first element, and distanceTo returns 0.0 for it.
            List<String> nearest = runner.nearest(Collections.emptySet());
            assertEquals(SpeedTestRunner.serverUrl, nearest.get(0));
            assertEquals(0.0, runner.distanceTo(nearest), 0.001);

            PingResult ping = new PingResult(nearest.get(0));
            DownloadResult download = new DownloadResult(nearest.get(0));
            UploadResult upload = new UploadResult(nearest.get(0));
            // Each thread is joined before the next one starts, so the three measurements never
            // share the link.
            for (Thread test : Arrays.asList(ping, download, upload)) {
                test.start();
                test.join();
            }
            assertFalse(ping.failed || download.failed || upload.failed);
            assertTrue(ping.minimumPing > 0 && ping.minimumPing <= ping.averagePing);
            // The server paces its link at 40 Mbps: no more can be measured, and a busy machine measures less.
            assertTrue(download.rawMbps + " Mbps", download.rawMbps > 10 && download.rawMbps <= 44);
            assertTrue(upload.rawMbps + " Mbps", upload.rawMbps > 10 && upload.rawMbps <= 44);
        } finally {
            server.stop();
        }
    }

    @Test
    public void picksTheNearestServerNotSkipped() {
        SpeedTestRunner runner = new SpeedTestRunner();
        // The client is placed at Paris. Each server entry holds its URL at index 0, its name at
        // index 2, and its latitude and longitude at indexes 3 and 4. London is about 344 km away
        // and Berlin is farther, so London is picked first.
        runner.clientLat = 48.8566;
        runner.clientLon = 2.3522;
        List<String> london = Arrays.asList("http://london/", "", "London, UK", "51.5074", "-0.1278");
        List<String> berlin = Arrays.asList("http://berlin/", "", "Berlin, DE", "52.52", "13.405");
        runner.servers.addAll(Arrays.asList(berlin, london));
        assertEquals(london, runner.nearest(Collections.emptySet()));
        // distanceTo works in metres, so dividing by 1000 must give 344 km within 2.
        assertEquals(344, runner.distanceTo(london) / 1000, 2);
        assertEquals(berlin, runner.nearest(Collections.singleton("http://london/")));
        // With every server skipped, nearest returns null.
        assertNull(runner.nearest(new java.util.HashSet<>(Arrays.asList("http://london/", "http://berlin/"))));
    }

    @Test
    public void unreachableServerFails() throws Exception {
        // Nothing listens on port 1 on loopback, so the list fetch fails: failed is set and no
        // servers are kept.
        SpeedTestRunner.serverUrl = "http://127.0.0.1:1/";
        SpeedTestRunner runner = new SpeedTestRunner();
        runner.start();
        runner.join();
        assertTrue(runner.failed);
        assertTrue(runner.servers.isEmpty());
    }
}
