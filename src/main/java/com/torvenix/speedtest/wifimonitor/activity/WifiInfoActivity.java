/*
 * Shows the current Wi-Fi connection's details as one block of "label: value" lines. onCreate
 * reads WifiInfo and DhcpInfo from WifiManager once, builds eight values, pairs them by index with
 * the string array wifi_info_labels and shows the joined text in wifi_details. The screen is not
 * refreshed while open; the back button and the system back both end in ScreenHelper.onExit.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.R;

import app.base.ActivityHolder;
import app.screen.ScreenHelper;

/** Details of the current Wi-Fi connection, from WifiInfo and DhcpInfo. */
public class WifiInfoActivity extends ActivityHolder {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.prepare(this);
        setContentView(R.layout.activity_wifi_info);
        findViewById(R.id.back_btn).setOnClickListener(view -> onBackPressed());
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        String unknown = getString(R.string.unknown);
        // The order of these values must match wifi_info_labels. WifiInfo reports the SSID wrapped
        // in quotes, so they are stripped. When getDhcpInfo returns null, the gateway and DNS rows
        // show the unknown string instead.
        String[] values = {
                info.getSSID().replace("\"", ""),
                String.valueOf(info.getBSSID()),
                Formatter.formatIpAddress(info.getIpAddress()),
                dhcp == null ? unknown : Formatter.formatIpAddress(dhcp.gateway),
                dhcp == null ? unknown : Formatter.formatIpAddress(dhcp.dns1) + ", " + Formatter.formatIpAddress(dhcp.dns2),
                info.getFrequency() + " MHz",
                String.valueOf(WifiListActivity.frequencyToChannel(info.getFrequency())),
                info.getLinkSpeed() + " Mbps",
        };
        String[] labels = getResources().getStringArray(R.array.wifi_info_labels);
        StringBuilder text = new StringBuilder();
        // The loop is bounded by the labels, so more than eight labels throws
        // ArrayIndexOutOfBoundsException, and values without a label are dropped.
        for (int i = 0; i < labels.length; i++) {
            // Each line ends with '\n'; trim removes the last one before the text is set.
            text.append(labels[i]).append(": ").append(values[i]).append('\n');
        }
        ((TextView) findViewById(R.id.wifi_details)).setText(text.toString().trim());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ScreenHelper.onExit(this);
    }
}
