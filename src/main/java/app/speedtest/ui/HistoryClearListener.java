package app.speedtest.ui;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import callbacks.ClickAction;

import ui.adapters.HistoryAndDevicesAdapter;
import com.torvenix.speedtest.wifimonitor.activity.SpeedTestHistoryActivity;
import app.network.store.HistoryDatabaseHelper;

import java.util.ArrayList;

/**
 * Click handler for the clear-history dialog. Mode 0 only dismisses the dialog; any other mode
 * clears the history first and then dismisses it.
 */
public final class HistoryClearListener implements View.OnClickListener {
    public final int mode;
    public final ScreenActionTask owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                {
                    // Clears the saved history and switches the screen to its empty state
                    ScreenActionTask owner = this.owner;
                    ((SpeedTestHistoryActivity) ((ClickAction) owner.holder).owner).records = new ArrayList<>();
                    ClickAction holder = (ClickAction) owner.holder;
                    SpeedTestHistoryActivity activity = (SpeedTestHistoryActivity) holder.owner;
                    HistoryAndDevicesAdapter adapter = activity.historyAdapter;
                    // The adapter is pointed at the activity's new list, so the adapter and the
                    // activity share one list instance.
                    adapter.items = activity.records;
                    adapter.a.b();
                    SQLiteDatabase writableDatabase = ((HistoryDatabaseHelper) ((SpeedTestHistoryActivity) holder.owner).dbHelper.delegate)
                            .getWritableDatabase();
                    // A null where-clause deletes every row of data_table, and the database is
                    // closed straight after.
                    writableDatabase.delete("data_table", null, null);
                    writableDatabase.close();
                    ((SpeedTestHistoryActivity) holder.owner).records.remove((StringBuilder) holder.arg);
                    // The top layout shows only when the text is non-empty and records remain;
                    // otherwise the no-data layout shows. 8 is View.GONE and 0 is View.VISIBLE.
                    if (!((StringBuilder) holder.arg).toString().isEmpty() && !((SpeedTestHistoryActivity) holder.owner).records.isEmpty()) {
                        ((SpeedTestHistoryActivity) holder.owner).noDataLayout.setVisibility(8);
                        ((SpeedTestHistoryActivity) holder.owner).topLayout.setVisibility(0);
                    } else {
                        ((SpeedTestHistoryActivity) holder.owner).noDataLayout.setVisibility(0);
                        ((SpeedTestHistoryActivity) holder.owner).topLayout.setVisibility(8);
                    }
                    ((SpeedTestHistoryActivity) holder.owner).deleteAllButton.setVisibility(8);
                    dialog.dismiss();
                    return;
                }
        }
    }

    public HistoryClearListener(ScreenActionTask owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }
}
