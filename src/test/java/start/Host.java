package start;

import com.torvenix.speedtest.wifimonitor.R;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

import server.SpeedTestServer;

/**
 * The host's part of a run: starts the stand-in servers from stubs/ and feeds Robolectric's
 * device shadows with this machine's values. Used by the start command and by tests.
 */
public final class Host {
    private Host() {
    }

    private static SpeedTestServer speedTestServer;

    public static void prepare() {
        startSpeedTestServer();
        feedTrafficStats();
    }

    private static long[] trafficBase;

    /** TrafficStats' totals from this machine's byte counters (/proc/net/dev; loopback left out, as on Android). */
    public static void feedTrafficStats() {
        long rx = 0, tx = 0;
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/net/dev"))) {
                String[] parts = line.trim().split("[:\\s]+");
                if (!line.contains(":") || parts[0].equals("lo")) continue;
                rx += Long.parseLong(parts[1]);
                tx += Long.parseLong(parts[9]);
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("HOST: no byte counters on this machine: " + e);
            return;
        }
        if (trafficBase == null) trafficBase = new long[] {rx, tx};
        // The shadow holds ints: the bytes counted since this run began.
        ShadowTrafficStats.setTotalRxBytes((int) (rx - trafficBase[0]));
        ShadowTrafficStats.setTotalTxBytes((int) (tx - trafficBase[1]));
    }

    /** The user's answer to a permission request: this phone's user allows. */
    public static void answerPermissions(Activity activity, String[] permissions, int requestCode) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        System.out.println("HOST: permissions " + Arrays.toString(permissions) + " (request " + requestCode + ") allowed");
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }

    /** The speed-test stand-in on the port of the app's server setting, paced at 80 Mbps. */
    public static synchronized void startSpeedTestServer() {
        if (speedTestServer != null) return;
        URI setting = URI.create(RuntimeEnvironment.getApplication().getString(R.string.speedtest_server_url));
        try {
            speedTestServer = new SpeedTestServer(setting.getPort(), 80);
        } catch (IOException e) {
            System.out.println("HOST: the speed-test server's port is taken; another run's stand-in serves it: " + e);
        }
    }
}
