package com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.StartMainScreen;

import app.base.ActivityHolder;

import callbacks.ClickAction;

/**
 * The intro shown on the first start (the splash opens it; ScreenActionTask 0 clears its
 * "isFirstTime" flag and opens the main screen). Once passed, later starts go on to the main
 * screen at once.
 */
public class IntroActivity extends ActivityHolder {
    public SharedPreferences prefs;

    @Override
    public void attachBaseContext(Context base) {
        com.bumptech.glide.c_2.r0(base, com.bumptech.glide.c_2.F(base));
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("FirstTimeLanguage", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("isFirstTime", true)) {
            startActivity(new Intent(this, StartMainScreen.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_intro);
        findViewById(R.id.intro_start).setOnClickListener(new ClickAction(12, this, prefs));
    }
}
