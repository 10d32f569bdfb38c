/*
 * Click listener for the QR generate screen whose action is fixed by the kind chosen at
 * construction: 0 goes back, and any other value sends its action through an interstitial first.
 */
package app.speedtest.ui;

import android.view.View;

import com.torvenix.speedtest.wifimonitor.activity.QrGenerateActivity;

import app.actions.DelayedActionRunnable;
import app.ads.AdsManager;

public final class QrGenerateClickListener implements View.OnClickListener {
    public final QrGenerateActivity activity;
    public final int kind;

    public QrGenerateClickListener(QrGenerateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // The follow-up is a DelayedActionRunnable tagged 7 that wraps this listener,
                // handed to the ads manager together with the shared AdsManager.extraCount.
                AdsManager.getInstance(activity).showInterstitial(activity, new DelayedActionRunnable(this, 7), AdsManager.extraCount);
        }

    }

}
