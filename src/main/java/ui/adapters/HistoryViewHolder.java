package ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.speedtest.wifimonitor.R;

/**
 * A row of the speed-test history (row_history): date, time, ping, download, upload and delete.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;
    public final TextView downloadView;
    public final TextView uploadView;
    public final View clickView;

    public HistoryViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.history_date);
        subtitleView = itemView.findViewById(R.id.history_time);
        countView = itemView.findViewById(R.id.history_ping);
        downloadView = itemView.findViewById(R.id.history_download);
        uploadView = itemView.findViewById(R.id.history_upload);
        clickView = itemView.findViewById(R.id.history_delete);
    }
}
