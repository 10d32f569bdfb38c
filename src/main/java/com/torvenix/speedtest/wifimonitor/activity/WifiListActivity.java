/*
 * Shows the phone's current Wi-Fi connection and a list of nearby networks from the platform's
 * scan results. onCreate inflates the layout and checks that each required view exists. It then
 * builds the binding, starts the banner and registers a receiver for scan-result broadcasts.
 * onResume fills in the connected network's name and signal percentage, asks for Wi-Fi to be
 * switched on when it is off, shows a loading placeholder and starts a background action.
 * updateScanResults rebuilds the shared network list from the latest scan, labels each entry by
 * security type and puts a new adapter on the list, which hides the placeholder again. The
 * receiver is registered in onCreate and unregistered in onDestroy, and every view access goes
 * through the binding that onCreate sets.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvenix.speedtest.wifimonitor.R;

import app.ads.AdsManager;

import app.base.ActivityHolder;
import app.base.BackClickListener;
import base.WifiScanReceiver;

import hiennguyen.me.circleseekbar.CircleSeekBar;

import java.util.ArrayList;

import adapters.WifiNetworkAdapter;

import databinding.WifiListBinding;

import models.WifiNetwork;

import callbacks.ScanCallbacks;
import callbacks.RunAction;

import app.screen.ScreenHelper;

import com.bumptech.glide.c_2;

/**
 * The activity hands itself to the scan receiver, the network adapter, the back-button listener
 * and the background action, so those objects work on this instance's fields and binding.
 */
public class WifiListActivity extends ActivityHolder implements ScanCallbacks {
    /**
     * Text for the status label; onResume sets it to the connected string when Wi-Fi is up, and it
     * is also shown in the info line when no connection info is available.
     */
    public String connectionStatus;
    /**
     * Created once in the constructor and never replaced, so it is never null; updateScanResults
     * clears and refills it, and the adapter it builds is given this same list.
     */
    public final ArrayList wifiNetworks;
    public WifiNetworkAdapter adapter;
    /**
     * Assigned only on the success path of onCreate; if a required view is missing, onCreate
     * throws before this is set.
     */
    public WifiListBinding binding;
    /**
     * Refreshed from the Wi-Fi manager on each onResume while Wi-Fi is enabled and connected, and
     * read there for the SSID and RSSI.
     */
    public WifiInfo connectionInfo;
    /**
     * Taken from the application context in onCreate, so it is null until then; onResume and
     * updateScanResults dereference it directly.
     */
    public WifiManager wifiManager;
    /**
     * Kept in a field so that onDestroy can unregister the same instance that onCreate registered.
     */
    public WifiScanReceiver scanReceiver;
    /** Whether the Wi-Fi panel was opened already; closed with Wi-Fi off, it is not reopened. */
    public boolean wifiPanelOpened;

    // Converts a Wi-Fi frequency in MHz to its channel number.
    public static int frequencyToChannel(int frequency) {
        // 2484 MHz sits outside the 5 MHz spacing of the other 2.4 GHz channels, so it is matched
        // exactly before the general formula runs.
        if (frequency == 2484) {
            return 14;
        }
        // 2.4 GHz channels are 5 MHz apart from a 2407 base: 2412 gives (2412-2407)/5 = 1 and 2462
        // gives 11; integer division drops any remainder, so 2414 also gives 1.
        if (frequency < 2484) {
            return (frequency - 2407) / 5;
        }
        // The 4.9 GHz band counts from a 4000 base: 4920 gives (4920-4000)/5 = 184. It is tested
        // before the 5 GHz branch, which would otherwise catch these values.
        if (frequency >= 4910 && frequency <= 4980) {
            return (frequency - 4000) / 5;
        }
        // 5 GHz channels count from 5000: 5180 gives (5180-5000)/5 = 36 and 5745 gives 149.
        if (frequency < 5925) {
            return (frequency - 5000) / 5;
        }
        // 5935 MHz is matched exactly because the 6 GHz formula below would give (5935-5950)/5 =
        // -3 for it.
        if (frequency == 5935) {
            return 2;
        }
        // 6 GHz channels count from 5950: 5955 gives (5955-5950)/5 = 1 and 6115 gives 33.
        if (frequency <= 45000) {
            return (frequency - 5950) / 5;
        }
        // 60 GHz channels are 2160 MHz wide from a 56160 base: 58320 gives 1 and 60480 gives
        // (60480-56160)/2160 = 2.
        if (frequency >= 58320 && frequency <= 70200) {
            return (frequency - 56160) / 2160;
        }
        // Reached only for frequencies above 45000 that fall outside 58320 to 70200, so 0 means no
        // channel was matched.
        return 0;
    }

