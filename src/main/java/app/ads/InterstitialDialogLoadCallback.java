/*
 * Loads an AdMob interstitial while a loading dialog is shown, then shows it at once. Both
 * outcomes dismiss the dialog first. A loaded ad is stored in AdsManager.interstitialAd with a
 * FullScreenAdCallback in mode 1 attached, so its show and dismiss events reach this manager. A
 * failure clears the static ad and calls retryInterstitial.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialDialogLoadCallback extends InterstitialAdLoadCallback {

    public final AdsManager manager;
    public final Dialog loadingDialog;
    public final Context context;

    public InterstitialDialogLoadCallback(AdsManager manager, Dialog loadingDialog, Context context) {
        this.manager = manager;
        this.loadingDialog = loadingDialog;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        loadingDialog.dismiss();
        AdsManager.interstitialAd = ad;
        // The content callback is attached before show, so no show, dismiss or failure event can
        // arrive without it.
        AdsManager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
        // The stored context must be an Activity, or this cast throws.
        AdsManager.interstitialAd.show((Activity) context);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        AdsManager.interstitialAd = null;
        loadingDialog.dismiss();
        AdsManager.retryInterstitial(manager);
    }

}
