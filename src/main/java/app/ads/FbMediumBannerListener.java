/*
 * Facebook listener for a medium banner in the smart-banner chain. On load it replaces the
 * container's contents with adView, and on error it logs the message before handing off to the
 * manager. Clicks need no handling.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * The container must be non-null. An error goes to showNextSmartBanner with both flags unchanged,
 * and "FB" is recorded only after the view is placed.
 */
public final class FbMediumBannerListener implements AdListener {

    public final AdsManager manager;
    public final ViewGroup container;
    public final boolean small;
    public final boolean large;
    /**
     * The view to place on load is held here because the Ad passed to onAdLoaded is not used.
     */
    public final AdView adView;

    public FbMediumBannerListener(AdsManager manager, ViewGroup container, boolean small, boolean large, AdView adView) {
        this.manager = manager;
        this.container = container;
        this.small = small;
        this.large = large;
        this.adView = adView;
    }

    @Override public final void onAdClicked(Ad ad) { }

    /**
     * removeAllViews runs first, so the banner ends up as the container's only child.
     */
    @Override public final void onAdLoaded(Ad ad) { container.removeAllViews(); container.addView(adView);manager.platformRecord.add("FB"); }

    @Override public final void onError(Ad ad, AdError error) {
        Log.e("AdsConfigManager--", "onError: FBSmartBanner " + error.getErrorMessage());
        manager.showNextSmartBanner(container, small, large);
    }

    /**
     * Each impression is logged under the shared AdsConfigManager-- tag.
     */
    @Override public final void onLoggingImpression(Ad ad) { Log.e("AdsConfigManager--", "FbAds onLoggingImpression: Impression"); }

}
