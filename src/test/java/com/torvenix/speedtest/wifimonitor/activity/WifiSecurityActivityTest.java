/*
 * Checks the Wi-Fi security screen. It opens from the main screen's wifisecuritycheck tile in its
 * idle state. A scan refuses to start without Wi-Fi, which Host.feedWifi then supplies. Once
 * started, the scan fills its arcs one after another on the main looper before showing the result
 * view. idle() moves the main looper's clock, so segment timing is checked at fixed offsets;
 * lastScanTime shows whether a tap started a scan.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.SeekArc;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class WifiSecurityActivityTest {
    @Test
    public void opensFromTheMainScreen() {
        StartMainScreen main = Robolectric.buildActivity(StartMainScreen.class).setup().get();
        main.findViewById(R.id.wifisecuritycheck).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiSecurityActivity.class.getName(), started.getComponent().getClassName());

        // Built from the very intent the tile started, so the screen is checked as the main screen
        // opens it.
        WifiSecurityActivity security = Robolectric.buildActivity(WifiSecurityActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, security.binding.idleView.getVisibility());
        assertEquals(View.GONE, security.binding.resultView.getVisibility());
        assertEquals(View.VISIBLE, security.findViewById(R.id.scan_btn).getVisibility());
    }

    @Test
    public void scanFillsTheSegmentsInOrderThenShowsTheResult() {
        WifiSecurityActivity security = Robolectric.buildActivity(WifiSecurityActivity.class).setup().get();
        View scan = security.findViewById(R.id.scan_btn);
        // Not on Wi-Fi: a toast, and nothing moves.
        idle(2000);
        scan.performClick();
        assertEquals("You are not connected to any Wifi", ShadowToast.getTextOfLatestToast());
        // Six seconds with no Wi-Fi leave the first arc at 0, so the refused tap scheduled
        // nothing.
        idle(6000);
        assertEquals(0, security.arcs.get(0).getProgress());

        // Once Wi-Fi is connected, a tap starts the scan: the status text changes and the first
        // result icon hides until its segment finishes.
        Host.feedWifi(0x00FFFFFF);
        scan.performClick();
        long started = security.lastScanTime;
        assertEquals("Scanning Wi-Fi", security.binding.statusText.getText().toString());
        assertEquals(View.GONE, security.icons.get(0).getVisibility());
        // A second tap within 1.5 s starts nothing new.
        idle(100);
        scan.performClick();
        // The same lastScanTime shows the tap 100 ms later was ignored.
        assertEquals(started, security.lastScanTime);
        // Trace from the scan start: at 700 ms arc 0 is full at 80 and arc 1 still hidden. At 1500
        // ms arc 1 is at 80 and arc 2 hidden. By 5500 ms every arc is at 80, every icon shows and
        // the result view replaces the scanning view.
        idle(600);
        assertEquals(80, security.arcs.get(0).getProgress());
        assertEquals(View.GONE, security.arcs.get(1).getVisibility());
        idle(800);
        assertEquals(80, security.arcs.get(1).getProgress());
        assertEquals(View.GONE, security.arcs.get(2).getVisibility());
        idle(4000);
        for (SeekArc arc : security.arcs) assertEquals(80, arc.getProgress());
        for (View icon : security.icons) assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.VISIBLE, security.binding.resultView.getVisibility());
        assertEquals(View.GONE, security.binding.scanningView.getVisibility());
        assertEquals("Successfully scanned", security.binding.statusText.getText().toString());
    }

    /**
     * Advances the main looper's clock by the given time, running everything due in that span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
