/*
 * Sets up the text field and two buttons. QrGenerateClickListener kind 0 handles back and kind 1
 * handles generate, which reads the text through inputText.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.torvenix.speedtest.wifimonitor.R;

import app.base.ActivityHolder;
import app.screen.ScreenHelper;
import app.speedtest.ui.QrGenerateClickListener;

/** Text in; Generate (after the interstitial gate) shows its QR code on the result screen. */
public class QrGenerateActivity extends ActivityHolder {
    public EditText inputText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.prepare(this);
        setContentView(R.layout.activity_qr_generate);
        // Kept in a public field because the generate listener receives only this activity and a
        // kind.
        inputText = findViewById(R.id.qr_input);
        findViewById(R.id.back_btn).setOnClickListener(new QrGenerateClickListener(this, 0));
        findViewById(R.id.generate_btn).setOnClickListener(new QrGenerateClickListener(this, 1));
    }
}
