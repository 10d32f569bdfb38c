package app.actions;

import android.content.Intent;

import android.widget.Button;

import com.torvenix.speedtest.wifimonitor.R;

import app.ads.InterstitialCallback;
import app.speedtest.ui.AnalyzerClickListener;
import app.speedtest.ui.QrScanMainClickListener;
import app.speedtest.ui.SpeedTestStatusRunnable;
import com.budiyev.android.codescanner.DecodeCallback;

import com.torvenix.speedtest.wifimonitor.activity.QRScanResultActivity;
import com.torvenix.speedtest.wifimonitor.activity.QrScanActivity;

import k5.Result;

/**
 * What happens after the interstitial gate (or a scanner's decode) for the holder that made it;
 * kind picks the action.
 */
public final class ActionRunnable implements InterstitialCallback, DecodeCallback {
    public final Object holder;
    public final int kind;

    public ActionRunnable(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 4: {
                // QR hub: scan opens the camera / gallery scanner.
                QrScanMainClickListener listener = (QrScanMainClickListener) holder;
                listener.activity.startActivity(new Intent(listener.activity, QrScanActivity.class));
                return;
            }
            case 6: {
                // The speed test has finished: the start button offers another run.
                Button button = (Button) ((SpeedTestStatusRunnable) holder).owner.clickHandler.data;
                button.setEnabled(true);
                button.setTextSize(16.0f);
                button.setText(R.string.restart_test);
                return;
            }
            // The analyzer menu's back arrow.
            case 7:
                ((AnalyzerClickListener) holder).activity.onBackPressed();
                return;
            default:
                return;
        }
    }

    /** Kind 5: the camera scanner read a code; a Wi-Fi code goes through showWifiResult, any other text to the result screen. */
    @Override
    public final void onDecoded(final Result result) {
        final QrScanActivity activity = (QrScanActivity) holder;
        activity.runOnUiThread(() -> {
            activity.scannedText = result.text;
            if (result.text.contains("WIFI")) {
                activity.showWifiResult(QrScanActivity.parseWifi(result.text));
                return;
            }
            activity.startActivity(new Intent(activity, QRScanResultActivity.class).putExtra("ScanResult", result.text));
            activity.finish();
        });
    }
}
