/*
 * Serves a RecyclerView from the list passed in. onCreateViewHolder inflates a bare row, and
 * onBindViewHolder looks up the row's text views by id and fills them from the WifiNetwork at that
 * position. The adapter keeps no state of its own apart from that list and the context.
 */
package adapters;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.speedtest.wifimonitor.R;

import java.util.ArrayList;

import models.WifiNetwork;

/** Rows of the Wi-Fi list: SSID, security, signal in percent and BSSID of each scanned network. */
public class WifiNetworkAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept as passed rather than copied, so getItemCount and onBindViewHolder see
     * whatever it holds at call time.
     */
    public final ArrayList networks;
    public final Context context;

    public WifiNetworkAdapter(ArrayList networks, Context context) {
        this.networks = networks;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View row = LayoutInflater.from(context).inflate(R.layout.item_wifi_network, parent, false);
        // An empty anonymous subclass stands in because ViewHolder is abstract; binding reaches
        // the views through itemView.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw list needs this cast, so an element of any other type throws ClassCastException
        // here.
        WifiNetwork network = (WifiNetwork) networks.get(position);
        // With 100 levels, calculateSignalLevel maps the RSSI in network.level onto 0 to 99, so
        // the strongest signal reads 99%.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.row_ssid)).setText(network.ssid);
        ((TextView) row.findViewById(R.id.row_security)).setText(network.security);
        ((TextView) row.findViewById(R.id.row_signal)).setText(WifiManager.calculateSignalLevel(network.level, 100) + "%");
        ((TextView) row.findViewById(R.id.row_bssid)).setText(network.bssid);
    }
}
