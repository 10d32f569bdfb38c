/*
 * Static, stateless helpers for drawables and icons. createAdaptiveIcon turns a bitmap into an
 * adaptive-bitmap Icon, which requires API level 26 or higher.
 */
package app.icons;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

public abstract class IconUtils {
   public static Drawable mergeDrawables(Drawable first, Drawable second) {
      com.google.android.gms.internal.ads.a_2.u();
      return com.google.android.gms.internal.ads.a_2.l(first, second);
   }

   public static Icon createAdaptiveIcon(Bitmap bitmap) {
      return Icon.createWithAdaptiveBitmap(bitmap);
   }
}
