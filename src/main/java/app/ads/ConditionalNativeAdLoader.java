/*
 * When an AdMob native ad loads, hands it to the manager to bind into the fixed container.
 * useFirst picks the binder.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

public final class ConditionalNativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
   public final AdsManager manager;
   public final boolean useFirst;
   public final ViewGroup container;

   public ConditionalNativeAdLoader(ViewGroup container, AdsManager manager, boolean useFirst) {
      this.manager = manager;
      this.useFirst = useFirst;
      this.container = container;
   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      boolean useFirst = this.useFirst;
      ViewGroup container = this.container;
      AdsManager manager = this.manager;
      // useFirst is fixed at construction. True uses the small binder and false the banner binder.
      // The container is passed on without a null check, and no ad is cached.
      if(useFirst) {
         manager.bindAdmobNativeSmall(ad, container);
      } else {
         manager.bindAdmobNativeBanner(ad, container);
      }

   }
}
