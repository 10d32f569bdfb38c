package com.torvenix.speedtest.wifimonitor.activity;

import app.base.ActivityHolder;

/**
 * Opened from the main screen; its screen joins with its own issue.
 */
public class WifiSecurityActivity extends ActivityHolder {
}
