package com.torvenix.speedtest.wifimonitor.activity;

import android.os.Bundle;

import com.torvenix.speedtest.wifimonitor.R;

import app.base.ActivityHolder;
import app.screen.ScreenHelper;

/** The QR hub: scan a code (camera or gallery) or generate one. */
public class QRScanMainActivity extends ActivityHolder {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.prepare(this);
        setContentView(R.layout.activity_qrscan_main);
    }
}
