/*
 * Sends a click on an AddNetworkActivity view to one handler, picked by the action code fixed at
 * construction. Codes 0, 1 and 2 call DropDownArrow, ShowHidePass and onBackPressed. Code 3 goes
 * through an AdsManager interstitial instead of acting at once. Any other code calls BtnCancle,
 * and each handler that takes a view gets the clicked one.
 */
package app.speedtest.ui;

import android.view.View;

import com.torvenix.speedtest.wifimonitor.activity.AddNetworkActivity;

import app.actions.DeferredAction;
import app.ads.AdsManager;

public final class AddNetworkClickListener implements View.OnClickListener {
    public final AddNetworkActivity activity;
    public final int action;

    public AddNetworkClickListener(final AddNetworkActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 3: {
                // A DeferredAction with code 17 carries this listener and the clicked view into
                // the interstitial call, with AdsManager.extraCount as its third argument.
                AdsManager.getInstance(activity).showInterstitial(activity, new DeferredAction(17, this, view), AdsManager.extraCount);
                return;
            }
            default: {
                activity.BtnCancle(view);
                return;
            }
            case 2: {
                activity.onBackPressed();
                return;
            }
            case 1: {
                activity.ShowHidePass(view);
                return;
            }
            case 0: {
                activity.DropDownArrow(view);
                return;
            }
        }
    }
}
