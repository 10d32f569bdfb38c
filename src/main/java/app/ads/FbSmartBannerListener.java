/*
 * Handles a Facebook smart-banner load as the Facebook step of the manager's smart-banner chain,
 * matching AdmobBannerLoadListener on the AdMob side. Each load and each error is logged under the
 * same tag with the SDK's message. A successful load either fills the target container or caches
 * the view.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * A null container means a preload: the view goes to facebookMediumCache and is not recorded. On
 * error, large is passed on to preloadNextPlatformSmartBanner.
 */
public final class FbSmartBannerListener implements AdListener {

    public final AdsManager manager;
    public final ViewGroup container;
    public final boolean large;
    public final AdView adView;

    public FbSmartBannerListener(AdsManager manager, ViewGroup container, boolean large, AdView adView) {
        this.manager = manager;
        this.container = container;
        this.large = large;
        this.adView = adView;
    }

    @Override public final void onAdClicked(Ad ad) { }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.e("AdsConfigManager--", "FbAds onAdLoaded: Smart banner loaded");
        // The fields are copied into locals only for this method; the result is the same as using
        // the fields.
        AdView adView = this.adView;
        AdsManager manager = this.manager;
        if (container != null) {
            // removeAllViews runs before addView, so the slot ends up holding only this banner,
            // replacing any earlier ad or placeholder.
            container.removeAllViews();
            container.addView(adView);
            manager.platformRecord.add("FB");
        } else {
            manager.facebookMediumCache.add(adView);
        }
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        Log.e("AdsConfigManager--", "FbAds onError: FbSmartBanner " + error.getErrorMessage());
        // The container is passed on unchanged, so a failed preload (null container) stays a
        // preload on the next platform, and a failed display keeps the same target.
        manager.preloadNextPlatformSmartBanner(container, large);
    }

    @Override public final void onLoggingImpression(Ad ad) { }

}
