/*
 * Handles the two buttons of the clear-history confirmation dialog. Mode 0 only dismisses the
 * dialog. Any other mode empties the in-memory record list, repoints the history adapter at it and
 * deletes every row of data_table. It then picks the empty or filled layout and closes the dialog.
 * The owner task's holder gives the history activity and a StringBuilder argument, and both are
 * read through casts.
 */
package app.speedtest.ui;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import callbacks.ClickAction;

import ui.adapters.HistoryAndDevicesAdapter;
import com.torvenix.speedtest.wifimonitor.activity.SpeedTestHistoryActivity;
import app.network.store.HistoryDatabaseHelper;

import java.util.ArrayList;

public final class HistoryClearListener implements View.OnClickListener {
    public final int mode;
    public final ScreenActionTask owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                {
                    // Clears the saved history and switches the screen to its empty state
                    ((SpeedTestHistoryActivity) ((ClickAction) owner.holder).owner).records = new ArrayList<>();
                    ClickAction holder = (ClickAction) owner.holder;
                    SpeedTestHistoryActivity activity = (SpeedTestHistoryActivity) holder.owner;
                    HistoryAndDevicesAdapter adapter = activity.historyAdapter;
                    adapter.items = activity.records;
                    adapter.a.b();
                    SQLiteDatabase writableDatabase = ((HistoryDatabaseHelper) activity.dbHelper.delegate)
                            .getWritableDatabase();
                    // A null where-clause deletes every row of data_table, and the database is
                    // closed straight after.
                    writableDatabase.delete("data_table", null, null);
                    writableDatabase.close();
                    // The records list was just replaced with an empty one, so unless something in
                    // between adds to it, this removal finds nothing and the else branch below
                    // runs.
                    activity.records.remove((StringBuilder) holder.arg);
                    // The top layout shows only when the text is non-empty and records remain;
                    // otherwise the no-data layout shows.
                    if (!((StringBuilder) holder.arg).toString().isEmpty() && !activity.records.isEmpty()) {
                        activity.noDataLayout.setVisibility(View.GONE);
                        activity.topLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.topLayout.setVisibility(View.GONE);
                    }
                    // The delete-all button is hidden whichever layout shows, and the dialog is
                    // dismissed last.
                    activity.deleteAllButton.setVisibility(View.GONE);
                    dialog.dismiss();
                    return;
                }
        }
    }

    /**
     * Mode 0 means cancel; any other value clears. The owner's holder must be a ClickAction whose
     * owner is a SpeedTestHistoryActivity and whose arg is a StringBuilder, or the casts throw
     * ClassCastException.
     */
    public HistoryClearListener(ScreenActionTask owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }
}
