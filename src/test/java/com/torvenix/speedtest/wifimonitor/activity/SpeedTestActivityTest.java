/*
 * Runs the speed test screen against a local server started by Host and checks what it shows and
 * stores. While the test runs, the button shows the host location; afterwards, ping and speeds
 * appear in their fields and one history row matches the shown speeds. A second test points the
 * runner at local port 1, then checks the error text and that the button starts a new run. Both
 * tests use runUntilEnabled to drive the main looper while the measurement works on other threads.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.R;

import app.network.store.HistoryDatabaseHelper;
import app.speedtest.core.SpeedTestRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {

    /** Runs the main looper until the button can be pressed again; returns every text it showed. */
    private static String runUntilEnabled(Button button) throws InterruptedException {
        StringBuilder shown = new StringBuilder();
        // The loop runs at least once because shown starts empty, so a button still enabled right
        // after the click is not taken as finished. It gives up after 600 rounds of 50 ms, about
        // 30 seconds.
        for (int i = 0; i < 600 && (!button.isEnabled() || shown.length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown.append(button.getText()).append('\n');
        }
        return shown.toString();
    }

    @Test
    public void measuresAgainstTheServerAndSavesTheResult() throws Exception {
        Host.startSpeedTestServer();
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        Button start = activity.findViewById(R.id.startButton);
        assertEquals("Begin Test", start.getText().toString());

        start.performClick();
        assertFalse(start.isEnabled());
        String shown = runUntilEnabled(start);
        // The button's final text is "Restart Test", so the location line is looked for among the
        // texts collected during the run.
        assertTrue(shown, shown.contains("Host Location: Localhost, This machine [Distance: 0 km]"));
        assertEquals("Restart Test", start.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.pingTextView)).getText().toString().matches("[0-9.]+ ms"));
        double download = Double.parseDouble(((TextView) activity.findViewById(R.id.downloadTextView)).getText().toString().replace(" Mbps", ""));
        double upload = Double.parseDouble(((TextView) activity.findViewById(R.id.uploadTextView)).getText().toString().replace(" Mbps", ""));
        // The server paces its link at 80 Mbps: no more can be measured, and a busy machine measures less.
        assertTrue(download + " Mbps", download > 20 && download <= 88);
        assertTrue(upload + " Mbps", upload > 20 && upload <= 88);
        assertTrue(SpeedTestActivity.downloadProgress > 0);
        // a link faster than the gauge's scale keeps the needle at its top
        assertEquals(240, SpeedTestActivity.speedToAngle(150));

        try (HistoryDatabaseHelper history = new HistoryDatabaseHelper(activity);
             Cursor row = history.getReadableDatabase().rawQuery("SELECT pint, download, upload FROM data_table", null)) {
            // The finished run saved exactly one row; columns 1 and 2 are download and upload,
            // which must match the shown values within 0.01.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(download, row.getDouble(1), 0.01);
            assertEquals(upload, row.getDouble(2), 0.01);
        }
        activity.findViewById(R.id.history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SpeedTestHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsTheErrorAndTheButtonWorksAgain() throws Exception {
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        // Points the static server address at port 1 on the local machine, so getting the host
        // location fails, as the error text below shows.
        SpeedTestRunner.serverUrl = "http://127.0.0.1:1/";
        activity.speedTestThread = null;
        Button start = activity.findViewById(R.id.startButton);

        start.performClick();
        runUntilEnabled(start);
        assertEquals("There was a problem in getting Host Location. Try again later.", start.getText().toString());
        start.performClick();
        // A click after the error disables the button again, so a new run starts; the final wait
        // lets that run end before the test does.
        assertFalse(start.isEnabled());
        runUntilEnabled(start);
    }
}
