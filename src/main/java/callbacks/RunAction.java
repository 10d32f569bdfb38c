/*
 * Each instance does one job for its owner, picked by kind, and casts the owner to the class that
 * job needs; kinds other than 16 and 18 do nothing. Kind 16 keeps its last byte totals and time in
 * the service's fields and reposts itself on the service's handler, so every run measures only the
 * traffic since the previous run.
 */
package callbacks;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.TrafficStats;

import com.torvenix.speedtest.wifimonitor.Service.NetworkSpeedService;
import com.torvenix.speedtest.wifimonitor.activity.WifiListActivity;

import java.util.Calendar;

/** A runnable whose kind picks what it does for its owner. */
public final class RunAction implements Runnable {
    public final Object owner;
    public final int kind;

    public RunAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                // The Wi-Fi list's scan; its results arrive as the SCAN_RESULTS broadcast.
                ((WifiListActivity) owner).wifiManager.startScan();
                break;
            case 16: {
                // The notification meter's one-second update: speeds since the last run, today's
                // usage when it is shown, then the notification itself.
                NetworkSpeedService s = (NetworkSpeedService) owner;
                long now = System.currentTimeMillis();
                long rx = TrafficStats.getTotalRxBytes();
                long tx = TrafficStats.getTotalTxBytes();
                // At least 1 ms, so two runs in the same millisecond never divide by zero.
                long elapsed = Math.max(1, now - s.lastUpdatedTime);
                // Bytes per second: 250000 new bytes over 500 ms gives 250000 * 1000 / 500 =
                // 500000.
                long rxRate = (rx - s.lastRxBytes) * 1000 / elapsed;
                long txRate = (tx - s.lastTxBytes) * 1000 / elapsed;
                s.speedMonitor.rxSpeed.update(rxRate);
                s.speedMonitor.txSpeed.update(txRate);
                s.speedMonitor.totalSpeed.update(rxRate + txRate);
                // Stored as the baseline for the next run's differences.
                s.lastRxBytes = rx;
                s.lastTxBytes = tx;
                s.lastUpdatedTime = now;
                if (s.notificationHelper.showDailyWifiUsage || s.notificationHelper.showDailyDataUsage) {
                    // Wi-Fi usage goes into uploadSpeedLabel and mobile usage into
                    // downloadSpeedLabel.
                    NetworkSpeedService.uploadSpeedLabel = NetworkSpeedService.formatBytes(usedToday(s, ConnectivityManager.TYPE_WIFI, now));
                    NetworkSpeedService.downloadSpeedLabel = NetworkSpeedService.formatBytes(usedToday(s, ConnectivityManager.TYPE_MOBILE, now));
                }
                s.notificationHelper.updateNotification(s.speedMonitor);
                s.handler.postDelayed(this, 1000);
                break;
            }
        }
    }

    /** Bytes used on one network type since midnight; 0 without usage access. */
    private static long usedToday(Context context, int networkType, long now) {
        Calendar midnight = Calendar.getInstance();
        // Midnight today in the default time zone; usage is summed from there up to now.
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        try {
            NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            NetworkStats.Bucket bucket = manager.querySummaryForDevice(networkType, null, midnight.getTimeInMillis(), now);
            return bucket.getRxBytes() + bucket.getTxBytes();
        } catch (Exception e) {
            // Any exception, such as missing usage access, yields 0 rather than stopping the
            // update.
            return 0;
        }
    }
}
