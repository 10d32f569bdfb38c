/*
 * Tracks the full-screen life of the AdMob interstitial held in AdsManager.interstitialAd and
 * reaches the manager through the load callback that created it. Mode 1 comes from
 * InterstitialDialogLoadCallback, and modes 0 and 2 come from InterstitialLoadCallback's preload
 * and show-now paths. Showing clears the static ad and records "Admob". Dismissal and show failure
 * clear it and notify the manager that the interstitial has closed.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final int mode;
    /**
     * The runtime type of this field must match mode: mode 1 needs an
     * InterstitialDialogLoadCallback and every other mode needs an InterstitialLoadCallback, or
     * the casts below throw ClassCastException.
     */
    public final InterstitialAdLoadCallback loadCallback;

    public FullScreenAdCallback(InterstitialAdLoadCallback loadCallback, int mode) {
        this.mode = mode;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        final InterstitialLoadCallback l; final InterstitialDialogLoadCallback l1;
        switch (mode) {
            case 0:
                // For example, when a preloaded mode 0 ad is dismissed, the slot is emptied,
                // scheduleRetry is asked to refill it, and then the waiting caller is released.
                AdsManager.interstitialAd = null;
                l = (InterstitialLoadCallback) loadCallback;
                AdsManager.scheduleRetry(l.manager);
                l.manager.notifyInterstitialClosed();
                break;
            case 1:
                // Mode 1 does not call scheduleRetry; only dismissal in modes 0 and 2 does.
                AdsManager.interstitialAd = null;
                l1 = ((InterstitialDialogLoadCallback) loadCallback);
                l1.manager.notifyInterstitialClosed();
                break;
            default:
                AdsManager.interstitialAd = null;
                l = (InterstitialLoadCallback) loadCallback;
                AdsManager.scheduleRetry(l.manager);
                l.manager.notifyInterstitialClosed();
                break;
        }
    }

    @Override public final void onAdFailedToShowFullScreenContent(AdError adError) {
        final InterstitialLoadCallback mCallback; final InterstitialDialogLoadCallback dCallback;
        // The cached ad is cleared in every mode, so a failed ad is not shown again, and closing is
        // notified so the waiting caller goes on.
        switch (mode) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                AdsManager.interstitialAd = null;
                ((InterstitialLoadCallback) loadCallback).manager.notifyInterstitialClosed();
                break;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                AdsManager.interstitialAd = null;
                dCallback = (InterstitialDialogLoadCallback) loadCallback;
                dCallback.manager.notifyInterstitialClosed();
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                AdsManager.interstitialAd = null;
                mCallback = (InterstitialLoadCallback) loadCallback;
                mCallback.manager.notifyInterstitialClosed();
                break;
        }
    }

    @Override public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                // The slot is cleared as soon as the ad shows, not on dismissal, so
                // AdLoadRunnable's null check passes and a new preload can start while this ad is
                // still on screen.
                AdsManager.interstitialAd = null;
                ((InterstitialLoadCallback) loadCallback).manager.platformRecord.add("Admob");
                break;
            case 1:
                AdsManager.interstitialAd = null;
                ((InterstitialDialogLoadCallback) loadCallback).manager.platformRecord.add("Admob");
                break;
            default:
                AdsManager.interstitialAd = null;
                ((InterstitialLoadCallback) loadCallback).manager.platformRecord.add("Admob");
                break;
        }
    }

}
