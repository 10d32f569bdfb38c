/*
 * Drives the main screen under Robolectric with shadowed connectivity, Wi-Fi, telephony and
 * traffic counters. The screen refreshes its connection label and traffic figures once a second on
 * its handler. Tests therefore change the shadows, then tick() advances the main looper one second
 * before reading the screen's public text fields. Other tests click drawer and tile buttons and
 * read the next started intent from the activity or, failing that, the application. The permission
 * flow is answered through Host.answerPermissions. open() seeds nonnegative traffic totals before
 * setup, because a -1 total sends the screen to its dialog instead.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen.IntroActivity;
import com.torvenix.speedtest.wifimonitor.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import app.ads.AdsManager;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class StartMainScreenTest {
    /**
     * The shared application, used for system services, the package name and application-level
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * One second of main-looper time, enough for one run of the screen's once-a-second refresh.
     */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Sets traffic totals before setup so the first reading is a valid baseline (1000 received,
     * 500 sent); later deltas are measured from it.
     */
    private StartMainScreen open() {
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        return Robolectric.buildActivity(StartMainScreen.class).setup().get();
    }

    /**
     * Builds a connected NetworkInfo of the given type. The type name is written by reflection
     * because newInstance takes no name, so getTypeName() returns the given string.
     */
    private static NetworkInfo network(int type, String name) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /**
     * Looks at activity-level starts first, then application-level ones. It returns null when
     * neither recorded a start, which the empty policy link check relies on.
     */
    private Intent started(StartMainScreen screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void connectionLabelFollowsTheNetworkEachSecond() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Ethernet, although connected, yields the no-connectivity label; only the Wi-Fi and
        // mobile cases below produce a named connection.
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_ETHERNET, "ETHERNET"));
        StartMainScreen screen = open();
        assertEquals("No Internet Connectivity", screen.connectionTypeText.getText().toString());

        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI");
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // Wi-Fi is set both as the active network and as the TYPE_WIFI entry, with an SSID on the
        // WifiManager; after one tick the label contains that SSID.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        tick();
        assertTrue(screen.connectionTypeText.getText().toString().contains("HomeNet"));

        // On mobile the label is exactly the telephony operator name.
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Carrier One");
        tick();
        assertEquals("Carrier One", screen.connectionTypeText.getText().toString());

        // With no active network at all, the next tick returns the label to the no-connectivity
        // text.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tick();
        assertEquals("No Internet Connectivity", screen.connectionTypeText.getText().toString());
    }

    @Test
    public void trafficCountersShowTheBytesOfTheLastSecondAndStopWithTheScreen() {
        // The controller is kept so the test can destroy the screen and then inspect its handler.
        ActivityController<StartMainScreen> controller = Robolectric.buildActivity(StartMainScreen.class);
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        StartMainScreen screen = controller.setup().get();
        // Worked example: received bytes grow by 3 * 1024 * 1024 = 3,145,728 and sent bytes by
        // 2048. After one tick the labels read "3 MBs" and "2 KBs"; each value and its unit sit in
        // two TextViews that are joined for the check.
        ShadowTrafficStats.setTotalRxBytes(1000 + 3 * 1024 * 1024);
        ShadowTrafficStats.setTotalTxBytes(500 + 2048);
        tick();
        assertEquals("3 MBs", screen.downloadDataText.getText() + "" + screen.speedTestDownloadText.getText());
        assertEquals("2 KBs", screen.uploadDataText.getText() + "" + screen.speedTestUploadText.getText());
        // With the counters unchanged, the next second shows "0 B", so the figures are per-second
        // deltas, not running totals.
        tick();
        assertEquals("0 B", screen.downloadDataText.getText() + "" + screen.speedTestDownloadText.getText());

        controller.destroy();
        // Destroying the screen must remove trafficRunnable from its handler, so no refresh runs
        // after the screen is gone.
        assertFalse(screen.handler.hasCallbacks(screen.trafficRunnable));

        // A device without traffic counting (TrafficStats -1) gets the "Uh Oh!" dialog instead.
        ShadowTrafficStats.setTotalRxBytes(-1);
        Robolectric.buildActivity(StartMainScreen.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void drawerOpensAndItsItemsAct() {
        StartMainScreen screen = open();
        // The drawer is the share button's parent view: hidden at start, shown by
        // openDrawerButton.
        View drawer = (View) screen.shareButton.getParent();
        assertEquals(View.GONE, drawer.getVisibility());
        screen.openDrawerButton.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());

        screen.shareButton.performClick();
        Intent share = started(screen);
        // Share is wrapped in a chooser; the inner intent's text must contain the package name.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));

        // Rate closes the drawer and opens the market details URI built from the package name.
        screen.rateUsButton.performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals("market://details?id=" + app.getPackageName(), started(screen).getDataString());

        // AdsManager.policyLink is static, shared state read at click time. A non-empty link opens
        // an ACTION_VIEW of that link; an empty one starts nothing. The test leaves it empty at
        // the end.
        AdsManager.policyLink = "http://127.0.0.1/privacy";
        screen.privacyPolicyButton.performClick();
        Intent policy = started(screen);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://127.0.0.1/privacy", policy.getDataString());
        AdsManager.policyLink = "";
        screen.privacyPolicyButton.performClick();
        assertNull(started(screen));

        // The drawer's settings entry opens the same AppSettingsActivity as the settings tile.
        screen.drawerSettingButton.performClick();
        assertEquals(AppSettingsActivity.class.getName(), started(screen).getComponent().getClassName());

        // Without a store app, rating shows a toast.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for the market
        // intent, since nothing resolves it, and the screen answers with this toast; the leading
        // space is part of the expected text.
        screen.rateUsButton.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenTheirScreensThroughTheGate() {
        StartMainScreen screen = open();
        screen.settingButton.performClick();
        // The looper is drained once after the first tile; later tiles' intents are read straight
        // after their clicks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppSettingsActivity.class.getName(), started(screen).getComponent().getClassName());
        screen.signalStrengthButton.performClick();
        assertEquals(WiFiStrengthActivity.class.getName(), started(screen).getComponent().getClassName());
        screen.whoWifiButton.performClick();
        assertEquals(WhoIsOnWifiActivity.class.getName(), started(screen).getComponent().getClassName());
        // Repeat taps on the same tile must open its screen again each time, not just on the first
        // tap.
        screen.whoWifiButton.performClick();
        assertEquals(WhoIsOnWifiActivity.class.getName(), started(screen).getComponent().getClassName());
        screen.wifiAnalyzerButton.performClick();
        assertEquals(WiFiAnalyzerActivity.class.getName(), started(screen).getComponent().getClassName());
        screen.qrScanButton.performClick();
        assertEquals(QRScanMainActivity.class.getName(), started(screen).getComponent().getClassName());
        screen.speedTestButton.performClick();
        assertEquals(SpeedTestActivity.class.getName(), started(screen).getComponent().getClassName());
        screen.whoWifiButton.performClick();
        assertEquals(WhoIsOnWifiActivity.class.getName(), started(screen).getComponent().getClassName());
        screen.wifiAnalyzerButton.performClick();
        assertEquals(WiFiAnalyzerActivity.class.getName(), started(screen).getComponent().getClassName());

        // The security tile opens WifiSecurityActivity directly, with no permission step.
        screen.securityCheckButton.performClick();
        assertEquals(WifiSecurityActivity.class.getName(), started(screen).getComponent().getClassName());

        // The Wi-Fi list tile asks for its permissions (request 123); a refusal that the system may
        // still ask about asks again, one refused for good does not, and once allowed the list opens.
        screen.wifiListButton.performClick();
        assertEquals(123, shadowOf(screen).getLastRequestedPermission().requestCode);
        // With the rationale flag true for the first permission, a refusal makes the screen
        // request again; the next start is another ACTION_REQUEST_PERMISSIONS.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(screen.permissions[0], true);
        Host.answerPermissions(screen, started(screen), false);
        Intent again = started(screen);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, again.getAction());
        // With the rationale flag false, the refusal counts as permanent, and no further request
        // or screen is started.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(screen.permissions[0], false);
        Host.answerPermissions(screen, again, false);
        assertNull(started(screen));
        screen.wifiListButton.performClick();
        // A grant on a fresh request opens WifiListActivity.
        Host.answerPermissions(screen, started(screen), true);
        assertEquals(WifiListActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void backLeavesTheApp() {
        // Reached from the intro, as the app does: back leaves no screen of the app open.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The intro's start button leads to the main screen; the looper is drained so its start is
        // recorded before the main screen is built from that intent.
        intro.findViewById(R.id.intro_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartMainScreen screen = Robolectric.buildActivity(StartMainScreen.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        // Back must finish both the main screen and the intro that launched it.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertTrue(intro.isFinishing());
    }
}
