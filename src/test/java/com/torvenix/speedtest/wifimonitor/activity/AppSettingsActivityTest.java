/*
 * Drives AppSettingsActivity's switches and the two services they start: the FloatingWindow
 * overlay and NetworkSpeedService's foreground notification meter. Traffic comes from
 * ShadowTrafficStats byte totals, and the tests advance the main looper before reading the figures
 * drawn into views. Robolectric only records service starts, so runStarted takes the last started
 * service intent and runs it through a ServiceController. The usage figure comes from the Host
 * feeds, and the last test checks the visibility rules held in MeterApplication.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.Service.FloatingWindow;
import com.torvenix.speedtest.wifimonitor.Service.NetworkSpeedService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import start.Host;
import traffic.MeterApplication;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Android's part: runs the service the app last started. */
    private <T extends android.app.Service> ServiceController<T> runStarted(Class<T> cls) {
        // Builds the service from the recorded intent, creates it, and delivers one start command
        // with flags 0 and start id 1.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ServiceController<T> controller = Robolectric.buildService(cls, intent).create();
        controller.startCommand(0, 1);
        return controller;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void floatingWindowAsksForOverlayThenShowsTrafficDragsAndCloses() throws Exception {
        // The overlay permission is refused, and the traffic totals start at 1000 bytes received
        // and 500 sent before the switch is tapped.
        ShadowSettings.setCanDrawOverlays(false);
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // Without overlay rights, the switch asks for them with request code 251 and does not
        // start the window.
        activity.findViewById(R.id.floating_switch).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals(251, asked.requestCode);

        ShadowSettings.setCanDrawOverlays(true);
        // Granting the permission and returning RESULT_OK makes the activity start FloatingWindow,
        // whose view must then be attached.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        ServiceController<FloatingWindow> controller = runStarted(FloatingWindow.class);
        FloatingWindow window = controller.get();
        assertTrue(window.overlayView.isAttachedToWindow());

        // One second brings 2048 bytes in and 100 out. Download shows 2 with the unit KBs and
        // upload shows 100. The total of 2148 bytes shows as 2.1, which is 2148 / 1024 to one
        // decimal.
        ShadowTrafficStats.setTotalRxBytes(1000 + 2048);
        ShadowTrafficStats.setTotalTxBytes(500 + 100);
        idle(1000);
        assertEquals("2", text(window.overlayView, R.id.download_data_floating));
        assertEquals(" KBs", text(window.overlayView, R.id.spdtstdownlod_floating));
        assertEquals("100", text(window.overlayView, R.id.upload_data_floating));
        assertEquals("2.1", text(window.overlayView, R.id.total_data_floating));

        // The touch events are stamped with the uptime clock, which is read after a real 310 ms
        // pause.
        Thread.sleep(310);
        long now = SystemClock.uptimeMillis();
        // A drag of 60 pixels right and 30 down must leave the window's layout params at x 60 and
        // y 40.
        window.overlayView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        window.overlayView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 160, 130, 0));
        assertEquals(60, window.layoutParams.x);
        assertEquals(40, window.layoutParams.y);

        // Close stops the service by itself. Destroying it must then detach the overlay and clear
        // the static isRunning flag.
        window.overlayView.findViewById(R.id.btn_close).performClick();
        assertTrue(shadowOf(window).isStoppedBySelf());
        controller.destroy();
        assertFalse(window.overlayView.isAttachedToWindow());
        assertFalse(FloatingWindow.isRunning);
    }

    @Test
    public void notificationMeterFollowsTrafficPausesWhileScreenOffAndStops() throws Exception {
        // The totals start at zero, so every later byte counts toward the first reading.
        ShadowTrafficStats.setTotalRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(0);
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        activity.findViewById(R.id.notification_switch).performClick();
        ServiceController<NetworkSpeedService> controller = runStarted(NetworkSpeedService.class);
        NetworkSpeedService service = controller.get();
        // The foreground notification is posted on the wifimeter channel.
        assertEquals("wifimeter", shadowOf(service).getLastForegroundNotification().getChannelId());

        // One real second passes, then 3,000,000 bytes arrive. The reading must fall between 1.0
        // and 2.9 MB/s, since it depends on both real and looper time.
        Thread.sleep(1000);
        ShadowTrafficStats.setTotalRxBytes(3_000_000);
        idle(1000);
        View shown = shownNotification();
        assertEquals("MB/s", text(shown, R.id.notify_txt_download_speed_unit));
        String value = text(shown, R.id.notify_txt_download_speed);
        assertTrue(value, value.matches("[12]\\.[0-9]"));

        // While the screen is off the notification is not refreshed, so after 10 more bytes and
        // two seconds it still shows MB/s.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        ShadowTrafficStats.setTotalRxBytes(3_000_000 + 10);
        idle(2000);
        assertEquals("MB/s", text(shownNotification(), R.id.notify_txt_download_speed_unit));
        // Turning the screen on resumes updates, and with almost no new traffic the unit drops
        // below MB/s.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(100);
        assertNotEquals("MB/s", text(shownNotification(), R.id.notify_txt_download_speed_unit));

        // A second tap turns the meter off by stopping the service, and destroying the service
        // must end its foreground state.
        activity.findViewById(R.id.notification_switch).performClick();
        assertEquals(NetworkSpeedService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void todaysUsageAsksForUsageAccessThenShowsTheHostsFigure() {
        // Host supplies the device and network statistics that the usage line reads.
        Host.feedDevice("");
        Host.feedNetworkStats();
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        Switch usage = activity.findViewById(R.id.wifi_usage_switch);
        usage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining the usage-access dialog leaves the switch off and starts no settings screen.
        idle(0);
        assertFalse(usage.isChecked());
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        usage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Accepting opens the system usage-access screen with request code 252. Once Host answers
        // that screen, the switch ends checked.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(252, asked.requestCode);
        assertTrue(Host.answerSystemScreen(activity, asked.intent));
        assertTrue(usage.isChecked());

        activity.findViewById(R.id.notification_switch).performClick();
        runStarted(NetworkSpeedService.class);
        idle(1000);
        // The usage line must be a number, with optional separators, followed by a byte unit from
        // B to TB.
        String used = text(shownNotification(), R.id.notify_txt_wifi_usage);
        assertTrue(used, used.matches("[0-9.,]+ [KMGT]?B"));
    }

    private View shownNotification() {
        // Notification id 1 is the meter. Its RemoteViews are inflated into a throwaway
        // FrameLayout so the test can read the texts.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void lastVisibleSpeedCannotBeTurnedOffAndTheOverlayHidesTheOthers() {
        ShadowSettings.setCanDrawOverlays(true);
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // Turning off upload and total leaves download as the only visible speed. Download's
        // switch then refuses to turn off, shows a toast and stays checked.
        activity.upSwitch.performClick();
        activity.totalSwitch.performClick();
        activity.downSwitch.performClick();
        assertEquals("Can't Disable All View", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.downSwitch.isChecked());
        assertTrue(MeterApplication.isDownVisible());
        assertFalse(MeterApplication.isUpVisible());

        // The overlay started afterwards follows the same choice, so only the download row is
        // visible.
        activity.floatingSwitch.performClick();
        FloatingWindow window = runStarted(FloatingWindow.class).get();
        assertEquals(View.GONE, window.uploadRel.getVisibility());
        assertEquals(View.GONE, window.totalRel.getVisibility());
        assertEquals(View.VISIBLE, window.downloadRel.getVisibility());
    }
}
