/*
 * Binds the settings switches to SettingsStore, PreferenceStore and two services, FloatingWindow
 * and NetworkSpeedService. The notification switch starts or stops the speed service. The up, down
 * and total switches and the two daily-usage switches write their key, then restart whichever
 * meters are running. Permission round trips return through onActivityResult: code 251 for the
 * overlay, and usageAccessRequestCode for usage access, which finishes the switch kept in
 * usageSwitchWaiting.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Switch;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.Service.FloatingWindow;
import com.torvenix.speedtest.wifimonitor.Service.NetworkSpeedService;

import app.base.ActivityHolder;
import app.speedtest.ui.AppSettingsClickListener;
import app.speedtest.ui.UsageAccessDialogListener;

import prefs.PreferenceStore;

import settings.SettingsStore;

import traffic.MeterApplication;

/**
 * App settings: the floating speed window, the notification speed meter, which speeds they show,
 * today's usage in the notification, and the language.
 */
public class AppSettingsActivity extends ActivityHolder {
    public Animation pushAnimation;
    public Animation viewPushAnimation;
    public int usageAccessRequestCode = 252;
    public Switch floatingSwitch, notificationSwitch, upSwitch, downSwitch, totalSwitch;
    /** The daily-usage switch waiting for usage access, if any. */
    public Switch usageSwitchWaiting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);
        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        viewPushAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        findViewById(R.id.back_btn).setOnClickListener(new AppSettingsClickListener(this, 1));
        findViewById(R.id.language).setOnClickListener(new AppSettingsClickListener(this, 2));
        floatingSwitch = findViewById(R.id.floating_switch);
        floatingSwitch.setOnClickListener(new AppSettingsClickListener(this, 0));

        notificationSwitch = findViewById(R.id.notification_switch);
        notificationSwitch.setChecked(SettingsStore.getBoolean("is_indicator_show", false));
        notificationSwitch.setOnCheckedChangeListener((button, checked) -> {
            MeterApplication.setIndicatorShown(checked);
            if (!checked) {
                stopService(new Intent(this, NetworkSpeedService.class));
                return;
            }
            // On Android 13 and later a missing notification permission is requested with code
            // 253. The service is started in the same pass either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 253);
            }
            startForegroundService(new Intent(this, NetworkSpeedService.class));
        });

        // Each visibility switch gets its own refusal kind (3, 4 or 5), which is passed to
        // AppSettingsClickListener when the user tries to turn off the last speed shown.
        upSwitch = bindVisibility(R.id.up_switch, "up_vis", 3);
        downSwitch = bindVisibility(R.id.down_switch, "down_vis", 4);
        totalSwitch = bindVisibility(R.id.total_switch, "total_vis", 5);
        bindDailyUsage(R.id.wifi_usage_switch, "show_daily_wifi_usage");
        bindDailyUsage(R.id.data_usage_switch, "show_daily_data_usage");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switch is reread on every return to this screen, so it follows
        // FloatingWindow.isRunning whatever changed it meanwhile.
        floatingSwitch.setChecked(FloatingWindow.isRunning);
    }

    /** Starts the floating window, or closes it when it is showing. */
    public void toggleFloatingWindow() {
        Intent intent = new Intent(this, FloatingWindow.class);
        if (FloatingWindow.isRunning) {
            stopService(intent);
        } else {
            startService(intent);
        }
        floatingSwitch.setChecked(!FloatingWindow.isRunning);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On code 251 the overlay permission is checked again, and the window toggles only if it
        // is now granted.
        if (requestCode == 251 && Settings.canDrawOverlays(this)) {
            toggleFloatingWindow();
        } else if (requestCode == usageAccessRequestCode && usageSwitchWaiting != null && hasUsageAccess()) {
            // Checking the waiting switch fires its listener, which now passes the usage-access
            // check and stores the key as true.
            usageSwitchWaiting.setChecked(true);
        }
    }

    /** A speed the floating window shows; the last one shown can't be turned off. */
    private Switch bindVisibility(int id, String key, int refusal) {
        Switch view = findViewById(id);
        view.setChecked(PreferenceStore.getBoolean(key, true));
        view.setOnCheckedChangeListener((button, checked) -> {
            // The listener runs after the change, so all three off means this click unchecked the
            // last one. The initial setChecked runs before the listener is attached, so by the
            // first call upSwitch, downSwitch and totalSwitch are all assigned.
            if (!upSwitch.isChecked() && !downSwitch.isChecked() && !totalSwitch.isChecked()) {
                // Re-checking fires this listener again with checked true, which stores the key as
                // true and restarts the meters before the refusal kind is handled.
                button.setChecked(true);
                new AppSettingsClickListener(this, refusal).onClick(button);
                return;
            }
            PreferenceStore.putBoolean(key, checked);
            restartRunningMeters();
        });
        return view;
    }

    /** Today's Wi-Fi or mobile usage in the notification; it needs usage access. */
    private void bindDailyUsage(int id, String key) {
        Switch view = findViewById(id);
        view.setChecked(PreferenceStore.getBoolean(key, false));
        view.setOnCheckedChangeListener((button, checked) -> {
            if (checked && !hasUsageAccess()) {
                // Unchecking fires the listener again with false, so the key stays false until
                // access is granted and onActivityResult re-checks the remembered switch.
                button.setChecked(false);
                usageSwitchWaiting = view;
                new AlertDialog.Builder(this)
                        .setMessage(R.string.usage_access_message)
                        .setPositiveButton(R.string.usage_access_allow, new UsageAccessDialogListener(this, 1))
                        .setNegativeButton(R.string.usage_access_cancel, new UsageAccessDialogListener(this, 0))
                        .show();
                return;
            }
            PreferenceStore.putBoolean(key, checked);
            restartRunningMeters();
        });
    }

    private boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        // Any mode other than MODE_ALLOWED, such as ignored or default, counts as no access.
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** A running meter rereads its settings when it is started again. */
    private void restartRunningMeters() {
        // Only meters already running are restarted; a stopped floating window or an off
        // notification meter is left alone.
        if (FloatingWindow.isRunning) {
            startService(new Intent(this, FloatingWindow.class));
        }
        if (notificationSwitch.isChecked()) {
            startForegroundService(new Intent(this, NetworkSpeedService.class));
        }
    }
}
