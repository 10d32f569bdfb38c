package ui.adapters;

import android.view.View;

import com.torvenix.speedtest.wifimonitor.activity.SpeedTestHistoryActivity;

import app.actions.DelayedActionRunnable;
import app.speedtest.model.SpeedTestRecord;

import java.util.List;

/**
 * The click listener of a list row: adapter is the list's adapter, position the row and kind the
 * action.
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public RowClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // A language row: it becomes the one highlighted, and the screen is told.
                CountryListAdapter languages = (CountryListAdapter) adapter;
                languages.itemSelected = true;
                languages.highlightSaved = false;
                languages.selectedPosition = position;
                languages.notifyDataSetChanged();
                if (languages.clickListener != null) languages.clickListener.onCountryClick(position);
                return;
            }
            case 2: {
                // The delete icon of a speed-test history row: the row leaves the table and the list.
                HistoryAndDevicesAdapter history = (HistoryAndDevicesAdapter) adapter;
                List records = (List) history.items;
                ((DelayedActionRunnable) history.selectedItems).deleteResult(((SpeedTestRecord) records.get(position)).id);
                records.remove(position);
                history.notifyDataSetChanged();
                if (records.isEmpty()) {
                    SpeedTestHistoryActivity activity = (SpeedTestHistoryActivity) history.source;
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.topLayout.setVisibility(View.GONE);
                    activity.deleteAllButton.setVisibility(View.GONE);
                }
                return;
            }
            // Other kinds do nothing.
            default:
                return;
        }
    }
}
