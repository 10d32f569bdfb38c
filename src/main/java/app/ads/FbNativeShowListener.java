/*
 * Shows a Facebook native ad in a container once it loads. Type 0 treats adBase as a
 * NativeBannerAd and binds it with bindFacebookNativeBanner, and any other type binds it as a full
 * NativeAd. An error in either type passes the container and both size flags to
 * showNextNativeOfPlatform, so another source can fill the slot.
 */
package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

public final class FbNativeShowListener implements NativeAdListener {

    public final int type;
    public final AdsManager manager;
    public final ViewGroup container;
    public final boolean small, large;
    public final NativeAdBase adBase;


    public FbNativeShowListener(AdsManager manager, ViewGroup container, boolean small, boolean large, NativeAdBase adBase, int type) {
        this.type = type;
        this.manager = manager;
        this.container = container;
        this.small = small;
        this.large = large;
        this.adBase = adBase;
    }

    @Override
    public final void onAdLoaded(final Ad ad) {
        switch (type) {
            case 0://banner
                final NativeBannerAd bannerAd = (NativeBannerAd) adBase;
                // The banner is bound only when the load event is for the object this listener was
                // built with. A null adBase or an event for another ad is ignored, and the
                // container stays as it was.
                if (bannerAd != null && bannerAd == ad)
                    manager.bindFacebookNativeBanner(bannerAd, container);
                break;
            default:
                // There is no identity check here: adBase is cast to NativeAd whichever ad the
                // event names, so for a non-zero type it must be a NativeAd or the cast throws.
                manager.bindFacebookNativeAd((NativeAd) adBase, container);
                break;
        }
    }

    @Override
    public final void onError(final Ad ad, final AdError error) {
        switch (type) {
            case 0:
                manager.showNextNativeOfPlatform(container, small, large);
                break;
            default:
                manager.showNextNativeOfPlatform(container, small, large);
                break;
        }
    }

    @Override public final void onAdClicked(Ad ad) { }
    @Override public final void onLoggingImpression(Ad ad) { }
    @Override public final void onMediaDownloaded(Ad ad) { }

}
