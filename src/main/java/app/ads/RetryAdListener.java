/*
 * AdMob failure listener that runs the base handling and then picks a fallback by kind. Kind 0
 * calls showNextNativeOfPlatform, kind 1 calls showNextFallbackNative, and any other kind calls
 * showNextAdPlatform. container, retryFlag and forceFlag are passed unchanged to whichever method
 * runs.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class RetryAdListener extends AdListener {
   public final int kind;
   public final AdsManager manager;
   public final ViewGroup container;
   public final boolean retryFlag;
   public final boolean forceFlag;

   public RetryAdListener(int kind, ViewGroup container, AdsManager manager, boolean retryFlag, boolean forceFlag) {
      this.kind = kind;
      this.manager = manager;
      this.container = container;
      this.retryFlag = retryFlag;
      this.forceFlag = forceFlag;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      int kind = this.kind;
      boolean forceFlag = this.forceFlag;
      boolean retryFlag = this.retryFlag;
      ViewGroup container = this.container;
      AdsManager manager = this.manager;
      // For example, kind 5 falls to default and calls showNextAdPlatform.
      switch(kind) {
      case 0:
         super.onAdFailedToLoad(error);
         manager.showNextNativeOfPlatform(container, retryFlag, forceFlag);
         break;
      case 1:
         super.onAdFailedToLoad(error);
         manager.showNextFallbackNative(container, retryFlag, forceFlag);
         break;
      default:
         super.onAdFailedToLoad(error);
         manager.showNextAdPlatform(container, retryFlag, forceFlag);
      }

   }
}
