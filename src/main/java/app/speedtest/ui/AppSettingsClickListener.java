/*
 * Handles clicks on AppSettingsActivity views, choosing the behavior from the action code given at
 * construction. Code 0 plays a push animation and either sends the user to the overlay-permission
 * settings screen for this package or, if drawing over other apps is already allowed, toggles the
 * floating window. Code 1 animates and goes back, code 2 opens LanguageActivity with a Language
 * extra, and every other code, including 3 and 4, shows the same short toast.
 */
package app.speedtest.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen.LanguageActivity;
import com.torvenix.speedtest.wifimonitor.activity.AppSettingsActivity;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;
    public final int action;

    public AppSettingsClickListener(final AppSettingsActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            default: {
                Toast.makeText(activity, "Can't Disable All View", Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                Toast.makeText(activity, "Can't Disable All View", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                Toast.makeText(activity, "Can't Disable All View", Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity, LanguageActivity.class).putExtra("Language", "SettingLanguage"));
                return;
            }
            case 1: {
                view.startAnimation(activity.viewPushAnimation);
                activity.onBackPressed();
                return;
            }
            case 0: {
                view.startAnimation(activity.pushAnimation);
                // Without overlay permission the toggle is not reached on this click; the settings
                // result comes back to the activity under request code 251.
                if (!Settings.canDrawOverlays(activity)) {
                    activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName())), 251);
                    return;
                }
                activity.toggleFloatingWindow();
            }
        }
    }
}
