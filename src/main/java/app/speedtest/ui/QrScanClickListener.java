/*
 * Click listener for the QR scan screen, where the kind set at construction picks the action.
 */
package app.speedtest.ui;

import android.content.Intent;
import android.view.View;

import com.torvenix.speedtest.wifimonitor.activity.QrScanActivity;

public final class QrScanClickListener implements View.OnClickListener {
    public final QrScanActivity activity;
    public final int kind;

    public QrScanClickListener(QrScanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                activity.codeScanner.f();
                return;
            default:
                // Any kind but 0 opens the system picker for images. The chosen image comes back
                // to the activity's onActivityResult under request code 100, so that handler has
                // to check the same code.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 100);
        }
    }

}
