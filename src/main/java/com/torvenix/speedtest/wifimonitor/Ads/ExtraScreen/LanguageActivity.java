package com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen;

import app.base.ActivityHolder;

/** The language picker (opened from the splash and from the settings screen). */
public class LanguageActivity extends ActivityHolder {
}
