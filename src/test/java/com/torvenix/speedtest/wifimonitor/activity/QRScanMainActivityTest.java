/*
 * Follows the QR navigation: the QR tile on the start screen opens the hub, the hub's buttons open
 * the scanner and the generator, and its back button finishes it.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torvenix.speedtest.wifimonitor.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRScanMainActivityTest {

    private static String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Moves the main looper's clock forward a second, so a launch posted with a delay of up to
        // a second has started before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // If nothing was started this throws NullPointerException, which fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void qrTileOpensTheHubWhichOpensScanAndGenerate() {
        StartMainScreen main = Robolectric.buildActivity(StartMainScreen.class).setup().get();
        assertEquals(QRScanMainActivity.class.getName(), tap(main, R.id.qrscan));

        QRScanMainActivity hub = Robolectric.buildActivity(QRScanMainActivity.class).setup().get();
        assertEquals(QrScanActivity.class.getName(), tap(hub, R.id.scan_qr));
        assertEquals(QrGenerateActivity.class.getName(), tap(hub, R.id.generate_qr));
        hub.findViewById(R.id.back_btn).performClick();
        assertTrue(hub.isFinishing());
    }
}