    /**
     * Runs before onCreate, so the list exists before any callback can touch it.
     */
    public WifiListActivity() {
        this.connectionStatus = String.valueOf(R.string.not_connected);
        this.wifiNetworks = new ArrayList();
    }

    public final void updateScanResults() {
        // Clearing first means each call replaces the previous scan instead of appending to it,
        // and networks that were not seen again drop out.
        this.wifiNetworks.clear();
        // getScanResults returns the results the platform holds from its last completed scan;
        // calling this does not itself start a scan.
        for (ScanResult scanResult : this.wifiManager.getScanResults()) {
            String str = scanResult.capabilities;
            Log.d("WPSANALYZER_WifiListActivity", scanResult.SSID + " capabilities : " + str);
            // WPA2 must be tested before WPA, because any capability string containing "WPA2" also
            // contains "WPA". A value such as "[WPA2-PSK-CCMP][ESS]" is labelled WPA2, while
            // "[WPA-PSK-TKIP][ESS]" falls to the next branch.
            if (str.contains("WPA2")) {
                this.wifiNetworks.add(new WifiNetwork(scanResult.channelWidth, scanResult.level, scanResult.SSID, "WPA2", scanResult.BSSID));
            } else if (str.contains("WPA")) {
                this.wifiNetworks.add(new WifiNetwork(scanResult.channelWidth, scanResult.level, scanResult.SSID, "WPA", scanResult.BSSID));
            } else if (str.contains("WEP")) {
                this.wifiNetworks.add(new WifiNetwork(scanResult.channelWidth, scanResult.level, scanResult.SSID, "WEP", scanResult.BSSID));
            } else {
                // Any capability string without WPA or WEP, such as "[ESS]", ends up here, so each
                // scan result gets exactly one label and one list entry.
                this.wifiNetworks.add(new WifiNetwork(scanResult.channelWidth, scanResult.level, scanResult.SSID, "Open", scanResult.BSSID));
            }
        }
        // A new layout manager and a new adapter are attached on every call, so the list is
        // rebuilt from the refilled list rather than updated in place.
        this.binding.availableWifiNetworksRv.setLayoutManager(new LinearLayoutManager(this));
        this.binding.availableWifiNetworksRv.setDrawingCacheEnabled(true);
        // The adapter receives the same list object held in the field, not a copy made here.
        WifiNetworkAdapter wifiNetworkAdapter = new WifiNetworkAdapter(this.wifiNetworks, this);
        Log.d("WPSANALYZER_WifiListActivity", "scanFailure: " + this.wifiNetworks.size());
        this.binding.availableWifiNetworksRv.setAdapter(wifiNetworkAdapter);
        // This hides the loading placeholder that onResume shows.
        this.binding.loaddata.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, then ScreenHelper.onExit is called with this activity.
        super.onBackPressed();
        ScreenHelper.onExit(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.prepare(this);
        // Inflated with no parent and not attached, so the root view can be passed to
        // setContentView once the checks below pass.
        View inflate=getLayoutInflater().inflate(R.layout.wifi_list_activity, null, false);
        // i always holds the ID of the view looked up last. When any lookup returns null, control
        // drops out of the nesting to the throw at the end, which reports that ID.
        int   i = R.id.available_main;
        // Some lookups are only checked for presence and never kept; the views that are kept are
        // passed to the binding constructor further down.
        if(c_2.y(inflate, R.id.available_main)!=null){
            i = R.id.available_main5;
            if(c_2.y(inflate, R.id.available_main5)!=null){
                i = R.id.available_main6;
                if(c_2.y(inflate, R.id.available_main6)!=null){
                    i = R.id.available_wifi_networks_rv;
                    // This branch is reversed: a null result leaves the empty block, falls through
                    // to the throw and reports the list view's ID.
                    RecyclerView recyclerView=(RecyclerView) c_2.y(inflate, R.id.available_wifi_networks_rv);
                    if(recyclerView==null){

                    }else{
                        i = R.id.available_wifi_top_card_label;
                        if(c_2.y(inflate, R.id.available_wifi_top_card_label)!=null){
                            i = R.id.available_wifi_top_card_label2;
                            if(c_2.y(inflate, R.id.available_wifi_top_card_label2)!=null){
                                i = R.id.available_wifi_top_card_label3;
                                if(c_2.y(inflate, R.id.available_wifi_top_card_label3)!=null){
                                    i = R.id.available_wifi_top_card_label4;
                                    if(c_2.y(inflate, R.id.available_wifi_top_card_label4)!=null){
                                        i = R.id.available_wifi_top_card_label5;
                                        if(c_2.y(inflate, R.id.available_wifi_top_card_label5)!=null){
                                            i = R.id.available_wifi_top_card_label6;
                                            if(c_2.y(inflate, R.id.available_wifi_top_card_label6)!=null){
                                                i = R.id.back_btn;
                                                ImageView backbtn=(ImageView) c_2.y(inflate, R.id.back_btn);
                                                if(backbtn!=null){
                                                    i = R.id.bannerLay;
                                                    FrameLayout bannerLay =(FrameLayout) c_2.y(inflate, R.id.bannerLay);
                                                    if(bannerLay!=null){
                                                        i = R.id.bannercallpsimageload;
                                                        ImageView bannercallpsimageload=(ImageView) c_2.y(inflate, R.id.bannercallpsimageload);
                                                        if(bannercallpsimageload!=null){
                                                            i = R.id.connted_main;
                                                            if(c_2.y(inflate, R.id.connted_main)!=null){
                                                                i = R.id.left_bg;
                                                                ImageView leftbg=(ImageView) c_2.y(inflate, R.id.left_bg);
                                                                if(leftbg!=null){
                                                                    i = R.id.left_bgs;
                                                                    ImageView leftbgs=(ImageView) c_2.y(inflate, R.id.left_bgs);
                                                                    if(leftbgs!=null){
                                                                        i = R.id.left_bgs2;
                                                                        ImageView leftbgs2=(ImageView) c_2.y(inflate, R.id.left_bgs2);
                                                                        if(leftbgs2!=null){
                                                                            i = R.id.left_bgs3;
                                                                            ImageView leftbgs3=(ImageView) c_2.y(inflate, R.id.left_bgs3);
                                                                            if(leftbgs3!=null){
                                                                                i = R.id.left_bgs4;
                                                                                ImageView leftbgs4=(ImageView) c_2.y(inflate, R.id.left_bgs4);
                                                                                if(leftbgs4!=null){
                                                                                    i = R.id.left_bgs5;
                                                                                    ImageView leftbgs5=(ImageView) c_2.y(inflate, R.id.left_bgs5);
                                                                                    if(leftbgs5!=null){
                                                                                        i = R.id.left_bgs6;
                                                                                        ImageView leftbgs6=(ImageView) c_2.y(inflate, R.id.left_bgs6);
                                                                                        if(leftbgs6!=null){
                                                                                            i = R.id.loaddata;
                                                                                            ShimmerFrameLayout loaddata=(ShimmerFrameLayout) c_2.y(inflate, R.id.loaddata);
                                                                                            if(loaddata!=null){

                                                                                                i = R.id.mainbanner;
                                                                                                if(c_2.y(inflate, R.id.mainbanner)!=null){
                                                                                                    i = R.id.mainprog;
                                                                                                    if(c_2.y(inflate, R.id.mainprog)!=null){
                                                                                                        i = R.id.network_strength;
                                                                                                        CircleSeekBar networkStrength=(CircleSeekBar) c_2.y(inflate, R.id.network_strength);
                                                                                                        if(networkStrength!=null){

                                                                                                            i = R.id.network_strength2;
                                                                                                            if(c_2.y(inflate, R.id.network_strength2)!=null){
                                                                                                                i = R.id.network_strength3;
                                                                                                                if(c_2.y(inflate, R.id.network_strength3)!=null){
                                                                                                                    i = R.id.network_strength4;
                                                                                                                    if(c_2.y(inflate, R.id.network_strength4)!=null){
                                                                                                                        i = R.id.network_strength5;
                                                                                                                        if(c_2.y(inflate, R.id.network_strength5)!=null){
                                                                                                                            i = R.id.network_strength6;
                                                                                                                            if(c_2.y(inflate, R.id.network_strength6)!=null){
                                                                                                                                i = R.id.progressBarMain;
                                                                                                                                ProgressBar progressbarmain=(ProgressBar) c_2.y(inflate, R.id.progressBarMain);
                                                                                                                                if(progressbarmain!=null){

                                                                                                                                    i = R.id.progress_main;
                                                                                                                                    TextView progressmain=(TextView) c_2.y(inflate, R.id.progress_main);
                                                                                                                                    if(progressmain!=null){

                                                                                                                                        i = R.id.titlebar;
                                                                                                                                        if(c_2.y(inflate, R.id.titlebar)!=null){
                                                                                                                                            i = R.id.viewBanner;
                                                                                                                                            View viewBanner=c_2.y(inflate, R.id.viewBanner);
                                                                                                                                            if(viewBanner!=null){

                                                                                                                                                i = R.id.wifi_connection_status;
                                                                                                                                                TextView wificonnectionstatus=(TextView) c_2.y(inflate, R.id.wifi_connection_status);
                                                                                                                                                if(wificonnectionstatus!=null){

                                                                                                                                                    i = R.id.wifi_info;
                                                                                                                                                    TextView wifi_info=(TextView) c_2.y(inflate, R.id.wifi_info);
                                                                                                                                                    if(wifi_info==null){
                                                                                                                                                    }else{
                                                                                                                                                        // Reached only when all of the lookups above
                                                                                                                                                        // returned non-null. The root is cast to
                                                                                                                                                        // RelativeLayout, so the layout's top element must
                                                                                                                                                        // be one.
                                                                                                                                                        this.binding = new WifiListBinding((RelativeLayout) inflate,recyclerView,backbtn,bannerLay,bannercallpsimageload,leftbg,leftbgs,leftbgs2,leftbgs3,leftbgs4,leftbgs5,leftbgs6,loaddata,networkStrength,progressbarmain,progressmain,viewBanner,wificonnectionstatus,wifi_info);
                                                                                                                                                        // The content view is set before the banner call
                                                                                                                                                        // below, which looks up bannerLay and viewBanner
                                                                                                                                                        // through findViewById and needs the layout
                                                                                                                                                        // attached.
                                                                                                                                                        setContentView(inflate);
                                                                                                                                                        // Mirror the decorative images for Arabic
                                                                                                                                                        if (c_2.F(this).equals("ar")) {
                                                                                                                                                            // Each image gets a 180 degree turn in its plane
                                                                                                                                                            // plus a 180 degree flip about the X axis: the first
                                                                                                                                                            // maps (x, y) to (-x, -y), the second flips y back,
                                                                                                                                                            // so the result is a left-right mirror.
                                                                                                                                                            this.binding.leftBg.setRotation(180.0f);
                                                                                                                                                            this.binding.leftBg.setRotationX(180.0f);
                                                                                                                                                            this.binding.leftBgs.setRotationX(180.0f);
                                                                                                                                                            this.binding.leftBgs.setRotation(180.0f);
                                                                                                                                                            this.binding.leftBgs2.setRotation(180.0f);
                                                                                                                                                            this.binding.leftBgs2.setRotationX(180.0f);
                                                                                                                                                            this.binding.leftBgs3.setRotation(180.0f);
                                                                                                                                                            this.binding.leftBgs3.setRotationX(180.0f);
                                                                                                                                                            this.binding.leftBgs4.setRotation(180.0f);
                                                                                                                                                            this.binding.leftBgs4.setRotationX(180.0f);
                                                                                                                                                            this.binding.leftBgs5.setRotation(180.0f);
                                                                                                                                                            this.binding.leftBgs5.setRotationX(180.0f);
                                                                                                                                                            this.binding.leftBgs6.setRotation(180.0f);
                                                                                                                                                            this.binding.leftBgs6.setRotationX(180.0f);
                                                                                                                                                        }
                                                                                                                                                        // The collapsible banner gets the image view from
                                                                                                                                                        // the binding and both container views by ID,
                                                                                                                                                        // together with the banner ID from AdsManager.
                                                                                                                                                        AdsManager.getInstance(this).showCollapsibleBanner(this.binding.bannercallpsimageload, this, AdsManager.admobBannerId, findViewById(R.id.bannerLay), findViewById(R.id.viewBanner));
                                                                                                                                                        Log.e("WPSANALYZER_WifiListActivity", "onCreate: " + AdsManager.admobBannerId);
                                                                                                                                                        // The back button gets its own listener object,
                                                                                                                                                        // built with this activity and the value 12.
                                                                                                                                                        this.binding.backBtn.setOnClickListener(new BackClickListener(this, 12));
                                                                                                                                                        // Fetched through the application context rather
                                                                                                                                                        // than the activity, and stored for use in onResume
                                                                                                                                                        // and updateScanResults.
                                                                                                                                                        this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                                                                                                                                        // The receiver listens for the platform's
                                                                                                                                                        // SCAN_RESULTS broadcast and is stored in the field
                                                                                                                                                        // in the same expression, so onDestroy can
                                                                                                                                                        // unregister it.
                                                                                                                                                        registerReceiver(scanReceiver = new WifiScanReceiver(this, 5), new IntentFilter("android.net.wifi.SCAN_RESULTS"));
                                                                                                                                                        // Returning here skips the throw below, which runs
                                                                                                                                                        // only when a lookup failed.
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last checked ID into a name of the form package:id/entry, so
        // the message names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Both conditions must hold before the connection details are read, so with Wi-Fi off or
        // not connected the labels keep whatever they showed before.
        if(wifiManager.isWifiEnabled()&&isWifiConnected()){
            if (this.isWifiConnected()) {
                // getString resolves the resource to display text, and this value is used both for
                // the status label and for the fallback text below.
                this.connectionStatus = getString(R.string.connected);
            }
            if (this.wifiManager != null) {
                // Read on each resume so that the name and signal reflect the current connection
                // rather than the one from the last visit.
                this.connectionInfo = this.wifiManager.getConnectionInfo();
            }
            WifiInfo wifiInfo = this.connectionInfo;
            if (wifiInfo != null) {
                // String.valueOf turns a null SSID into the text "null" rather than throwing.
                String ssid = String.valueOf(this.connectionInfo.getSSID());
                Log.d("WPSANALYZER_WifiListActivity", "onCreate: " + this.wifiManager.getWifiState());
                this.binding.progressBarMain.setVisibility(View.VISIBLE);
                // calculateSignalLevel maps the RSSI to a level from 0 to numLevels minus 1, so
                // with 100 levels the bar and the percentage text range from 0 to 99.
                this.binding.progressBarMain.setProgress(WifiManager.calculateSignalLevel(this.connectionInfo.getRssi(), 100));
                // getSSID returns the name in double quotes when it can be read as UTF-8, so a
                // value of "HomeNet" in quotes is shown as HomeNet.
                String str = ssid.contains("\"") ? ssid.replaceAll("\"", "") : ssid;
                this.binding.wifiInfo.setText(str);
                this.binding.wifiConnectionStatus.setText(this.connectionStatus);
                TextView textView = this.binding.progressMain;
                textView.setText(WifiManager.calculateSignalLevel(this.connectionInfo.getRssi(), 100) + "%");
            } else {
                this.binding.progressBarMain.setVisibility(View.GONE);
                // With no connection info the progress bar is hidden and only the status text is
                // shown, followed by a newline.
                this.binding.wifiInfo.setText(String.format("%s\n", this.connectionStatus));
            }
        }

        // This check runs on every resume, whether or not the connection block above ran.
        if (!this.wifiManager.isWifiEnabled()) {
            // Apps can switch Wi-Fi on directly only below API 29. From API 29 onward the user is
            // asked once to enable it from the system Wi-Fi panel, opened with request code 1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                this.wifiManager.setWifiEnabled(true);
            } else if (!wifiPanelOpened) {
                // The flag is set before the panel opens, so returning from the panel with Wi-Fi
                // still off does not reopen it on the next resume of this instance.
                wifiPanelOpened = true;
                Toast.makeText(this, "Please turn on the Wi-Fi", Toast.LENGTH_SHORT).show();
                // The result of request code 1 is not handled in this activity; the next onResume
                // sees whatever Wi-Fi state the user left.
                startActivityForResult(new Intent("android.settings.panel.action.WIFI"), 1);
            }
        }
        // The placeholder is shown on every resume and stays up until updateScanResults hides it.
        this.binding.loaddata.setVisibility(View.VISIBLE);
        // A new thread is started on each resume, running an action built with this activity and
        // the value 18.
        new Thread(new RunAction(this, 18)).start();
    }

    @Override
    public final void onDestroy() {
        // The scan receiver goes with the screen.
        unregisterReceiver(scanReceiver);
        // The receiver is unregistered before super.onDestroy, while the activity is still a valid
        // context.
        super.onDestroy();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The value read from the incoming context is passed back with that same context before
        // super.attachBaseContext runs. This method runs before onCreate, so both calls take
        // effect before the layout is inflated.
        String languageStatus = c_2.F(context);
        c_2.r0(context, languageStatus);
        super.attachBaseContext(context);
    }


    public final boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo can return null, so that test comes first and short-circuits the rest.
        // The result is true only when the Wi-Fi network is both available and connected; each
        // check calls getNetworkInfo again.
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isAvailable()
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }

}
