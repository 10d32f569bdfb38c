/*
 * Handles a Facebook native ad. A loaded ad is bound into the container through the manager, or
 * added to facebookNativeCache when no container was given. A failure passes the same container,
 * slot and size flags to showNextNativePlatform.
 */
package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class FbNativeAdListener implements NativeAdListener {
   public final AdsManager manager;
   public final ViewGroup container;
   public final int slot;
   public final boolean small;
   public final boolean large;

   public FbNativeAdListener(int slot, ViewGroup container, AdsManager manager, boolean small, boolean large) {
      this.manager = manager;
      this.container = container;
      this.slot = slot;
      this.small = small;
      this.large = large;
   }

   @Override
   public final void onAdClicked(Ad ad) {
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      AdsManager manager = this.manager;
      ViewGroup container = this.container;
      if(container != null) {
         // The cast assumes the loaded Ad is a Facebook NativeAd. Any other type throws
         // ClassCastException.
         manager.bindFacebookNativeAd((NativeAd)ad, container);
      } else {
         manager.facebookNativeCache.add((NativeAd)ad);
      }

   }

   @Override
   public final void onError(Ad ad, AdError error) {
      // Unlike FbNativeBannerListener, the error is not logged before the fallback.
      this.manager.showNextNativePlatform(this.container, this.slot, this.small, this.large);
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
   }

   @Override
   public final void onMediaDownloaded(Ad ad) {
   }
}
