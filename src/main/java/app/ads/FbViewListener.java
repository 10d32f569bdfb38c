package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Facebook banner for a named placement. The container must be non-null. An error goes to
 * showBannerFallback, mirroring AdmobViewListener, so the placement can move on to another platform.
 */
public final class FbViewListener implements AdListener {

    public final AdsManager manager;
    public final ViewGroup container;
    public final boolean small;
    public final boolean large;
    public final String placement;
    public final AdView adView;

    public FbViewListener(AdsManager manager, ViewGroup container, boolean small, boolean large, String placement, AdView adView) {
        this.manager = manager;
        this.container = container;
        this.small = small;
        this.large = large;
        this.placement = placement;
        this.adView = adView;
    }

    @Override public final void onAdClicked(Ad ad) { }

    /**
     * "FB" is recorded only after the view is in the container.
     */
    @Override public final void onAdLoaded(Ad ad) { container.removeAllViews(); container.addView(adView);manager.platformRecord.add("FB"); }

    @Override public final void onError(Ad ad, AdError error) { manager.showBannerFallback(container, placement, small, large); }

    @Override public final void onLoggingImpression(Ad ad) { }

}
