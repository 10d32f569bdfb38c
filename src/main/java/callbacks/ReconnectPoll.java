package callbacks;

import android.app.Dialog;

import com.ads.sdk.UiAds.ADSBaseSplash;

import app.download.CompatHelper;

/**
 * The splash's offline poll: once a second it looks for the network; when it is back,
 * the retry dialog closes and the splash goes on to the install referrer.
 */
public final class ReconnectPoll implements Runnable {
    public final ADSBaseSplash splash;
    public final Dialog dialog;
    public final String appKey;
    public final String packageName;
    public final int versionCode;
    public final CompatHelper listener;

    public ReconnectPoll(ADSBaseSplash splash, Dialog dialog, String appKey, String packageName, int versionCode, CompatHelper listener) {
        this.splash = splash;
        this.dialog = dialog;
        this.appKey = appKey;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (ADSBaseSplash.isNetworkConnected(splash.baseSplash)) {
            dialog.dismiss();
            splash.handler.removeCallbacksAndMessages(null);
            splash.connectInstallReferrer(appKey, packageName, versionCode, listener);
        } else {
            splash.handler.postDelayed(this, 1000);
        }
    }
}
