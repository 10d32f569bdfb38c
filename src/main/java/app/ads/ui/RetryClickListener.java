/*
 * Retry button handler. When the network is up, it clears pending work on the splash's handler and
 * restarts setup at connectInstallReferrer with the same app key, package name, version code and
 * callback. When offline, a click does nothing.
 */
package app.ads.ui;

import android.os.Handler;
import android.view.View;

import com.ads.sdk.UiAds.ADSBaseSplash;

import app.download.CompatHelper;

public final class RetryClickListener implements View.OnClickListener {
    public final String appKey;
    public final CompatHelper callback;
    public final String packageName;
    public final ADSBaseSplash splash;
    public final int versionCode;

    public RetryClickListener(ADSBaseSplash splash, String appKey, String packageName, int versionCode, CompatHelper callback) {
        this.splash = splash;
        this.appKey = appKey;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        ADSBaseSplash splash = this.splash;
        if (ADSBaseSplash.isNetworkConnected(splash.baseSplash)) {
            Handler handler = splash.handler;
            if (handler != null) {
                // Passing null removes every queued callback and message, so no step scheduled
                // earlier runs alongside the restart.
                handler.removeCallbacksAndMessages(null);
            }
            splash.connectInstallReferrer(this.appKey, this.packageName, this.versionCode, this.callback);
        }
    }
}
