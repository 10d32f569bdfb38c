/*
 * Click listener for the main QR screen: kind 1 goes back, while kind 0 and any other kind first
 * go through an interstitial from the ads manager.
 */
package app.speedtest.ui;

import android.view.View;

import com.torvenix.speedtest.wifimonitor.activity.QRScanMainActivity;

import app.actions.ActionRunnable;
import app.ads.AdsManager;

public final class QrScanMainClickListener implements View.OnClickListener {
    public final QRScanMainActivity activity;
    public final int kind;

    public QrScanMainClickListener(QRScanMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // Kind 0 and the default differ only in the callback handed over: ActionRunnable
            // tagged 4 or ScreenActionTask tagged 1, both wrapping this listener and both passing
            // AdsManager.extraCount.
            case 0 -> AdsManager.getInstance(activity).showInterstitial(activity, new ActionRunnable(this, 4), AdsManager.extraCount);

            case 1 -> activity.onBackPressed();

            default -> AdsManager.getInstance(activity).showInterstitial(activity, new ScreenActionTask(this, 1), AdsManager.extraCount);
        }
    }

}
