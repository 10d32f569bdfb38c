package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Unlike the cache-aware listeners, this one needs a non-null container, because a successful load
 * always displays. Failure hands placement and both flags unchanged to showBannerFallback.
 */
public final class AdmobViewListener extends AdListener {

    public final AdsManager manager;
    public final ViewGroup container;
    public final AdView adView;
    public final boolean small;
    public final boolean large;
    public final String placement;

    public AdmobViewListener(AdsManager manager, ViewGroup container, AdView adView, boolean small, boolean large, String placement) {
        this.manager = manager;
        this.container = container;
        this.adView = adView;
        this.small = small;
        this.large = large;
        this.placement = placement;
    }

    @Override public final void onAdFailedToLoad(final LoadAdError error) { super.onAdFailedToLoad(error); manager.showBannerFallback(container, placement, small, large); }

    @Override public final void onAdLoaded() { super.onAdLoaded(); container.removeAllViews(); container.addView(adView); manager.platformRecord.add("Admob"); }

}
