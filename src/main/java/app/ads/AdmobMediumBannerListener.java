/*
 * Callback for an AdMob medium rectangle in the smart-banner chain. On load it swaps adView into
 * the container and records "Admob" in manager.platformRecord. On failure it hands the same
 * container and flags back to the manager.
 */
package app.ads;

import android.view.ViewGroup;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob medium rectangle shown straight into its container; failure moves on to the next
 * platform's smart banner with both flags unchanged.
 */
public final class AdmobMediumBannerListener extends AdListener {
    public final AdsManager manager;
    public final ViewGroup container;
    public final AdView adView;
    public final boolean small;
    public final boolean large;

    public AdmobMediumBannerListener(AdsManager manager, ViewGroup container, AdView adView, boolean small, boolean large) {
        this.manager = manager;
        this.container = container;
        this.adView = adView;
        this.small = small;
        this.large = large;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        manager.showNextSmartBanner(container, small, large);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Clearing first makes the ad the container's only child, replacing any earlier ad or
        // placeholder.
        container.removeAllViews();
        container.addView(adView);
        // The platform is recorded only after the view is placed, so a failed load adds no entry.
        manager.platformRecord.add("Admob");
    }
}
