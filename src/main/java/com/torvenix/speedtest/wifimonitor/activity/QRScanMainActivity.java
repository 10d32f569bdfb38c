/*
 * Hub screen for QR features. After ScreenHelper.prepare and the layout, each of the three buttons
 * gets a QrScanMainClickListener, with kinds 0 to 2 in the order scan, back, generate.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.os.Bundle;

import com.torvenix.speedtest.wifimonitor.R;

import app.base.ActivityHolder;
import app.screen.ScreenHelper;
import app.speedtest.ui.QrScanMainClickListener;

/** The QR hub: scan a code (camera or gallery) or generate one. */
public class QRScanMainActivity extends ActivityHolder {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ScreenHelper.prepare is called before the layout is set, as on the other QR screens.
        ScreenHelper.prepare(this);
        setContentView(R.layout.activity_qrscan_main);
        findViewById(R.id.scan_qr).setOnClickListener(new QrScanMainClickListener(this, 0));
        findViewById(R.id.back_btn).setOnClickListener(new QrScanMainClickListener(this, 1));
        findViewById(R.id.generate_qr).setOnClickListener(new QrScanMainClickListener(this, 2));
    }
}
