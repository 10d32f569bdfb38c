/*
 * Animation listener whose three callbacks do nothing. The constructor ignores kind, so every
 * instance behaves the same.
 */
package app.ads;

import android.view.animation.Animation;

public final class NoOpAnimationListener implements Animation.AnimationListener {
   public NoOpAnimationListener(int kind) {
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
