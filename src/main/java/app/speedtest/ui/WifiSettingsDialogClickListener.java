/*
 * Handles buttons in a dialog shown by WiFiStrengthActivity, choosing by action code; every branch
 * plays the slide animation and dismisses the dialog. Code 0 brings up WiFi, through the system
 * WiFi panel on API 29 and later or by switching WifiManager on below that, then starts the timer.
 * Code 1 only starts the timer, code 2 opens location settings, and any other code just closes the
 * dialog.
 */
package app.speedtest.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.WiFiStrengthActivity;

public final class WifiSettingsDialogClickListener implements View.OnClickListener {
    public final WiFiStrengthActivity activity;
    public final Dialog dialog;
    public final int action;

    public WifiSettingsDialogClickListener(final WiFiStrengthActivity activity, final Dialog dialog, final int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            default: {
                view.startAnimation(activity.slideAnimation);
                dialog.dismiss();
                return;
            }
            case 2: {
                view.startAnimation(activity.slideAnimation);
                // A device with no activity for location settings gets a toast instead of a crash;
                // the dialog is dismissed either way.
                try {
                    activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }
                catch (ActivityNotFoundException aNFE) {
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.no_configuracion_gps), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                view.startAnimation(activity.slideAnimation);
                // The timer length is read from activity.timerDurationMs at click time.
                activity.startTimer(activity.timerDurationMs);
                dialog.dismiss();
                return;
            }
            case 0: {
                view.startAnimation(activity.slideAnimation);
                // From API 29 the WiFi panel is opened for a result with request code 1; below
                // that, WiFi is enabled directly, and only if it is off.
                if (Build.VERSION.SDK_INT >= 29) {
                    activity.startActivityForResult(new Intent("android.settings.panel.action.WIFI"), 1);
                }
                else {
                    final WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService("wifi");
                    if (!wifiManager.isWifiEnabled()) {
                        wifiManager.setWifiEnabled(true);
                    }
                }
                activity.startTimer(activity.timerDurationMs);
                dialog.dismiss();
            }
        }
    }
}
