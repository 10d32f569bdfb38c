package com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen;

import app.base.ActivityHolder;

/**
 * The intro screen shown on the first start (the splash opens it; ScreenActionTask 0 leaves it
 * for the main screen). The start-up issue completes it.
 */
public class IntroActivity extends ActivityHolder {
}
