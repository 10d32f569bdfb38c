/*
 * Click listener for the speed test screen: kind 0 hands a ScreenActionTask tagged 2 to the ads
 * manager's interstitial together with AdsManager.extraCount, and any other kind goes back.
 */
package app.speedtest.ui;

import android.view.View;

import com.torvenix.speedtest.wifimonitor.activity.SpeedTestActivity;

import app.ads.AdsManager;

public final class SpeedTestClickListener implements View.OnClickListener {
    public final SpeedTestActivity activity;
    public final int kind;

    public SpeedTestClickListener(SpeedTestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AdsManager.getInstance(activity).showInterstitial(activity, new ScreenActionTask(this, 2), AdsManager.extraCount);
                return;
            default:
                activity.onBackPressed();
        }
    }

}
