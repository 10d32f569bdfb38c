/*
 * Scans the local network on a background thread started from onCreate. scanSubnet works out a
 * range of at most a /24 from the Wi-Fi DhcpInfo, reads the ARP table once and pings each host
 * address through a 32-thread pool. It then switches to the main thread to fill the count label
 * and a HistoryAndDevicesAdapter, which gets two parallel lists: devices and, at the same index, a
 * display name or null.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.speedtest.wifimonitor.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.base.ActivityHolder;
import app.screen.ScreenHelper;
import models.DeviceEntry;
import ui.adapters.HistoryAndDevicesAdapter;

/**
 * Who is on my Wi-Fi: sweeps the subnet of the Wi-Fi connection (WifiManager's DhcpInfo, at most a
 * /24 around this device) and lists every address that answers, with its MAC from the ARP table.
 */
public class WhoIsOnWifiActivity extends ActivityHolder {
    public RecyclerView devicesList;
    public TextView deviceCount;
    public ProgressBar scanProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.prepare(this);
        setContentView(R.layout.activity_who_is_on_wifi);
        devicesList = findViewById(R.id.devices_list);
        deviceCount = findViewById(R.id.device_count);
        scanProgress = findViewById(R.id.scan_progress);
        devicesList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back_btn).setOnClickListener(view -> onBackPressed());
        // The sweep blocks on reachability checks, so it runs on its own thread instead of the
        // main thread.
        new Thread(this::scanSubnet).start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ScreenHelper.onExit(this);
    }

    /** Runs off the main thread; shows the devices found when done. */
    public void scanSubnet() {
        ArrayList devices = new ArrayList();
        ArrayList names = new ArrayList();
        DhcpInfo dhcp = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getDhcpInfo();
        // With no Wi-Fi info or no address, both lists stay empty and the screen reports zero
        // devices.
        if (dhcp != null && dhcp.ipAddress != 0) {
            // DhcpInfo holds addresses in little-endian order.
            int own = Integer.reverseBytes(dhcp.ipAddress);
            int gateway = Integer.reverseBytes(dhcp.gateway);
            int mask = Integer.reverseBytes(dhcp.netmask) | 0xFFFFFF00;
            int network = own & mask;
            // The table is read before the pings, so it holds only the entries present then; a
            // device that answers without one gets a null MAC.
            Map<String, String> arp = readArpTable();
            ExecutorService pool = Executors.newFixedThreadPool(32);
            List<Future<InetAddress>> answers = new ArrayList<>();
            for (int host = network + 1; host < (network | ~mask); host++) {
                byte[] address = {(byte) (host >>> 24), (byte) (host >>> 16), (byte) (host >>> 8), (byte) host};
                answers.add(pool.submit(() -> {
                    InetAddress inet = InetAddress.getByAddress(address);
                    // Each task waits up to 300 ms and yields null when the host does not answer.
                    return inet.isReachable(300) ? inet : null;
                }));
            }
            for (int i = 0; i < answers.size(); i++) {
                InetAddress inet;
                try {
                    // An exception from a task counts as no answer.
                    inet = answers.get(i).get();
                } catch (Exception e) {
                    inet = null;
                }
                if (inet == null) continue;
                String ip = inet.getHostAddress();
                devices.add(new DeviceEntry(ip, arp.get(ip), getString(R.string.unknown)));
                // Futures were added in host order, so index i maps back to host network + 1 + i.
                int host = network + 1 + i;
                // Keeps names aligned with devices: the device model for this device's own
                // address, the router label for the gateway, and null otherwise.
                names.add(host == own ? Build.MODEL : host == gateway ? getString(R.string.router) : null);
            }
            pool.shutdown();
        }
        runOnUiThread(() -> {
            scanProgress.setVisibility(ProgressBar.GONE);
            deviceCount.setText(getString(R.string.devices_found, devices.size()));
            devicesList.setAdapter(new HistoryAndDevicesAdapter(devices, this, names));
        });
    }

    /** IP to MAC from /proc/net/arp; empty where the table cannot be read. */
    public static Map<String, String> readArpTable() {
        Map<String, String> table = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            // Skips the header row.
            reader.readLine();
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+");
                // Column 3 holds the hardware address; rows whose address is all zeros are left
                // out.
                if (parts.length > 3 && !parts[3].equals("00:00:00:00:00:00")) table.put(parts[0], parts[3]);
            }
        } catch (Exception ignored) {
        }
        return table;
    }
}
