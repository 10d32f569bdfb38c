/*
 * On success, stores the loaded app-open ad and its load time on the manager. A failure only logs,
 * leaving any ad already held in manager.appOpenAd untouched.
 */
package app.ads;

import android.util.Log;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import java.util.Date;

/**
 * Keeps a preloaded app-open ad, with its load time, for a later show.
 */
public final class AppOpenPreloadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdsManager manager;

    public AppOpenPreloadCallback(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        manager.appOpenAd = ad;
        // Wall-clock milliseconds since the epoch.
        manager.appOpenLoadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        Log.e("AdsConfigManager--", "AppOpen preload: " + error.getMessage());
    }
}
