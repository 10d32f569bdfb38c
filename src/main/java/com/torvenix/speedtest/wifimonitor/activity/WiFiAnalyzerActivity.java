package com.torvenix.speedtest.wifimonitor.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.torvenix.speedtest.wifimonitor.R;

import app.ads.AdsManager;

import app.base.ActivityHolder;

import app.speedtest.ui.AnalyzerClickListener;

import app.screen.ScreenHelper;

/**
 * Menu screen with a back button and four option tiles. The enter transition is set in onCreate
 * and the exit one only in onBackPressed.
 */
public class WiFiAnalyzerActivity extends ActivityHolder {
    public Animation slideAnimation;
    public LinearLayout addNetworkLayout;
    public LinearLayout wifiHotspotLayout;
    public LinearLayout generatePasswordLayout;
    public LinearLayout wifiInformationLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wi_fi_analyzer);

        AdsManager.getInstance(this).showNativeWithRecord(
                findViewById(R.id.la_ll_AdContainer),
                AdsManager.admobNativeId,
                AdsManager.facebookNativeUnitId
        );
        AdsManager.getInstance(this).showBannerByType(
                findViewById(R.id.la_ll_BannerContainer),
                AdsManager.admobBannerId,
                AdsManager.facebookBannerId,
                AdsManager.admobNativeId,
                AdsManager.facebookNativeBannerUnitId
        );

        // Paired with ScreenHelper.onExit in onBackPressed. Leaving the screen any other way does
        // not call onExit from this class.
        ScreenHelper.prepare(this);
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        wifiInformationLayout = findViewById(R.id.wifi_information);
        generatePasswordLayout = findViewById(R.id.generetePasseord);
        addNetworkLayout = findViewById(R.id.addnetwork);
        wifiHotspotLayout = findViewById(R.id.wifi_hotspot);


        // These listeners differ only by their int argument, so each view needs its own distinct
        // number; 0 belongs to the back button.
        findViewById(R.id.back_btn).setOnClickListener(new AnalyzerClickListener(this, 0));
        addNetworkLayout.setOnClickListener(new AnalyzerClickListener(this, 1));
        generatePasswordLayout.setOnClickListener(new AnalyzerClickListener(this, 2));
        wifiInformationLayout.setOnClickListener(new AnalyzerClickListener(this, 3));
        wifiHotspotLayout.setOnClickListener(new AnalyzerClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        // The back navigation runs first, then the exit transition is set.
        super.onBackPressed();
        ScreenHelper.onExit(this);
    }

}
