package com.torvenix.speedtest.wifimonitor;

import android.app.Application;

/**
 * The app's Application class. appCode is read by the main screen's drawer actions.
 */
public class MyApp extends Application {
    public static int appCode;
}
