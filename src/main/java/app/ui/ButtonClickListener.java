/*
 * Click handler shared by SplashScreen buttons, with the action code choosing the effect: 0 opens
 * the system developer settings, 1 closes the developer dialog and then runs the device security
 * check, and any other code opens this app's Play Store page.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvenix.speedtest.wifimonitor.SplashScreen;

public final class ButtonClickListener implements View.OnClickListener {
    final public SplashScreen screen;
    public final int action;

    public ButtonClickListener(SplashScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                screen.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                break;
            case 1:
                screen.developerDialog.dismiss();
                screen.checkDeviceSecurity();
                break;
            default:
                // If no app can handle the store link, the exception is caught and the click does
                // nothing.
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + screen.getPackageName());
                    screen.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException ignored) {
                }
                break;
        }
    }
}
