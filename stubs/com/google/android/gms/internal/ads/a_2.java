// Stand-in for the merged IconCompat helpers (adaptive icon drawables).
package com.google.android.gms.internal.ads;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

public final class a_2 {
    /** Its effect is shown nowhere in the code; it does nothing. */
    public static void u() {
    }

    public static Drawable l(Drawable background, Drawable foreground) {
        return new AdaptiveIconDrawable(background, foreground);
    }
}
