/*
 * Listens to the Facebook interstitial held in AdsManager.facebookInterstitialAd. Mode 0 only
 * preloads, so a loaded ad stays cached, while any other mode shows the ad as soon as it loads.
 * The other events act the same in every mode. An error clears the static ad and notifies closing.
 * A dismissal clears it, calls scheduleRetry and notifies closing. Display records "FB" in
 * platformRecord.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FbInterstitialListener implements InterstitialAdListener {

    public final int mode;
    public final AdsManager manager;

    public FbInterstitialListener(AdsManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        switch (mode) {
            case 0:

                // Mode 0 leaves the loaded ad in facebookInterstitialAd without showing it, so a
                // later caller such as AdAfterDialogListener in mode 0 can show it.
                break;
            default:
                AdsManager.facebookInterstitialAd.show();
                break;
        }
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        switch (mode) {
            case 0:
                // notifyInterstitialClosed is called even though nothing was shown, so a caller
                // waiting on this ad can go on.
                AdsManager.facebookInterstitialAd = null;
                manager.notifyInterstitialClosed();
                break;
            default:
                AdsManager.facebookInterstitialAd = null;
                manager.notifyInterstitialClosed();
                break;
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        switch (mode) {
            case 0:
                AdsManager.facebookInterstitialAd = null;
                // scheduleRetry is called only on dismissal, never on error, in both modes.
                AdsManager.scheduleRetry(manager);
                manager.notifyInterstitialClosed();
                break;
            default:
                AdsManager.facebookInterstitialAd = null;
                AdsManager.scheduleRetry(manager);
                manager.notifyInterstitialClosed();
                break;
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        switch (mode) {
            case 0:
                manager.platformRecord.add("FB");
                break;
            default:
                manager.platformRecord.add("FB");
                break;
        }
    }


    @Override public final void onAdClicked(final Ad ad) {}
    @Override public final void onLoggingImpression(Ad ad) {}
}
