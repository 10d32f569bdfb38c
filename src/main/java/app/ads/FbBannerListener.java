/*
 * Receives the result of a Facebook banner request for one container, slot and placement. On load,
 * it either puts the banner into the container and records "FB" in the manager's platformRecord,
 * or, with no container, caches the AdView. On error, it logs and asks the manager for the next
 * banner platform with the same arguments.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public final class FbBannerListener implements AdListener {
   public final AdsManager manager;
   public final ViewGroup container;
   public final int slot;
   public final boolean flag;
   public final String placement;
   public final AdView adView;

   public FbBannerListener(AdsManager manager, ViewGroup container, int slot, boolean flag, String placement, AdView adView) {
      this.manager = manager;
      this.container = container;
      this.slot = slot;
      this.flag = flag;
      this.placement = placement;
      this.adView = adView;
   }

   @Override
   public final void onAdClicked(Ad ad) {
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      AdsManager manager = this.manager;
      AdView adView = this.adView;
      Object entry = adView;
      ViewGroup container = this.container;
      ArrayList list;
      // Shown at once: record the platform; otherwise cache the view by placement.
      if(container != null) {
         // Earlier children are removed so that only this banner is shown.
         container.removeAllViews();
         container.addView(adView);
         entry = "FB";
         list = manager.platformRecord;
      } else {
         // The match ignores case, so "Smart_Banner" also goes to facebookSmartCache. Any other
         // placement goes to facebookBannerCache.
         list = this.placement.equalsIgnoreCase("smart_banner")?manager.facebookSmartCache:manager.facebookBannerCache;
      }

      list.add(entry);
   }

   @Override
   public final void onError(Ad ad, AdError error) {
      StringBuilder message = new StringBuilder();
      message.append("FbAds onError: Fb banner Failled ");
      message.append(error.getErrorMessage());
      Log.e("AdsConfigManager--", message.toString());
      // container may be null, as on the caching path, and it is passed on unchanged along with
      // slot, flag and placement.
      this.manager.showNextBannerPlatform(this.container, this.slot, this.flag, this.placement);
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
   }
}
