/*
 * Caches the six views of one history row, so binding a row does no view lookups. The delete view
 * is kept as a plain View, so only a click listener or visibility can be set on it.
 */
package ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.speedtest.wifimonitor.R;

/**
 * A row of the speed-test history (row_history): date, time, ping, download, upload and delete.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;
    public final TextView timeView;
    public final TextView pingView;
    public final TextView downloadView;
    public final TextView uploadView;
    public final View deleteView;

    /**
     * The lookups run once for each holder, not for each bind. If an id is missing from the row
     * layout, its field stays null and the first use throws.
     */
    public HistoryViewHolder(View itemView) {
        super(itemView);
        dateView = itemView.findViewById(R.id.history_date);
        timeView = itemView.findViewById(R.id.history_time);
        pingView = itemView.findViewById(R.id.history_ping);
        downloadView = itemView.findViewById(R.id.history_download);
        uploadView = itemView.findViewById(R.id.history_upload);
        deleteView = itemView.findViewById(R.id.history_delete);
    }
}
