package com.torvenix.speedtest.wifimonitor;

import prefs.PreferenceStore;

import settings.SettingsStore;

import traffic.MeterApplication;

/**
 * The app's Application class. appCode is read by the main screen's drawer actions; the
 * preference stores are initialised here.
 */
public class MyApp extends MeterApplication {
    public static int appCode;
    /** The running application (the ads server clients read their setting through it). */
    public static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceStore.init(this);
        SettingsStore.init(this);
    }
}
