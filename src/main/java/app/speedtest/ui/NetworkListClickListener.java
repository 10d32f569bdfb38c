/*
 * Handles two kinds of click in NetworkListActivity. Action 0 goes through an AdsManager
 * interstitial, carrying this listener and the clicked view in a DeferredAction with code 20 and
 * passing AdsManager.extraCount. Any other action goes back.
 */
package app.speedtest.ui;

import android.view.View;

import com.torvenix.speedtest.wifimonitor.activity.NetworkListActivity;

import app.actions.DeferredAction;
import app.ads.AdsManager;

public final class NetworkListClickListener implements View.OnClickListener {
    public final int action;
    public final NetworkListActivity activity;

    public NetworkListClickListener(final NetworkListActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            default: {
                activity.onBackPressed();
                return;
            }
            case 0: {
                AdsManager.getInstance(activity).showInterstitial(activity, new DeferredAction(20, this, view), AdsManager.extraCount);
            }
        }
    }
}
