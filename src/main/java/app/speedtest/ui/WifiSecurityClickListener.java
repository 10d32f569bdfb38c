/*
 * Handles clicks in WifiSecurityActivity: action 0 starts ScanProcess with the clicked view, and
 * any other action goes back.
 */
package app.speedtest.ui;

import android.view.View;

import com.torvenix.speedtest.wifimonitor.activity.WifiSecurityActivity;

public final class WifiSecurityClickListener implements View.OnClickListener {
    public final WifiSecurityActivity activity;
    /**
     * Fixed at construction; only 0 is distinct, and every other value behaves the same.
     */
    public final int action;

    public WifiSecurityClickListener(final WifiSecurityActivity activity, final int action) {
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
                activity.ScanProcess(view);
            }
        }
    }
}
