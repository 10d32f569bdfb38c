/*
 * Drives a Facebook interstitial that loads while a loading dialog is shown. Both load outcomes
 * dismiss the dialog first. Success shows AdsManager.facebookInterstitialAd, and failure clears it
 * and hands off to retryInterstitial. Display records "FB", and dismissal notifies the manager
 * that the interstitial has closed.
 */
package app.ads;

import android.app.Dialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FbInterstitialDialogListener implements InterstitialAdListener {

    public final AdsManager manager;
    public final Dialog loadingDialog;

    public FbInterstitialDialogListener(AdsManager manager, Dialog loadingDialog) {
        this.manager = manager;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        loadingDialog.dismiss();
        AdsManager.facebookInterstitialAd.show();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        loadingDialog.dismiss();
        // The field is cleared before retryInterstitial, so the retry does not start with the
        // failed ad still in the static field.
        AdsManager.facebookInterstitialAd = null;
        AdsManager.retryInterstitial(manager);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        AdsManager.facebookInterstitialAd = null;
        manager.notifyInterstitialClosed();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // The static reference is dropped as soon as the ad displays, so it no longer points at an
        // ad that has already been used.
        AdsManager.facebookInterstitialAd = null;
        manager.platformRecord.add("FB");
    }


    @Override public final void onAdClicked(final Ad ad) {}
    @Override public final void onLoggingImpression(Ad ad) {}

}
