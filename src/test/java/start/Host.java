package start;

import com.torvenix.speedtest.wifimonitor.R;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkInfo;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import server.AdsConfigServer;
import server.SpeedTestServer;

/**
 * The host's part of a run: starts the stand-in servers from stubs/ and feeds Robolectric's
 * device shadows with this machine's values. Used by the start command and by tests; its two
 * shadows (SignalLevel, BackCamera) are registered for both in robolectric.properties.
 */
public final class Host {
    private Host() {
    }

    private static SpeedTestServer speedTestServer;
    public static AdsConfigServer adsConfigServer;

    public static void prepare() {
        startSpeedTestServer();
        startAdsConfigServer();
        feedTrafficStats();
        feedNetworkStats();
        feedWifi(0x00FFFFFF);
        feedDevice(System.getProperty("start.device", ""));
        if (!System.getProperty("start.camera", "").isEmpty()) {
            Camera.CameraInfo back = new Camera.CameraInfo();
            back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            ShadowCamera.addCameraInfo(0, back);
        }
    }

    /**
     * The phone the start command runs on: "rooted" has a root-manager app installed, "offline"
     * has no network (until the "online" tap), "developer" has developer options on. Usage access
     * is not allowed, as on a new phone.
     */
    public static void feedDevice(String device) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        if (device.contains("rooted")) {
            android.content.pm.PackageInfo supersu = new android.content.pm.PackageInfo();
            supersu.packageName = "eu.chainfire.supersu";
            shadowOf(app.getPackageManager()).installPackage(supersu);
        }
        if (device.contains("offline")) {
            shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        if (device.contains("developer")) {
            Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        }
        if (!device.isEmpty()) System.out.println("HOST: the phone: " + device);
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
        // The shadow leaves the type name unset; a Wi-Fi network's NetworkInfo names it "WIFI".
        ReflectionHelpers.setField(connected, "mTypeName", "WIFI");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * TrafficStats counts this machine's bytes (all of /proc/net/dev's interfaces) since the run
     * began, read again each second of the app's clock.
     */
    public static void feedTrafficStats() {
        long[] start = readNetDev();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                long[] now = readNetDev();
                ShadowTrafficStats.setTotalRxBytes((int) (now[0] - start[0]));
                ShadowTrafficStats.setTotalTxBytes((int) (now[1] - start[1]));
                handler.postDelayed(this, 1000);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The netstats service (Robolectric publishes none), for an app with usage access: the device's
     * usage on Wi-Fi, this machine's network, is /proc/net/dev's counters; there is no mobile network.
     */
    public static void feedNetworkStats() {
        INetworkStatsSession session = new INetworkStatsSession.Default() {
            @Override
            public NetworkStats getDeviceSummaryForNetwork(NetworkTemplate template, long start, long end) {
                Application app = RuntimeEnvironment.getApplication();
                if (app.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                    throw new SecurityException("no usage access");
                }
                long[] bytes = template.getMatchRule() == NetworkTemplate.MATCH_WIFI ? readNetDev() : new long[2];
                return new NetworkStats(SystemClock.elapsedRealtime(), 1).insertEntry(NetworkStats.IFACE_ALL, bytes[0], 0, bytes[1], 0);
            }
        };
        ShadowServiceManager.addBinderService(Application.NETWORK_STATS_SERVICE, INetworkStatsService.class, new INetworkStatsService.Default() {
            @Override
            public INetworkStatsSession openSessionForUsageStats(int flags, String callingPackage) {
                return session;
            }
        });
    }

    /** Received and sent bytes summed over /proc/net/dev's interfaces. */
    static long[] readNetDev() {
        long[] total = new long[2];
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/net/dev"))) {
                String[] parts = line.trim().split("[:\\s]+");
                if (!line.contains(":") || parts.length < 10) continue;
                total[0] += Long.parseLong(parts[1]);
                total[1] += Long.parseLong(parts[9]);
            }
        } catch (IOException e) {
            System.out.println("HOST: /proc/net/dev can't be read: " + e);
        }
        return total;
    }

    /**
     * The user's answer on a system screen the app opened: drawing over other apps and usage access
     * are allowed; the Wi-Fi panel turns Wi-Fi on. Returns whether the host answered it.
     */
    public static boolean answerSystemScreen(Activity activity, Intent started) {
        if ("android.settings.panel.action.WIFI".equals(started.getAction())) {
            ((WifiManager) activity.getApplicationContext().getSystemService(Application.WIFI_SERVICE)).setWifiEnabled(true);
            System.out.println("HOST: Wi-Fi turned on in the Wi-Fi panel");
            shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
            return true;
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
            answerPermissions(activity, started, true);
            return true;
        }
        if (Intent.ACTION_PICK.equals(started.getAction())) {
            answerGalleryPick(activity, started);
            return true;
        }
        if (Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(started.getAction())) {
            shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
            System.out.println("HOST: usage access allowed");
            shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
            return true;
        }
        if (!Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(started.getAction())) return false;
        ShadowSettings.setCanDrawOverlays(true);
        System.out.println("HOST: drawing over other apps allowed");
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        return true;
    }

    /**
     * The user's answer to a permission request the app made (the started request intent),
     * delivered the way the system does: through the activity's result, to onRequestPermissionsResult.
     */
    public static void answerPermissions(Activity activity, Intent request, boolean allow) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        System.out.println("HOST: permissions " + Arrays.toString(names) + (allow ? " allowed" : " denied"));
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /**
     * The gallery's answer to a pick: the picture file named by -Dstart.pick (the user's choice),
     * served by the content resolver; without one the user backs out of the gallery.
     */
    public static void answerGalleryPick(Activity activity, Intent pick) {
        String file = System.getProperty("start.pick", "");
        if (file.isEmpty()) {
            System.out.println("HOST: gallery closed without a pick");
            shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
            return;
        }
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/1");
        try {
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(Files.readAllBytes(Paths.get(file))));
        } catch (IOException e) {
            throw new IllegalArgumentException("start.pick: " + file, e);
        }
        System.out.println("HOST: gallery picked " + file);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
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

    /** The ads-config stand-in on the port of the app's setting ads_server_url. */
    public static synchronized void startAdsConfigServer() {
        if (adsConfigServer != null) return;
        URI setting = URI.create(RuntimeEnvironment.getApplication().getString(R.string.ads_server_url));
        try {
            adsConfigServer = new AdsConfigServer(setting.getPort());
        } catch (IOException e) {
            System.out.println("HOST: the ads-config server's port is taken; another run's stand-in serves it: " + e);
        }
    }

    /** The platform's signal level from the RSSI (Robolectric's shadow answers numLevels - 1 for any). */
    @Implements(WifiManager.class)
    public static class SignalLevel extends ShadowWifiManager {
        @Implementation
        protected static int calculateSignalLevel(int rssi, int numLevels) {
            return reflector(WifiManagerReflector.class).calculateSignalLevel(rssi, numLevels);
        }
    }

    @ForType(WifiManager.class)
    interface WifiManagerReflector {
        @Static
        @Direct
        int calculateSignalLevel(int rssi, int numLevels);
    }

    /**
     * The back camera (there is one with -Dstart.camera): while it previews, a frame of that
     * picture every 100 ms, in NV21 at the preview size.
     */
    @Implements(Camera.class)
    public static class BackCamera extends ShadowCamera {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Runnable frames;

        @Implementation
        protected void startPreview() {
            super.startPreview();
            String file = System.getProperty("start.camera", "");
            if (file.isEmpty()) return;
            Camera.Size size = getParameters().getPreviewSize();
            byte[] frame = nv21(file, size.width, size.height);
            handler.removeCallbacks(frames);
            frames = new Runnable() {
                @Override
                public void run() {
                    if (!isPreviewing()) return;
                    invokePreviewCallback(frame);
                    handler.postDelayed(this, 100);
                }
            };
            handler.post(frames);
        }

        /** The picture fitted on a white frame: its grey levels as the Y plane, then a neutral colour plane. */
        static byte[] nv21(String file, int width, int height) {
            BufferedImage grey = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
            Graphics2D canvas = grey.createGraphics();
            canvas.setColor(java.awt.Color.WHITE);
            canvas.fillRect(0, 0, width, height);
            try {
                BufferedImage picture = ImageIO.read(new File(file));
                double scale = Math.min((double) width / picture.getWidth(), (double) height / picture.getHeight());
                int w = (int) (picture.getWidth() * scale), h = (int) (picture.getHeight() * scale);
                canvas.drawImage(picture, (width - w) / 2, (height - h) / 2, w, h, null);
            } catch (IOException e) {
                throw new IllegalArgumentException("start.camera: " + file, e);
            }
            byte[] frame = Arrays.copyOf(((DataBufferByte) grey.getRaster().getDataBuffer()).getData(), width * height * 3 / 2);
            Arrays.fill(frame, width * height, frame.length, (byte) 128);
            return frame;
        }
    }
}
