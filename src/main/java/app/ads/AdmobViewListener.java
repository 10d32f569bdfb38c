package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Unlike the cache-aware listeners, this one needs a non-null container, because a successful load
 * always displays. Failure hands placement and both flags unchanged to showNextBanner.
 */
public final class AdmobViewListener extends AdListener {

    public final AdsManager manager;
    public final ViewGroup container;
    public final AdView adView;
    public final boolean retryOnFail;
    public final boolean showPlaceholder;
    public final String placement;

    public AdmobViewListener(AdsManager manager, ViewGroup container, AdView adView, boolean retryOnFail, boolean showPlaceholder, String placement) {
        this.manager = manager;
        this.container = container;
        this.adView = adView;
        this.retryOnFail = retryOnFail;
        this.showPlaceholder = showPlaceholder;
        this.placement = placement;
    }

    @Override public final void onAdFailedToLoad(final LoadAdError error) { super.onAdFailedToLoad(error); manager.showBannerFallback(container, placement, retryOnFail, showPlaceholder); }

    @Override public final void onAdLoaded() { super.onAdLoaded(); container.removeAllViews(); container.addView(adView); manager.platformRecord.add("Admob"); }

}
