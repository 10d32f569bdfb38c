/*
 * Passes AdMob load failures to the base AdListener. Kinds 0, 1, 2 and any other value all take
 * the same path, so kind does not change the result.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailureListener extends AdListener {
   public final int kind;

   public AdFailureListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      switch(this.kind) {
      case 0:
         super.onAdFailedToLoad(error);
         break;
      case 1:
         super.onAdFailedToLoad(error);
         break;
      case 2:
         super.onAdFailedToLoad(error);
         break;
      default:
         super.onAdFailedToLoad(error);
      }

   }
}
