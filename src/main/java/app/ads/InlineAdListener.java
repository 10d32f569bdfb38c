package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * On a failed AdMob load, moves on to the next native platform.
 */
public final class InlineAdListener extends AdListener {
   public final AdsManager manager;
   public final ViewGroup container;
   public final int position;
   public final boolean visible;
   public final boolean animate;

   public InlineAdListener(int position, ViewGroup container, AdsManager manager, boolean visible, boolean animate) {
      this.manager = manager;
      this.container = container;
      this.position = position;
      this.visible = visible;
      this.animate = animate;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      super.onAdFailedToLoad(error);
      // Passes the same container, position and flags so the fallback fills the same slot.
      this.manager.showNextNativePlatform(this.container, this.position, this.visible, this.animate);
   }
}
