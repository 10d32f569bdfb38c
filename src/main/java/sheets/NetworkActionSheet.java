/*
 * Dialog for one saved network's delete choice. Delete passes the activity, the entry and this
 * dialog to SpeedTestClickHandler kind 1; cancel only closes the dialog.
 */
package sheets;

import android.app.Dialog;

import app.ads.SpeedTestClickHandler;
import app.network.store.NetworkEntry;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.NetworkListActivity;

/**
 * Asks before a saved network is deleted: delete or cancel.
 */
public final class NetworkActionSheet extends Dialog {
    public NetworkActionSheet(NetworkListActivity activity, NetworkEntry entry) {
        super(activity);
        setContentView(R.layout.sheet_network_delete);
        // The dialog itself is passed along, so the handler can close it after acting on the
        // entry.
        findViewById(R.id.sheet_delete).setOnClickListener(new SpeedTestClickHandler(activity, entry, this, 1));
        findViewById(R.id.sheet_cancel).setOnClickListener(view -> dismiss());
    }
}
