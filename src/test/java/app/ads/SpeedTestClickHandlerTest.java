/*
 * Checks that deleting a saved network from NetworkListActivity is throttled: a second confirmed
 * delete soon after the first is ignored, and one two seconds later goes through. Two networks are
 * written straight to the database before the screen opens. The shared database instance is closed
 * and cleared at the end, so later tests open a new one.
 */
package app.ads;

import static com.torvenix.speedtest.wifimonitor.activity.NetworkListActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import app.network.store.DatabaseWriteTask;
import app.network.store.NetworkEntry;

import com.torvenix.speedtest.wifimonitor.Database.WPSANALYZER_NetworkDatabase;
import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.NetworkListActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestClickHandlerTest {

    /**
     * Taps the delete button of the list's first row, then the delete choice in the confirmation
     * dialog that opens.
     */
    private static void deleteFirstRow(NetworkListActivity list) {
        ((ViewGroup) list.findViewById(R.id.network_list)).getChildAt(0).findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sheet_delete).performClick();
    }

    @Test
    public void savedNetworkDeleteIgnoresASecondTapWithinOneAndAHalfSeconds() throws Exception {
        try {
            for (String name : new String[] {"Home", "Office"}) {
                // Each row is written through the repository's store with a kind 1
                // DatabaseWriteTask. The screen then reads the rows back asynchronously, which is
                // why the row count is awaited.
                new DatabaseWriteTask(new app.app.NetworkRepository(RuntimeEnvironment.getApplication()).store, 1).execute(new NetworkEntry(name, "secret1", "WAP"));
            }
            NetworkListActivity list = Robolectric.buildActivity(NetworkListActivity.class).setup().get();
            ViewGroup rows = list.findViewById(R.id.network_list);
            await(() -> rows.getChildCount() == 2);
            // Two simulated seconds pass before the first tap, longer than the
            // one-and-a-half-second window named by the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            deleteFirstRow(list);
            await(() -> rows.getChildCount() == 1);
            assertEquals("Network deleted", ShadowToast.getTextOfLatestToast());
            // The second delete follows at once: the row count stays at 1, and no second toast is
            // shown.
            deleteFirstRow(list);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, rows.getChildCount());
            assertEquals(1, ShadowToast.shownToastCount());

            // After two more seconds, the next delete is accepted and empties the list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            deleteFirstRow(list);
            await(() -> rows.getChildCount() == 0);
        } finally {
            // The database singleton outlives the test, so its helper is closed and the instance
            // is nulled even when an assertion fails.
            WPSANALYZER_NetworkDatabase.instance.openHelper.close();
            WPSANALYZER_NetworkDatabase.instance = null;
        }
    }
}
