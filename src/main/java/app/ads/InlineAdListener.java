/*
 * AdMob listener for an inline native slot. After the base failure handling, it asks the manager
 * to try the next native platform for the same container, position and size flags.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class InlineAdListener extends AdListener {
   public final AdsManager manager;
   public final ViewGroup container;
   public final int position;
   public final boolean small;
   public final boolean large;

   public InlineAdListener(int position, ViewGroup container, AdsManager manager, boolean small, boolean large) {
      this.manager = manager;
      this.container = container;
      this.position = position;
      this.small = small;
      this.large = large;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      super.onAdFailedToLoad(error);
      // Only failure is overridden, so successful loads keep the base AdListener behaviour.
      this.manager.showNextNativePlatform(this.container, this.position, this.small, this.large);
   }
}
