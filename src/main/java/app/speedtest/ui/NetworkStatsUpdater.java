/*
 * Refreshes parts of the main screen once per second from the handler on the screen. Mode 0 reads
 * the active network and sets the connection label to the Wi-Fi SSID, the mobile operator name or
 * an offline message, then posts itself again. Any other mode reads total received and sent bytes
 * from TrafficStats and shows the change since the previous tick, scaled to KB, MB or GB. It then
 * posts screen.trafficRunnable rather than itself. State between ticks lives on the screen:
 * pendingStatus and pendingSpeed for mode 0, and lastRxBytes and lastTxBytes for the traffic mode.
 */
package app.speedtest.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.StartMainScreen;

import java.text.DecimalFormat;

public final class NetworkStatsUpdater implements Runnable {
    public final int mode;
    public final StartMainScreen screen;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    // Shows the Wi-Fi name, the carrier or the offline state, once per second
                    try {
                        // With no active network, getActiveNetworkInfo() returns null and the type is
                        // empty, which shows the offline text below.
                        NetworkInfo activeNetwork = ((ConnectivityManager) screen.getSystemService("connectivity")).getActiveNetworkInfo();
                        // For Wi-Fi and mobile networks getTypeName gives "WIFI" and "MOBILE",
                        // which the checks below compare against; any other type shows the offline
                        // text.
                        screen.pendingStatus = activeNetwork == null ? "" : activeNetwork.getTypeName();
                        WifiInfo connectionInfo;
                        String ssid;
                        // The SSID is kept only when Wi-Fi is connected and reports a non-empty
                        // name; otherwise it is null.
                        if (((ConnectivityManager) screen.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()
                                && (connectionInfo = ((WifiManager) screen.getSystemService("wifi")).getConnectionInfo())
                                != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                            ssid = connectionInfo.getSSID();
                        } else {
                            ssid = null;
                        }
                        screen.pendingSpeed = ssid;
                    } catch (Exception e) {
                        Log.e("net", e.toString());
                    }
                    String type = screen.pendingStatus;
                    // pendingStatus is null only if it was never assigned, in which case the label
                    // is left unchanged this tick.
                    if (type != null) {
                        TextView view;
                        String text;
                        if (type.equals("WIFI")) {
                            view = screen.connectionTypeText;
                            // String concatenation turns a null SSID into the text "null".
                            text = "" + screen.pendingSpeed;
                            view.setText(text);
                        } else if (screen.pendingStatus.equals("MOBILE")) {
                            // The operator name comes from TelephonyManager, reached through the
                            // base context.
                            String networkOperatorName = ((TelephonyManager) screen.getBaseContext()
                                    .getSystemService("phone")).getNetworkOperatorName();
                            screen.connectionTypeText.setText("" + networkOperatorName);
                        } else {
                            view = screen.connectionTypeText;
                            text = "No Internet Connectivity";
                            view.setText(text);
                        }
                    }
                    // Posting this same runnable again 1000 ms later keeps the label refreshing
                    // about once per second.
                    screen.handler.postDelayed(this, 1000L);
                    return;
                }
            default:
                {
                    // Shows the bytes received and sent since the previous tick
                    double totalRx = TrafficStats.getTotalRxBytes();
                    // TrafficStats is read twice back to back. The delta uses the second reading,
                    // while the first is stored for the next tick.
                    double currentRx = TrafficStats.getTotalRxBytes();
                    double lastRx = screen.lastRxBytes;
                    double rxDelta = currentRx - lastRx;
                    // The raw byte count is shown first with the bytes unit. Each 1024 threshold
                    // crossed below overwrites both texts with the next larger unit.
                    screen.downloadDataText.setText(new DecimalFormat("##.##").format(rxDelta));
                    screen.speedTestDownloadText.setText(screen.getString(R.string.bytes_unit));
                    // Example: a delta of 3,145,728 bytes gives 3072 KB and then 3 MB. That is
                    // under 1024 MB, so the screen shows 3 with " MBs". The "##.##" pattern keeps
                    // at most two decimals, so 1536 bytes shows as 1.5 with " KBs".
                    if (rxDelta >= 1024.0) {
                        double rxKb = rxDelta / 1024.0;
                        screen.downloadDataText.setText(new DecimalFormat("##.##").format(rxKb));
                        screen.speedTestDownloadText.setText(" KBs");
                        if (rxKb >= 1024.0) {
                            double rxMb = rxKb / 1024.0;
                            screen.downloadDataText.setText(new DecimalFormat("##.##").format(rxMb));
                            screen.speedTestDownloadText.setText(" MBs");
                            if (rxMb >= 1024.0) {
                                screen.downloadDataText.setText(new DecimalFormat("##.##").format(rxMb / 1024.0));
                                screen.speedTestDownloadText.setText(" GBs");
                            }
                        }
                    }
                    // Stored so the next tick measures only bytes received after this one.
                    screen.lastRxBytes = totalRx;
                    double totalTx = TrafficStats.getTotalTxBytes();
                    double currentTx = TrafficStats.getTotalTxBytes();
                    double lastTx = screen.lastTxBytes;
                    double txDelta = currentTx - lastTx;
                    screen.uploadDataText.setText(new DecimalFormat("##.##").format(txDelta));
                    screen.speedTestUploadText.setText(screen.getString(R.string.bytes_unit));
                    // Upload uses the same thresholds and two-decimal format as download, on its
                    // own text views.
                    if (txDelta >= 1024.0) {
                        double txKb = txDelta / 1024.0;
                        screen.uploadDataText.setText(new DecimalFormat("##.##").format(txKb));
                        screen.speedTestUploadText.setText(" KBs");
                        if (txKb >= 1024.0) {
                            double txMb = txKb / 1024.0;
                            screen.uploadDataText.setText(new DecimalFormat("##.##").format(txMb));
                            screen.speedTestUploadText.setText(" MBs");
                            if (txMb >= 1024.0) {
                                screen.uploadDataText.setText(new DecimalFormat("##.##").format(txMb / 1024.0));
                                screen.speedTestUploadText.setText(" GBs");
                            }
                        }
                    }
                    screen.lastTxBytes = totalTx;
                    // Unlike mode 0, this schedules the runnable held in screen.trafficRunnable,
                    // so the traffic loop continues through whatever that field refers to.
                    screen.handler.postDelayed(screen.trafficRunnable, 1000L);
                    return;
                }
        }
    }

    /**
     * Mode 0 selects the connection-label refresh; any other value selects the traffic counters.
     */
    public NetworkStatsUpdater(StartMainScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }
}
