/*
 * Handles an AdMob interstitial load for the manager. In preload mode 0 the ad is stored with
 * FullScreenAdCallback mode 0 and left for later, and a failure only clears the static slot. Any
 * other mode shows the ad as soon as it loads with FullScreenAdCallback mode 2, and a failure also
 * notifies closing so the waiting caller continues.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdsManager manager;

    public final int mode;

    public InterstitialLoadCallback(AdsManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    /**
     * Both branches call showLoadedAd, which does the mode split itself.
     */
    @Override public final void onAdLoaded(InterstitialAd idList) { switch (mode) { case 0: showLoadedAd(idList); break; default: showLoadedAd(idList); break; } }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (mode) {
            case 0:
                // A mode 0 failure only empties the slot, so AdLoadRunnable's null check passes
                // and it can start a new load later.
                AdsManager.interstitialAd = null;
                break;
            default:
                AdsManager.interstitialAd = null;
                manager.notifyInterstitialClosed();
                break;
        }
    }

    public final void showLoadedAd(InterstitialAd ad) {
        final FullScreenContentCallback callback;
        switch (mode) {
            case 0:
                callback = new FullScreenAdCallback(this, 0);
                AdsManager.interstitialAd = ad;
                AdsManager.interstitialAd.setFullScreenContentCallback(callback);
                break;
            default:
                // Mode 2 is used rather than 1 so FullScreenAdCallback casts back to
                // InterstitialLoadCallback and calls scheduleRetry on dismissal.
                callback = new FullScreenAdCallback(this, 2);
                AdsManager.interstitialAd = ad;
                AdsManager.interstitialAd.setFullScreenContentCallback(callback);
                AdsManager.interstitialAd.show((Activity) manager.context);
                break;
        }
    }
}
