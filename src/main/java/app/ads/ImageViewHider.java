package app.ads;

import android.view.View;
import android.widget.ImageView;

import imageloading.ImageLoadListener;
import imageorigins.ImageOrigin;
import imagetargets.ImageTarget;

/**
 * Hides the image view when an image load finishes, whatever the mode.
 */
public final class ImageViewHider implements ImageLoadListener {
   public final int mode;
   public final ImageView imageView;

   public ImageViewHider(ImageView imageView, int mode) {
      this.mode = mode;
      this.imageView = imageView;
   }

   /**
    * The view goes GONE, so it also stops taking layout space. Every mode does the same thing.
    */
   public final void hide() {
      switch(this.mode) {
      case 0:
         this.imageView.setVisibility(View.GONE);
         break;
      case 1:
         this.imageView.setVisibility(View.GONE);
         break;
      default:
         this.imageView.setVisibility(View.GONE);
      }

   }

   // Whatever was loaded, the image view is hidden afterwards.
   public final void onLoadFinished(Object resource, Object model, ImageTarget target, ImageOrigin origin, boolean firstResource) {
      switch(this.mode) {
      case 0:
         this.hide();
         break;
      case 1:
         this.hide();
         break;
      default:
         this.hide();
      }

   }
}
