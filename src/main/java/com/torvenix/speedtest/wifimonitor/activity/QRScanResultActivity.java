/*
 * Reads the three extras into fields, shows the text and renders it to a 512-pixel QR bitmap
 * through encodeQr. Each of six buttons gets a QrScanResultClickListener, and ssid, password,
 * resultText and qrBitmap are what those listeners act on.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torvenix.speedtest.wifimonitor.R;

import app.base.ActivityHolder;
import app.screen.ScreenHelper;
import app.speedtest.ui.QrScanResultClickListener;

import java.util.EnumMap;
import java.util.Map;

/**
 * Shows a scanned or entered text with its QR code, and offers copy, share and save; for a Wi-Fi
 * code also copy password and join. Extras: "ScanResult" (the text), "SSID" and "Password".
 */
public class QRScanResultActivity extends ActivityHolder {
    public String ssid;
    public String password;
    public String resultText;
    public Bitmap qrBitmap;

    /** The QR code of text, size by size pixels, or null when it can't be encoded (e.g. empty text). */
    public static Bitmap encodeQr(String text, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // The UTF-8 hint lets text outside ISO-8859-1, zxing's default, be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // The array is sized from the matrix rather than from size, since the writer can
            // return a larger matrix when the code needs more room.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row, so (x, y) sits at y * width + x; set modules
                    // are opaque black and the rest opaque white.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            // Both exception types end here, for example on empty text, and the caller treats null
            // as no image.
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.prepare(this);
        setContentView(R.layout.activity_qrscan_result);
        Intent intent = getIntent();
        resultText = intent.getStringExtra("ScanResult");
        password = intent.getStringExtra("Password");
        ssid = intent.getStringExtra("SSID");
        ((TextView) findViewById(R.id.result_text)).setText(resultText);
        qrBitmap = encodeQr(resultText, 512);
        if (qrBitmap != null) {
            ((ImageView) findViewById(R.id.qr_image)).setImageBitmap(qrBitmap);
        } else {
            // With no bitmap there is nothing to save, so the save button is hidden.
            findViewById(R.id.save_qr).setVisibility(View.GONE);
        }
        // The Wi-Fi actions appear only when an SSID extra was sent.
        findViewById(R.id.wifi_actions).setVisibility(ssid != null ? View.VISIBLE : View.GONE);
        int[] buttons = {R.id.copy_password, R.id.connect_wifi, R.id.save_qr, R.id.share_result, R.id.copy_result, R.id.back_btn};
        // Each button's index in the array is the kind its listener gets, from 0 for copy password
        // to 5 for back, so reordering the array changes what each button does.
        for (int kind = 0; kind < buttons.length; kind++) {
            findViewById(buttons[kind]).setOnClickListener(new QrScanResultClickListener(this, kind));
        }
    }
}
