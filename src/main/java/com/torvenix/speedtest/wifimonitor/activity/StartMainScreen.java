/*
 * The main menu screen. It shows the ads, loads the push animation and gives each tile and drawer
 * item a MainMenuClickListener with its own mode number. A shared Handler posts one
 * NetworkStatsUpdater at once, and after a second posts trafficRunnable, using the TrafficStats
 * totals taken in onCreate as the starting point. If the device reports those totals as
 * unsupported, a dialog is shown instead. onRestart relaunches the screen, onDestroy clears the
 * handler, and a result for request code 123 shows an interstitial or asks again.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.torvenix.speedtest.wifimonitor.R;

import app.ads.AdsManager;

import app.actions.DelayedActionRunnable;

import app.base.ActivityHolder;

import app.permissions.PermissionUtils;

import app.screen.ScreenHelper;

import app.speedtest.ui.MainMenuClickListener;
import app.speedtest.ui.NetworkStatsUpdater;

public class StartMainScreen extends ActivityHolder {
    public Animation pushAnimation;
    public TextView connectionTypeText;
    public TextView downloadDataText;
    public TextView uploadDataText;
    public TextView speedTestDownloadText;
    public TextView speedTestUploadText;
    public LinearLayout wifiListButton;
    public LinearLayout signalStrengthButton;
    public LinearLayout wifiAnalyzerButton;
    public LinearLayout speedTestButton;
    public LinearLayout whoWifiButton;
    public LinearLayout qrScanButton;
    public LinearLayout securityCheckButton;
    public String[] permissions;
    public ImageView openDrawerButton;
    public DrawerLayout drawerLayout;
    public LinearLayout drawerSettingButton;
    public LinearLayout shareButton;
    public LinearLayout rateUsButton;
    public LinearLayout privacyPolicyButton;
    public String pendingStatus = "";
    public String pendingSpeed = "";
    public ImageView settingButton;
    /**
     * Replaced in onCreate. Both NetworkStatsUpdater posts go through this instance, so
     * onDestroy's removeCallbacksAndMessages clears them both.
     */
    public Handler handler = new Handler();
    /**
     * Starting totals of received and sent bytes. They are stored as doubles, and
     * TrafficStats.UNSUPPORTED (-1) still compares equal after widening to -1.0.
     */
    public double lastRxBytes = 0.0D;
    public double lastTxBytes = 0.0D;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ScreenHelper.onExit(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.startmain_screen);
        ScreenHelper.prepare(this);
        AdsManager.getInstance(this).showAdByType(findViewById(R.id.la_ll_AdContainer1), AdsManager.getInstance(this).bannerType, AdsManager.admobNativeId, AdsManager.facebookNativeUnitId, AdsManager.facebookBannerId, AdsManager.admobBannerId);
        AdsManager.getInstance(this).showCollapsibleBanner(findViewById(R.id.bannercallpsimageload), this, AdsManager.admobBannerId, findViewById(R.id.bannerLay), findViewById(R.id.viewBanner));
        this.pushAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        // The permission set requested by this screen. onRequestPermissionsResult re-requests this
        // same array after a denial that the system may still ask about.
        this.permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        openDrawerButton = this.findViewById(R.id.open_drawer);
        wifiListButton = this.findViewById(R.id.wifi_list);
        signalStrengthButton = this.findViewById(R.id.SignalStrength);
        securityCheckButton = this.findViewById(R.id.wifisecuritycheck);
        drawerLayout = this.findViewById(R.id.drawer);
        qrScanButton = this.findViewById(R.id.qrscan);
        speedTestButton = this.findViewById(R.id.speedtest);
        whoWifiButton = this.findViewById(R.id.whowifi_main);
        settingButton = this.findViewById(R.id.setting);
        wifiAnalyzerButton = this.findViewById(R.id.wifianalyzer);
        connectionTypeText = this.findViewById(R.id.connectiontype);
        downloadDataText = this.findViewById(R.id.download_data);
        uploadDataText = this.findViewById(R.id.upload_data);
        speedTestDownloadText = this.findViewById(R.id.spdtstdownlod);
        speedTestUploadText = this.findViewById(R.id.spdtstupload);
        drawerSettingButton = this.findViewById(R.id.drawersetting);
        shareButton = this.findViewById(R.id.share);
        rateUsButton = this.findViewById(R.id.rateus);
        privacyPolicyButton = this.findViewById(R.id.privacypolicy);

        this.drawerSettingButton.setOnClickListener(new MainMenuClickListener(this, 5));
        this.shareButton.setOnClickListener(new MainMenuClickListener(this, 6));
        this.rateUsButton.setOnClickListener(new MainMenuClickListener(this, 7));
        this.privacyPolicyButton.setOnClickListener(new MainMenuClickListener(this, 8));
        this.qrScanButton.setOnClickListener(new MainMenuClickListener(this, 9));
        this.speedTestButton.setOnClickListener(new MainMenuClickListener(this, 10));
        this.wifiAnalyzerButton.setOnClickListener(new MainMenuClickListener(this, 11));
        this.securityCheckButton.setOnClickListener(new MainMenuClickListener(this, 12));
        this.signalStrengthButton.setOnClickListener(new MainMenuClickListener(this, 0));
        this.whoWifiButton.setOnClickListener(new MainMenuClickListener(this, 1));
        this.settingButton.setOnClickListener(new MainMenuClickListener(this, 2));
        this.openDrawerButton.setOnClickListener(new MainMenuClickListener(this, 3));
        this.wifiListButton.setOnClickListener(new MainMenuClickListener(this, 4));

        handler = new Handler();
        // Mode 0 runs as soon as the queue reaches it, without the one-second delay that
        // trafficRunnable gets.
        handler.post(new NetworkStatsUpdater(this,0));

        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTxBytes = TrafficStats.getTotalTxBytes();
        // If either total is unsupported, trafficRunnable is never scheduled and the dialog is
        // shown instead.
        if (lastRxBytes == TrafficStats.UNSUPPORTED || lastTxBytes == TrafficStats.UNSUPPORTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Uh Oh!");
            builder.setMessage("Your device does not support traffic stat monitoring.");
            builder.show();
        } else {
            handler.postDelayed(trafficRunnable, 1000);
        }
    }

    /**
     * Initialised when the object is built, before onCreate, with this screen captured. The same
     * instance is reused for the delayed post.
     */
    public final NetworkStatsUpdater trafficRunnable = new NetworkStatsUpdater(this,1);

    @Override
    public final void onRestart() {
        Bundle savedInstanceState = new Bundle();
        this.onSaveInstanceState(savedInstanceState);
        Intent restartIntent = new Intent(this, this.getClass());
        restartIntent.putExtra("saved_state", savedInstanceState);
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(restartIntent);
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // The 1-second updates stop with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 123) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AdsManager.getInstance(StartMainScreen.this).showInterstitial(StartMainScreen.this, new DelayedActionRunnable(this,9), AdsManager.extraCount);
            } else if (shouldShowRequestPermissionRationale(this.permissions[0])) {
                // A denial the system may still ask about asks again with the same code; once the
                // user has refused for good, nothing is asked until the tile is tapped again.
                PermissionUtils.requestPermissions(StartMainScreen.this, this.permissions, 123);
            }
        }
    }
}
