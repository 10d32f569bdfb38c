/*
 * Routes a loaded AdMob native ad. With a container, immediate selects the small binder; otherwise
 * the banner, medium and large binders all run on the same container, in that order. With no
 * container, the ad is added to admobNativeCache.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
   public final AdsManager manager;
   public final ViewGroup container;
   public final boolean immediate;

   public NativeAdLoadCallback(ViewGroup container, AdsManager manager, boolean immediate) {
      this.manager = manager;
      this.container = container;
      this.immediate = immediate;
   }

   @Override
   public final void onNativeAdLoaded(final NativeAd ad) {
      AdsManager manager = this.manager;
      ViewGroup container = this.container;
      // The container is checked before immediate, so immediate has no effect on the caching path.
      if(container != null) {
         if(this.immediate) {
            manager.bindAdmobNativeSmall(ad, container);
         } else {
            manager.bindAdmobNativeBanner(ad, container);
            manager.bindAdmobNativeMedium(ad, container);
            manager.bindAdmobNativeLarge(ad, container);
         }
      } else {
         // No container yet: keep the ad for later use.
         manager.admobNativeCache.add(ad);
      }

   }
}
