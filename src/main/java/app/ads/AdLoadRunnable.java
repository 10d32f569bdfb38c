/*
 * Preloads an interstitial so one is ready before a caller needs it. Mode 0 requests an AdMob ad
 * and hands the result to InterstitialLoadCallback in its preload mode 0. Any other mode asks the
 * manager to preload a Facebook interstitial. Both paths pass the same gate of manager and static
 * AdsManager flags and differ only in which platform flag must be set.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdLoadRunnable implements Runnable {

    public final AdsManager manager;
    public final int mode;

    public AdLoadRunnable(AdsManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Every flag must equal 1; any other value counts as off. Either
                // interstitialEnabled or backAdsStatus can enable loading.
                if ((manager.interstitialEnabled == 1 || manager.backAdsStatus == 1) && AdsManager.admobEnabled == 1 && AdsManager.adsEnabled == 1 && AdsManager.interstitialPreload == 1) {
                    // The manager's context must be an Activity; any other Context makes this cast
                    // throw ClassCastException.
                    final Activity activity = (Activity) manager.context;
                    final String adUnitId = AdsManager.admobInterstitialId;
                    // only load when no interstitial is cached yet
                    if (AdsManager.interstitialAd == null)
                        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(manager, 0));
                }
                break;
            default:
                // Same gate as mode 0 with facebookEnabled in place of admobEnabled; unlike the
                // AdMob branch, no check for an already cached ad is made here.
                if ((manager.interstitialEnabled == 1 || manager.backAdsStatus == 1) && AdsManager.facebookEnabled == 1 && AdsManager.adsEnabled == 1 && AdsManager.interstitialPreload == 1)
                    manager.preloadFacebookInterstitial((Activity) manager.context, AdsManager.facebookInterstitialId);
                break;
        }
    }

}
