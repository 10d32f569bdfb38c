/*
 * Follows a shown AdMob app-open ad through its full-screen events for one placement and FlowStep.
 * Showing sets appOpenForced. Dismissal clears the ad and the flag, requests the next app-open ad
 * for the same placement and lets the flow proceed. A show failure is handled as described inside.
 */
package app.ads;

import android.content.Context;

import app.compat.CompatHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.flow.FlowStep;

public final class AppOpenContentCallback extends FullScreenContentCallback {

    public final AdsManager manager;
    public final String placement;
    public final FlowStep loader;

    public AppOpenContentCallback(AdsManager manager, FlowStep loader, String placement) {
        this.manager = manager;
        this.placement = placement;
        this.loader = loader;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // appOpenAd is cleared before loadAppOpenAd asks for a replacement, so the used ad is not
        // kept. proceed comes last, after that request has been made.
        manager.appOpenAd = null;
        manager.appOpenForced = false;
        manager.loadAppOpenAd(placement);
        loader.proceed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // When showing fails, a game interstitial is used only if adsEnabled and gameAdsEnabled are
        // both 1; otherwise the flow proceeds at once.
        if (AdsManager.adsEnabled == 1 && AdsManager.gameAdsEnabled == 1) {
            manager.appOpenForced = true;
            // The dialog is opened on getInstance(manager.context), not on manager itself; this
            // callback is passed to it wrapped in a CompatHolder with code 15.
            final AdsManager instance = AdsManager.getInstance(manager.context);
            final Context context = manager.context;
            final CompatHolder nFuture = new CompatHolder(this, 15);
            instance.showGameInterstitialDialog(context, nFuture);
        } else {
            loader.proceed();
        }
    }

    @Override public final void onAdShowedFullScreenContent() { manager.appOpenForced = true; }

}
