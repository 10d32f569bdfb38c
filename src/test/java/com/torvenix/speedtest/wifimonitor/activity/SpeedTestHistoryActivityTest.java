/*
 * Exercises the speed test history screen under Robolectric against its real history table. Rows
 * saved through DelayedActionRunnable.insertResult appear as children of the insertdata list in
 * insertion order. A row's delete button removes both the view and the stored row. The delete-all
 * button opens a confirmation dialog: cancle keeps everything, while delete empties the list and
 * the table and swaps in the empty state. savedRows reads the table count directly, so each step
 * checks storage as well as the views.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.R;

import app.actions.DelayedActionRunnable;
import app.network.store.HistoryDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestHistoryActivityTest {

    /**
     * Opens a fresh HistoryDatabaseHelper, closed by try-with-resources, and counts data_table
     * directly, so assertions see what was persisted rather than what the list shows.
     */
    private static long savedRows() {
        try (HistoryDatabaseHelper history = new HistoryDatabaseHelper(RuntimeEnvironment.getApplication())) {
            return DatabaseUtils.queryNumEntries(history.getReadableDatabase(), "data_table");
        }
    }

    /**
     * The main looper is drained after the tap so the dialog is actually shown; its prompt text is
     * checked before it is handed back for the caller to tap cancle or delete.
     */
    private static Dialog confirmDeleteAll(SpeedTestHistoryActivity activity) {
        activity.findViewById(R.id.alldelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to delete all items?", ((TextView) dialog.findViewById(R.id.maintxt)).getText().toString());
        return dialog;
    }

    @Test
    public void listsDeletesOneAndDeletesAll() {
        // The list is read right after setup with no refresh, so all three rows are stored before
        // the activity is built.
        DelayedActionRunnable store = new DelayedActionRunnable(RuntimeEnvironment.getApplication());
        // insertResult arguments map to views as the first row's checks show: 12 is the ping, 8.5
        // the upload, 40.25 the download, then the time and date strings.
        store.insertResult(12, 8.5, 40.25, "09:15 AM", "01/02/2026");
        store.insertResult(30, 2.0, 10.0, "10:00 AM", "02/02/2026");
        store.insertResult(7, 20.0, 95.5, "11:30 AM", "03/02/2026");
        SpeedTestHistoryActivity activity = Robolectric.buildActivity(SpeedTestHistoryActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.insertdata);
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("01/02/2026", ((TextView) first.findViewById(R.id.history_date)).getText().toString());
        assertEquals("09:15 AM", ((TextView) first.findViewById(R.id.history_time)).getText().toString());
        // The ping shows as the plain integer; download and upload show their doubles unchanged
        // (40.25 and 8.5).
        assertEquals("12", ((TextView) first.findViewById(R.id.history_ping)).getText().toString());
        assertEquals("40.25", ((TextView) first.findViewById(R.id.history_download)).getText().toString());
        assertEquals("8.5", ((TextView) first.findViewById(R.id.history_upload)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.nodata).getVisibility());

        // Deleting the middle row shifts the third insert into index 1, which is why the date
        // checked at index 1 afterwards is the third one's.
        list.getChildAt(1).findViewById(R.id.history_delete).performClick();
        assertEquals(2, list.getChildCount());
        assertEquals("03/02/2026", ((TextView) list.getChildAt(1).findViewById(R.id.history_date)).getText().toString());
        assertEquals(2, savedRows());

        // Cancel only closes the dialog: both remaining rows stay in the view and in the table.
        confirmDeleteAll(activity).findViewById(R.id.cancle).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list.getChildCount());
        assertEquals(2, savedRows());

        // Confirming deletes every row. The empty-state view then shows and the delete-all button
        // hides, so it cannot be tapped with nothing to delete.
        confirmDeleteAll(activity).findViewById(R.id.delete).performClick();
        assertEquals(0, list.getChildCount());
        assertEquals(0, savedRows());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.alldelete).getVisibility());
    }

    @Test
    public void emptyHistoryShowsTheEmptyState() {
        // This test inserts nothing, so the screen must take its empty path: nodata shown, the
        // header row top_lay and delete-all hidden, and no list children.
        SpeedTestHistoryActivity activity = Robolectric.buildActivity(SpeedTestHistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.top_lay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.alldelete).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.insertdata)).getChildCount());
    }
}
