package callbacks;

import android.util.Log;

import com.ads.sdk.UiAds.ADSBaseSplash;

import app.download.CompatHelper;

/**
 * The install-referrer listener. onInstallReferrerSetupFinished(code) gets the setup result:
 * 0 connected, 1 service unavailable, 2 not supported, 3 developer error, 4 no permission. On 0 the
 * referrer is read and the connection closed; on every code the splash then asks for its ads
 * config, once.
 */
public final class InstallReferrerListener {
    public final ADSBaseSplash splash;
    public final String appKey;
    public final String packageName;
    public final int versionCode;
    public final CompatHelper listener;
    public boolean reported;

    public InstallReferrerListener(ADSBaseSplash splash, String appKey, String packageName, int versionCode, CompatHelper listener) {
        this.splash = splash;
        this.appKey = appKey;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.listener = listener;
    }

    public void onInstallReferrerSetupFinished(int code) {
        if (reported) return;
        reported = true;
        String referrer = "";
        if (code == 0) {
            try {
                referrer = splash.referrerClient.getInstallReferrer();
            } catch (Exception e) {
                Log.w("InstallReferrer", "The referrer can't be read: " + e);
            }
            splash.referrerClient.endConnection();
        }
        ADSBaseSplash.requestAdsIds(splash, appKey, packageName, versionCode, referrer, listener);
    }
}
