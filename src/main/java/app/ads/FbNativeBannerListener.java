/*
 * Handles one Facebook native banner ad. The constructor sets container to null, so a matching
 * loaded banner is added to facebookNativeBannerCache. On error, the message is logged and
 * showNextNativePlatform is called with a null container and the same slot and size flags. Loads
 * of any other Ad object are ignored.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

public final class FbNativeBannerListener implements NativeAdListener {
   public final AdsManager manager;
   public final ViewGroup container;
   public final int slot;
   public final boolean small;
   public final boolean large;
   public final NativeBannerAd bannerAd;

   public FbNativeBannerListener(AdsManager manager, int slot, boolean small, boolean large, NativeBannerAd bannerAd) {
      this.manager = manager;
      // The null container sends loaded banners to the cache and makes fallback requests carry no
      // container.
      this.container = null;
      this.slot = slot;
      this.small = small;
      this.large = large;
      this.bannerAd = bannerAd;
   }

   @Override
   public final void onAdClicked(Ad ad) {
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      NativeBannerAd bannerAd = this.bannerAd;
      // Only react to the banner this listener was created for.
      if(bannerAd != null && bannerAd == ad) {
         AdsManager manager = this.manager;
         ViewGroup container = this.container;
         if(container != null) {
            manager.bindFacebookNativeBanner((NativeBannerAd)ad, container);
         } else {
            manager.facebookNativeBannerCache.add((NativeBannerAd)ad);
         }
      }

   }

   @Override
   public final void onError(Ad ad, AdError error) {
      StringBuilder message = new StringBuilder();
      message.append("onError: ");
      message.append(error.getErrorMessage());
      Log.e("AdsConfigManager--", message.toString());
      // slot, small and large are passed on so that the next platform gets the same request.
      this.manager.showNextNativePlatform(this.container, this.slot, this.small, this.large);
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
   }

   @Override
   public final void onMediaDownloaded(Ad ad) {
   }
}
