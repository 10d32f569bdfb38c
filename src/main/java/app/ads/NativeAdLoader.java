/*
 * When an AdMob native ad loads, binds it into the given container. The small layout is used when
 * first is true and the large layout otherwise.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
   public final AdsManager manager;
   public final boolean first;
   public final ViewGroup container;

   public NativeAdLoader(ViewGroup container, AdsManager manager, boolean first) {
      this.manager = manager;
      this.first = first;
      this.container = container;
   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      boolean first = this.first;
      ViewGroup container = this.container;
      AdsManager manager = this.manager;
      // The container is not null-checked and the ad is never cached, unlike in
      // NativeAdLoadCallback.
      if(first) {
         manager.bindAdmobNativeSmall(ad, container);
      } else {
         manager.bindAdmobNativeLarge(ad, container);
      }

   }
}
