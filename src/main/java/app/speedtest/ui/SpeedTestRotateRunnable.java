/*
 * Updates the download readout during a speed test. Kind 0 swings the gauge needle and shows the
 * current speed, while any other kind shows the raw speed rounded to two places. It writes views
 * held by the owner, so it must run on the UI thread.
 */
package app.speedtest.ui;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.activity.SpeedTestActivity;

import app.speedtest.core.DownloadResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class SpeedTestRotateRunnable implements Runnable {
    public final SpeedTestRun owner;
    public final DownloadResult data;
    public final int kind;

    public SpeedTestRotateRunnable(SpeedTestRun owner, DownloadResult data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The needle turns about its own centre from SpeedTestActivity.uploadProgress to
                // downloadProgress over 100 ms at an even rate. Both angles are static fields read
                // when run executes, so their values at that moment decide the sweep.
                owner.rotateAnimation = new RotateAnimation(SpeedTestActivity.uploadProgress, SpeedTestActivity.downloadProgress, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                owner.rotateAnimation.setInterpolator(new LinearInterpolator());
                owner.rotateAnimation.setDuration(100);
                owner.needleView.startAnimation(owner.rotateAnimation);
                owner.downloadText.setText(((DecimalFormat) owner.clickHandler.context).format(data.mbps) + " Mbps");
                return;
            default:
                TextView textView = owner.downloadText;
                StringBuilder sb = new StringBuilder();
                DecimalFormat decimalFormat = (DecimalFormat) owner.clickHandler.context;
                double rawMbps = data.rawMbps;
                double rounded = 0.0;
                try {
                    // new BigDecimal(double) takes the exact binary value, and HALF_UP at scale 2
                    // then rounds it; for example, 12.3456 becomes 12.35. For NaN or infinity the
                    // constructor throws NumberFormatException, which leaves rounded at 0.0.
                    BigDecimal bigDecimal = new BigDecimal(rawMbps);
                    rounded = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    // a NaN or infinite speed is shown as 0
                }
                // The rounded number then goes through the owner's shared DecimalFormat, whose
                // pattern decides the digits finally shown.
                String format = decimalFormat.format(rounded);
                textView.setText(sb.append(format).append(" Mbps").toString());
        }
    }
}
