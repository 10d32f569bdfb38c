/*
 * Runs a foreground service that keeps a speed notification up to date and reacts to the screen
 * turning on and off. onCreate takes the first TrafficStats counters and builds the monitor and
 * notification helper. Each onStartCommand reads settings from two preference stores, re-registers
 * the screen receiver, sets which notification sections are visible, enters the foreground once,
 * and restarts the repeating speedUpdater on the handler. onDestroy removes the pending update,
 * unregisters the receiver and leaves the foreground. The static labels and formatBytes are shared
 * helpers for the speed text.
 */
package com.torvenix.speedtest.wifimonitor.Service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import com.torvenix.speedtest.wifimonitor.R;

import java.text.DecimalFormat;

import prefs.PreferenceStore;

import traffic.MeterApplication;
import traffic.TrafficMonitor;

import service.overlay.SpeedNotificationManager;
import service.overlay.ScreenStateReceiver;

import settings.SettingsStore;

import callbacks.RunAction;

public final class NetworkSpeedService extends Service {
    public TrafficMonitor speedMonitor;
    /**
     * These are the counter and time baseline taken in onCreate; the speed is measured as the
     * difference from them.
     */
    public long lastRxBytes = 0;
    public long lastTxBytes = 0;
    public long lastUpdatedTime = 0;
    /**
     * Set to true after the first startForeground. Later starts use this flag to know that the
     * receiver is already registered.
     */
    public boolean isRunningInForeground = false;

    /**
     * The static labels start as the placeholder dashes until a measurement replaces them.
     */
    public static String downloadSpeedLabel = "-----";
    public static String uploadSpeedLabel = "-----";

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, which
     * for a service is the main thread.
     */
    public final Handler handler = new Handler();
    public SpeedNotificationManager notificationHelper;
    /**
     * Mode 16 of RunAction is the update step that onStartCommand posts and onDestroy removes.
     */
    public final RunAction speedUpdater = new RunAction(this, 16);

    /**
     * Mode 4 of the receiver is registered on each start for the screen actions chosen there.
     */
    public final ScreenStateReceiver screenReceiver = new ScreenStateReceiver(this, 4);
    public boolean screenLockEnabled;
    public KeyguardManager keyguardManager;


