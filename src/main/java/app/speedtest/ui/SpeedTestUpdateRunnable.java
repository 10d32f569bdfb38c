/*
 * Updates the upload readout during a speed test. Kind 0 shows the raw upload speed rounded to two
 * places, while any other kind swings the gauge needle and shows the speed from getMbps. It writes
 * the owner's views, so it must run on the UI thread. Its kinds are swapped compared with the
 * download runnable.
 */
package app.speedtest.ui;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.activity.SpeedTestActivity;

import app.speedtest.core.UploadResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class SpeedTestUpdateRunnable implements Runnable {
    public final UploadResult result;
    public final SpeedTestRun owner;
    public final int kind;

    public SpeedTestUpdateRunnable(SpeedTestRun owner, UploadResult result, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TextView textView = owner.uploadText;
                StringBuilder sb = new StringBuilder();
                DecimalFormat decimalFormat = (DecimalFormat) owner.clickHandler.context;
                double rawMbps = result.rawMbps;
                double finalValue = 0.0;
                try {
                    // new BigDecimal(double) keeps the exact binary value, and HALF_UP at scale 2
                    // rounds it; for example, 8.4567 becomes 8.46. NaN or infinity makes the
                    // constructor throw NumberFormatException, so finalValue stays 0.0.
                    BigDecimal bigDecimal = new BigDecimal(rawMbps);
                    finalValue = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    // a NaN or infinite speed is shown as 0
                }
                // The owner's shared DecimalFormat then formats the rounded value, so its pattern
                // decides how many digits appear.
                String format = decimalFormat.format(finalValue);
                textView.setText(sb.append(format).append(" Mbps").toString());
                return;

            default:
                // The needle rotates about its centre from SpeedTestActivity.uploadProgress to
                // downloadProgress over 100 ms at a linear rate, with both static angles read at
                // run time.
                owner.rotateAnimation = new RotateAnimation(SpeedTestActivity.uploadProgress, SpeedTestActivity.downloadProgress, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                owner.rotateAnimation.setInterpolator(new LinearInterpolator());
                owner.rotateAnimation.setDuration(100);
                owner.needleView.startAnimation(owner.rotateAnimation);
                // Unlike kind 0, this text uses getMbps and skips the two-place rounding step.
                owner.uploadText.setText(((DecimalFormat) owner.clickHandler.context).format(result.getMbps()) + " Mbps");
        }
    }
}
