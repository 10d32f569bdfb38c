package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * A null container means a preload: the loaded view goes to admobMediumCache, is not shown and is
 * not recorded. On failure, large is passed on unchanged to preloadNextPlatformSmartBanner.
 */
public final class AdmobBannerLoadListener extends AdListener {

    public final AdsManager manager;
    public final ViewGroup container;
    public final AdView adView;
    public final boolean large;

    public AdmobBannerLoadListener(final AdsManager manager, final ViewGroup container, final AdView adView, final boolean large) {
        this.manager = manager;
        this.container = container;
        this.adView = adView;
        this.large = large;
    }

    @Override public final void onAdFailedToLoad(final LoadAdError error) { super.onAdFailedToLoad(error); manager.preloadNextPlatformSmartBanner(container, large); }

    @Override public final void onAdLoaded() {
        super.onAdLoaded();
        if (container != null) {
            // Views are cleared before adding, so a placeholder or earlier ad is not left beside
            // the new one. platformRecord counts only ads that were actually placed.
            container.removeAllViews();
            container.addView(adView);
            manager.platformRecord.add("Admob");
        } else {
            manager.admobMediumCache.add(adView);
        }
    }

}
