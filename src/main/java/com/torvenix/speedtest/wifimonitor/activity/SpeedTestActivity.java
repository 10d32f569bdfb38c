/*
 * Runs the speed-test screen. onCreate shows the ad, wires the history and back buttons, sets the
 * server URL on SpeedTestRunner, starts a runner thread, and gives the start button a click
 * handler with a "#.##" formatter. speedToAngle maps a speed onto a piecewise scale of 0 to 240
 * for non-negative input.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.torvenix.speedtest.wifimonitor.R;

import app.ads.AdsManager;
import app.ads.SpeedTestClickHandler;

import app.actions.DelayedActionRunnable;

import app.base.ActivityHolder;

import app.screen.ScreenHelper;

import app.speedtest.core.SpeedTestRunner;

import app.speedtest.ui.SpeedTestClickListener;

import java.text.DecimalFormat;
import java.util.HashSet;

public class SpeedTestActivity extends ActivityHolder {
    /**
     * Created empty in onCreate and holds raw, untyped elements.
     */
    public HashSet resultSet;
    /**
     * Static, so both counters are shared by every instance and outlive a recreated activity
     * within the process.
     */
    public static int uploadProgress = 0;
    public static int downloadProgress = 0;
    public SpeedTestRunner speedTestThread = null;
    public DelayedActionRunnable dbHelper;

    /**
     * Piecewise linear and continuous at each breakpoint: 1 gives 30, 10 gives 90, 30 gives 150,
     * 50 gives 180 and 100 gives 240. For example, 20 gives 90 + (10 × 3) = 120, and 75 gives 180
     * + (int)(25 × 1.2) = 210. A negative speed gives a negative angle.
     */
    public static int speedToAngle(double speed) {
        if (speed <= 1.0D) {
            return (int)(speed * 30.0D);
        } else if (speed <= 10.0D) {
            return 30 + (int)(speed * 6.0D);
        } else if (speed <= 30.0D) {
            return 90 + (int)((speed - 10.0D) * 3.0D);
        } else if (speed <= 50.0D) {
            return 150 + (int)((speed - 30.0D) * 1.5D);
        } else {
            // Speeds above 100 stay at the top of the scale.
            return speed <= 100.0D ? 180 + (int)((speed - 50.0D) * 1.2D) : 240;
        }
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ScreenHelper.onExit(this);
    }

    @Override
    public final void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        this.setContentView(R.layout.activity_speed_test);
        ScreenHelper.prepare(this);
        AdsManager.getInstance(SpeedTestActivity.this).showAdByType(findViewById(R.id.la_ll_AdContainer1), AdsManager.getInstance(SpeedTestActivity.this).bannerType, AdsManager.admobNativeId, AdsManager.facebookNativeUnitId, AdsManager.facebookBannerId, AdsManager.admobBannerId);

        ImageView history = this.findViewById(R.id.history);
        history.setOnClickListener(new SpeedTestClickListener(this,0));

        this.findViewById(R.id.back_btn).setOnClickListener(new SpeedTestClickListener(this,1));

        Button startBtn = this.findViewById(R.id.startButton);
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        startBtn.setText(this.getString(R.string.begin_test));
        this.resultSet = new HashSet();
        // The static server URL is set on the class before the runner is built and started.
        SpeedTestRunner.serverUrl = this.getString(R.string.speedtest_server_url);
        this.speedTestThread = new SpeedTestRunner();
        speedTestThread.start();
        startBtn.setOnClickListener(new SpeedTestClickHandler(this,startBtn, decimalFormat,2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume, including the one right after onCreate, starts a new runner and replaces
        // the reference held in the field.
        this.speedTestThread = new SpeedTestRunner();
        speedTestThread.start();
    }
}
