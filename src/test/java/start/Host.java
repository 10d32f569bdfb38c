package start;

import com.torvenix.speedtest.wifimonitor.R;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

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
        feedWifi(0x00FFFFFF);
    }

    /**
     * This machine has no Wi-Fi radio; its network is the loopback one, so the Wi-Fi shadow is
     * connected there: 127.0.0.1 with the given netmask (little-endian, as DhcpInfo holds it), two
     * networks in range (one secured, one open), location on and location allowed.
     */
    public static void feedWifi(int netmask) {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Application.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("loopback");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setRssi(-60);
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = dhcp.gateway = dhcp.dns1 = 0x0100007F;
        dhcp.netmask = netmask;
        shadowOf(wifi).setDhcpInfo(dhcp);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("loopback", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -60, 2437),
                ShadowScanResult.newInstance("guest", "02:00:00:00:00:02", "[ESS]", -80, 5180)));
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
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
