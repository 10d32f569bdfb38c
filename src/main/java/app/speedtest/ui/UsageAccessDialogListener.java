/*
 * Handles a dialog button for AppSettingsActivity: action 0 does nothing, and any other action
 * opens the system usage-access settings screen with the activity's usageAccessRequestCode, so the
 * result returns to that activity.
 */
package app.speedtest.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.torvenix.speedtest.wifimonitor.activity.AppSettingsActivity;

public final class UsageAccessDialogListener implements DialogInterface.OnClickListener {
    public final AppSettingsActivity activity;
    public final int action;

    public UsageAccessDialogListener(final AppSettingsActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.action) {
            case 0:
                break;
            default:
                final Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                // The request code is read from the activity at click time, not at construction.
                activity.startActivityForResult(intent, activity.usageAccessRequestCode);
                break;
        }
    }
}
