package app.ads;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the image view when an image load finishes, whatever the mode.
 */
public final class ImageViewHider implements RequestListener {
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
   public final void onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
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
