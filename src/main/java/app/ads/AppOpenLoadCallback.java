/*
 * Handles the result of an app-open ad request made for a placement and FlowStep. A loaded ad is
 * stored on the manager with its load time and shown at once through showAppOpenAd, with the same
 * loader and placement. A failure falls back as described inside.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.flow.FlowStep;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AdsManager manager;
    public final FlowStep loader;
    public final String placement;

    public AppOpenLoadCallback(AdsManager manager, FlowStep loader, String placement) {
        this.manager = manager;
        this.loader = loader;
        this.placement = placement;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        manager.appOpenAd = ad;
        // The load time is stored as epoch milliseconds and set before showAppOpenAd is called, so
        // the stored time already matches the stored ad.
        manager.appOpenLoadTime = (new Date()).getTime();
        manager.showAppOpenAd(loader, placement);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Joining the message to "" means a null message is logged as "null" instead of passing
        // null to Log.e.
        Log.e("AdsConfigManager--", "" + loadAdError.getMessage());
        // On failure appOpenForced is set. A game interstitial dialog follows only when adsEnabled
        // and gameAdsEnabled are both 1; otherwise the loader proceeds at once, so the flow does not
        // stall.
        manager.appOpenForced = true;
        if (AdsManager.adsEnabled == 1 && AdsManager.gameAdsEnabled == 1) {
            manager.appOpenForced = true;
            final AdsManager instance = AdsManager.getInstance(manager.context);
            final Context context = manager.context;
            // AdCompletionHandler in mode 1 is the dialog's hook: its onComplete proceeds this
            // loader, and its onDismissed also clears appOpenForced before proceeding.
            final AdCompletionHandler scheduler = new AdCompletionHandler(manager, loader, 1);
            instance.showGameInterstitialDialog(context, scheduler);
        } else {
            loader.proceed();
        }
    }

}