    // Formats a byte count with the largest unit it reaches, or "-----" when below one byte.
    public static String formatBytes(long bytes) {
        // The units are checked from largest to smallest, and the first one the value reaches is
        // used. For example, 1536 reaches 1024 first, giving 1.5 and "1.5 KB". 1048575 gives
        // 1023.999, which the one-decimal pattern rounds to "1,024 KB".
        long[] unitSizes = {1099511627776L, 1073741824L, 1048576L, 1024L, 1L};
        String[] unitNames = {"TB", "GB", "MB", "KB", "B"};
        // Zero and negative counts, such as -1 from an unsupported TrafficStats call, all return
        // the placeholder.
        if (bytes < 1) {
            return "-----";
        }
        for (int index = 0; index < unitSizes.length; index++) {
            long unitSize = unitSizes[index];
            if (bytes >= unitSize) {
                double value = bytes;
                // Plain bytes skip the division, so 500 formats as "500 B".
                if (unitSize > 1) {
                    value /= unitSize;
                }
                return new DecimalFormat("#,##0.#").format(value) + " " + unitNames[index];
            }
        }
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending update first stops the repeating step from running against a
        // destroyed service.
        handler.removeCallbacks(speedUpdater);
        // This balances the registration in onStartCommand; the receiver is assumed to have been
        // registered.
        unregisterReceiver(screenReceiver);
        if (isRunningInForeground) {
            // Passing true also removes the notification that was shown with startForeground.
            stopForeground(true);
            isRunningInForeground = false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Indicator Service :: ", "Indicator Service Start...");
        // These baselines are set before any update runs, so the first delta covers only the time
        // since creation.
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTxBytes = TrafficStats.getTotalTxBytes();
        lastUpdatedTime = System.currentTimeMillis();
        speedMonitor = new TrafficMonitor(NetworkSpeedService.this);
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        notificationHelper = new SpeedNotificationManager(NetworkSpeedService.this);
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        Log.e("Indicator Service:", "Indicator service running!");
        intent.getExtras();
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // When the notification is not wanted on the lock screen, the receiver also listens for
        // USER_PRESENT, the unlock broadcast. The priority only affects ordered delivery.
        screenLockEnabled = MeterApplication.isNotificationOnLockScreen();
        if (!screenLockEnabled) {
            screenFilter.addAction(Intent.ACTION_USER_PRESENT);
            screenFilter.setPriority(999);
        }

        // After the first start the receiver is already registered, so it is removed before being
        // registered again with the new filter.
        if (isRunningInForeground) {
            unregisterReceiver(screenReceiver);
        }
        registerReceiver(screenReceiver, screenFilter);
        String defaultSpeedUnit = getResources().getString(R.string.lbl_Bps);
        String speedUnit = SettingsStore.contains("indicator_speed_unit")
                ? SettingsStore.preferences.getString("indicator_speed_unit", defaultSpeedUnit) : defaultSpeedUnit;
        // useBits is true only when the stored unit matches the lbl_bps string, compared ignoring
        // case. If no unit is stored, the lbl_Bps default is used.
        speedMonitor.useBits = speedUnit.equalsIgnoreCase(getResources().getString(R.string.lbl_bps));

        Context context = notificationHelper.context;
        notificationHelper.hideWhenDisconnected = SettingsStore.getBoolean("notification_hide_when_disconnected", false);
        notificationHelper.showDailyDataUsage = PreferenceStore.getBoolean("show_daily_data_usage", false);
        notificationHelper.showDailyWifiUsage = PreferenceStore.getBoolean("show_daily_wifi_usage", false);
        notificationHelper.showSettingsButton = PreferenceStore.getBoolean("show_settings_button", false);
        String defaultSpeedToShow = context.getResources().getString(R.string.lbl_total);
        notificationHelper.speedToShow = SettingsStore.contains("indicator_speed_to_show")
                ? SettingsStore.preferences.getString("indicator_speed_to_show", defaultSpeedToShow) : defaultSpeedToShow;
        // The live connection is checked only when hide-when-disconnected is on; otherwise the
        // data details are always shown.
        if (notificationHelper.hideWhenDisconnected) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network activeNetwork = connectivityManager.getActiveNetwork();
            boolean connected;
            if (activeNetwork == null) {
                connected = false;
            } else {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                // A null capabilities object counts as disconnected, as does a network with none
                // of the four listed transports.
                connected = networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
            }
            if (!connected) {
                notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_normal_info, View.VISIBLE);
                notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_data_details, View.GONE);
            } else {
                notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_normal_info, View.GONE);
                notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_data_details, View.VISIBLE);
            }
        } else {
            notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_normal_info, View.GONE);
            notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_data_details, View.VISIBLE);
        }
        if (notificationHelper.showSettingsButton) {
            notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_img_settings, View.VISIBLE);
        } else {
            notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_img_settings, View.GONE);
        }
        // The view between the two daily figures is shown only when both the mobile and the Wi-Fi
        // figures are on.
        if (notificationHelper.showDailyWifiUsage && notificationHelper.showDailyDataUsage) {
            notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_vr, View.VISIBLE);
        } else {
            notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_vr, View.GONE);
        }
        // With neither daily figure on, the usage block is hidden and the no-Wi-Fi/mobile label
        // takes its place. Otherwise each figure row follows its own flag, and the network name
        // follows "signal", which defaults to true.
        if (!notificationHelper.showDailyWifiUsage && !notificationHelper.showDailyDataUsage) {
            notificationHelper.remoteViews.setViewVisibility(R.id.extra_data, View.GONE);
            notificationHelper.remoteViews.setViewVisibility(R.id.notify_lin_data_usage, View.GONE);
            notificationHelper.remoteViews.setViewVisibility(R.id.notify_lbl_no_wifi_mobile, View.VISIBLE);
        } else {
            notificationHelper.remoteViews.setViewVisibility(R.id.extra_data, View.VISIBLE);
            notificationHelper.remoteViews.setViewVisibility(R.id.notify_lbl_no_wifi_mobile, View.GONE);
            notificationHelper.remoteViews.setViewVisibility(R.id.notify_lin_data_usage, View.VISIBLE);
            if (notificationHelper.showDailyDataUsage) {
                notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_mobile_usage, View.VISIBLE);
            } else {
                notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_mobile_usage, View.GONE);
            }
            if (notificationHelper.showDailyWifiUsage) {
                notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_wifi_usage, View.VISIBLE);
            } else {
                notificationHelper.remoteViews.setViewVisibility(R.id.notify_rel_wifi_usage, View.GONE);
            }
            if (PreferenceStore.getBoolean("signal", true)) {
                notificationHelper.remoteViews.setViewVisibility(R.id.net_name, View.VISIBLE);
            } else {
                notificationHelper.remoteViews.setViewVisibility(R.id.net_name, View.GONE);
            }
        }
        int color = context.getResources().getColor(R.color.theme_color_1);
        int themePosition = SettingsStore.contains("theme_position") ? SettingsStore.preferences.getInt("theme_position", 0) : 0;
        Log.e("Theme Color :", themePosition + ":" + color);
        // The background is set by calling setBackgroundColor on the remote view, using the
        // theme_color_1 resource.
        notificationHelper.remoteViews.setInt(R.id.notify_rel_main, "setBackgroundColor", color);

        // The service enters the foreground only on the first start, using notification id 1.
        // Later starts change the remote views but do not call startForeground again.
        if (!isRunningInForeground) {
            startForeground(1, notificationHelper.builder.build());
            isRunningInForeground = true;
        }
        // Removing the updater before posting it keeps exactly one update chain queued, however
        // many times the service is started.
        handler.removeCallbacks(speedUpdater);
        handler.post(speedUpdater);
        // If the system kills the service, this restart mode makes it start again with the last
        // intent delivered, so the intent that this method dereferences at once is not null.
        return Service.START_REDELIVER_INTENT;
    }
}
