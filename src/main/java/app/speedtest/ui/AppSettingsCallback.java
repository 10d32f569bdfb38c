/*
 * Holds an AppSettingsActivity and a request code as a ResultCallback; it declares no methods of
 * its own, so only these two fields carry data.
 */
package app.speedtest.ui;

import com.torvenix.speedtest.wifimonitor.activity.AppSettingsActivity;

import result.ResultCallback;

public final class AppSettingsCallback implements ResultCallback {
    public final int requestCode;
    public final AppSettingsActivity activity;

    public AppSettingsCallback(final AppSettingsActivity activity, final int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }
}
