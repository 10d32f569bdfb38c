package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import start.Host;

/** The Wi-Fi screens, with the Wi-Fi shadow connected on this machine's loopback network. */
@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {
    /**
     * Passed to Host.feedWifi before each test. The subnet shown on the strength screen is not
     * this value but the mask of the interface holding the address.
     */
    private static final int MASK_30 = 0xFCFFFFFF;

    @Before
    public void feed() {
        // Runs before each test, so every activity built here sees the connection Host sets up.
        Host.feedWifi(MASK_30);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (background work posts to it). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 20 ms real time, about 6 s. Each round also drains the main looper
        // so posted results land. If the condition never holds, the final assert fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Delivers a coarse-location grant with request code 1 straight to the callback (0 is
     * PERMISSION_GRANTED); the strength tests need it before the screen's fields or dialogs
     * appear.
     */
    private static WiFiStrengthActivity strengthAfterPermission() {
        WiFiStrengthActivity activity = Robolectric.buildActivity(WiFiStrengthActivity.class).setup().get();
        activity.onRequestPermissionsResult(1, new String[] {"android.permission.ACCESS_COARSE_LOCATION"}, new int[] {0});
        return activity;
    }

    @Test
    public void strengthTimerFillsTheFieldsFromTheConnection() {
        WiFiStrengthActivity activity = strengthAfterPermission();
        // the network name and BSSID need fine location
        assertTrue(java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains("android.permission.ACCESS_FINE_LOCATION"));
        // 800 ms of looper time lets the screen's timer run and fill the fields from the
        // connection.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        assertEquals("loopback", text(activity, R.id.txtNombreRed));
        assertEquals("-60 dBm", text(activity, R.id.txtRssi));
        assertEquals("80", text(activity, R.id.strength_val));
        // The same strength value, 80, also drives circleProgress.
        assertEquals(80, activity.circleProgress.progress);
        assertEquals("127.0.0.1", text(activity, R.id.txtDireccionIP));
        // the mask of the interface holding the Wi-Fi address (this machine's loopback, /8)
        assertEquals("255.0.0.0", text(activity, R.id.txtMascaraSubred));
        // Channel 6 is the 2.4 GHz channel for 2437 MHz, the frequency the info screen shows.
        assertEquals("6", text(activity, R.id.txtCanal));
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void strengthDialogsTurnWifiOnAndOpenLocationSettings() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Activity.WIFI_SERVICE);
        // Wi-Fi is switched off before the screen is built so its dialog appears. The dialog's ok
        // starts a system screen that Host answers (returning true), after which Wi-Fi is on and
        // the timer fills the name.
        wifi.setWifiEnabled(false);
        WiFiStrengthActivity activity = strengthAfterPermission();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_btn).performClick();
        assertTrue(Host.answerSystemScreen(activity, shadowOf(activity).getNextStartedActivity()));
        assertTrue(wifi.isWifiEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        assertEquals("loopback", text(activity, R.id.txtNombreRed));

        // With the GPS provider off, a new strength screen's dialog ok opens the system location
        // settings instead.
        shadowOf((LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity = strengthAfterPermission();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void analyzerMenuOpensItsScreensAndGoesBack() {
        WiFiAnalyzerActivity activity = Robolectric.buildActivity(WiFiAnalyzerActivity.class).setup().get();
        // The looper is drained after each menu item so its posted start is recorded. The hotspot
        // item opens Settings' TetherSettings component and is read without draining.
        activity.findViewById(R.id.wifi_information).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WifiInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.addnetwork).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NetworkListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.generetePasseord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GeneratePasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.wifi_hotspot).performClick();
        assertEquals("com.android.settings.TetherSettings", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.back_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wifiListShowsTheConnectionAndTheScannedNetworks() throws Exception {
        ActivityController<WifiListActivity> controller = Robolectric.buildActivity(WifiListActivity.class).setup();
        WifiListActivity activity = controller.get();
        assertEquals("loopback", text(activity, R.id.wifi_info));
        // the platform's level (of 100) from the RSSI the host set: -60 dBm, and -80 dBm for "guest"
        assertEquals("88%", text(activity, R.id.progress_main));
        ViewGroup rows = activity.findViewById(R.id.available_wifi_networks_rv);
        // The scan posts its rows in the background. The first row is a WPA2 network; the second
        // is the open network guest at 44%, from its -80 dBm.
        await(() -> rows.getChildCount() == 2);
        assertEquals("WPA2", ((TextView) rows.getChildAt(0).findViewById(R.id.row_security)).getText().toString());
        assertEquals("guest", ((TextView) rows.getChildAt(1).findViewById(R.id.row_ssid)).getText().toString());
        assertEquals("Open", ((TextView) rows.getChildAt(1).findViewById(R.id.row_security)).getText().toString());
        assertEquals("44%", ((TextView) rows.getChildAt(1).findViewById(R.id.row_signal)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loaddata).getVisibility());
        // Pausing and resuming starts a new scan, with loaddata shown until it ends. The list
        // still holds two rows afterwards, so results replace the old rows rather than add to
        // them.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loaddata).getVisibility());
        await(() -> activity.findViewById(R.id.loaddata).getVisibility() == View.GONE);
        assertEquals(2, rows.getChildCount());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());

        // With Wi-Fi off the Wi-Fi panel opens once; closed with Wi-Fi still off, it is not reopened.
        ((WifiManager) activity.getApplicationContext().getSystemService(Activity.WIFI_SERVICE)).setWifiEnabled(false);
        ActivityController<WifiListActivity> off = Robolectric.buildActivity(WifiListActivity.class).setup();
        assertEquals("android.settings.panel.action.WIFI", shadowOf(off.get()).getNextStartedActivity().getAction());
        off.pause().resume();
        // After the panel was opened once, resuming with Wi-Fi still off starts nothing.
        assertEquals(null, shadowOf(off.get()).getNextStartedActivity());
    }

    @Test
    public void wifiInfoShowsTheConnectionDetails() {
        WifiInfoActivity activity = Robolectric.buildActivity(WifiInfoActivity.class).setup().get();
        String details = text(activity, R.id.wifi_details);
        // Every listed line must appear somewhere in the details text; the whole text is the
        // failure message, so a miss shows what was there.
        for (String line : new String[] {"SSID: loopback", "IP address: 127.0.0.1", "Gateway: 127.0.0.1", "DNS: 127.0.0.1, 0.0.0.0", "Frequency: 2437 MHz", "Channel: 6"}) {
            assertTrue(details, details.contains(line));
        }
    }

    @Test
    public void whoIsOnWifiListsTheLoopbackSubnetAndCopesWithNoNetwork() throws Exception {
        WhoIsOnWifiActivity activity = Robolectric.buildActivity(WhoIsOnWifiActivity.class).setup().get();
        ViewGroup rows = activity.findViewById(R.id.devices_list);
        // The subnet scan runs in the background. It finds two hosts, and the first row is this
        // device, named by Build.MODEL.
        await(() -> rows.getChildCount() > 0);
        assertEquals("2 devices found", text(activity, R.id.device_count));
        assertEquals("127.0.0.1", ((TextView) rows.getChildAt(0).findViewById(R.id.ip_address_text)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) rows.getChildAt(0).findViewById(R.id.dev_name_text)).getText().toString());

        // With no DHCP info, a new screen reports zero devices and leaves its list empty, rather
        // than waiting forever.
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Activity.WIFI_SERVICE)).setDhcpInfo(null);
        WhoIsOnWifiActivity empty = Robolectric.buildActivity(WhoIsOnWifiActivity.class).setup().get();
        await(() -> text(empty, R.id.device_count).equals("0 devices found"));
        assertEquals(0, ((ViewGroup) empty.findViewById(R.id.devices_list)).getChildCount());
    }
}
