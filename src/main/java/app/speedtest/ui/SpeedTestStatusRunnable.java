/*
 * Applies status changes for a speed test run to its views, chosen by kind. Kind 0 shows the
 * server-selection message, kind 1 shows an interstitial, kind 2 shows a host location error, and
 * any other kind resets all three readouts to zero.
 */
package app.speedtest.ui;

import android.widget.Button;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.SpeedTestActivity;

import app.actions.ActionRunnable;
import app.ads.SpeedTestClickHandler;
import app.ads.AdsManager;

public final class SpeedTestStatusRunnable implements Runnable {
    public final SpeedTestRun owner;
    public final int kind;

    public SpeedTestStatusRunnable(SpeedTestRun owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The click handler's data holds the status Button and its target holds the
                // SpeedTestActivity, so both casts depend on how the handler was built.
                SpeedTestClickHandler speedTestClickHandler = owner.clickHandler;
                ((Button) speedTestClickHandler.data).setText(((SpeedTestActivity) speedTestClickHandler.target).getString(R.string.selecting_best_server_based_on_ping));
                return;
            case 1:
                AdsManager adsManager = AdsManager.getInstance((SpeedTestActivity) owner.clickHandler.target);
                // Unlike the click listeners, this call passes 0 as the third argument; its
                // callback is an ActionRunnable tagged 6 that wraps this runnable.
                adsManager.showInterstitial((SpeedTestActivity) owner.clickHandler.target, new ActionRunnable(this, 6), 0);
                return;
            // Kind 2 lowers the text size to 12, below the 13 used for the host line, before
            // showing the longer error message.
            case 2:
                ((Button) owner.clickHandler.data).setTextSize(12.0f);
                ((Button) owner.clickHandler.data).setText("There was a problem in getting Host Location. Try again later.");
                return;

            default:
                // Any other kind sets the ping, download and upload readouts back to zero values.
                owner.pingText.setText("0 ms");
                owner.downloadText.setText("0 Mbps");
                owner.uploadText.setText("0 Mbps");
        }
    }

}
