package start;

import com.torvenix.speedtest.wifimonitor.R;

import java.io.IOException;
import java.net.URI;

import org.robolectric.RuntimeEnvironment;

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
