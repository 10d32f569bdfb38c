/*
 * Refreshes WiFi info in WiFiStrengthActivity on every tick of a 60-second countdown, and at the
 * end refreshes once more and starts the activity's strengthTimer again.
 */
package app.speedtest.ui;

import android.os.CountDownTimer;

import com.torvenix.speedtest.wifimonitor.activity.WiFiStrengthActivity;

public final class StrengthTimer extends CountDownTimer {
    public final WiFiStrengthActivity activity;

    /**
     * The tick interval comes from the caller; the total is fixed at 60,000 ms.
     */
    public StrengthTimer(final WiFiStrengthActivity activity, final long countDownInterval) {
        super(60000L, countDownInterval);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.updateWifiInfo();
        activity.strengthTimer.start();
    }

    @Override
    public final void onTick(final long n) {
        this.activity.updateWifiInfo();
    }
}
