// Stand-in for Facebook Shimmer's ShimmerDrawable: its animator e runs the shimmer; nothing is drawn.
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ShimmerDrawable extends Drawable {
    public ValueAnimator e = ValueAnimator.ofFloat(0f, 1f);

    @Override public void draw(Canvas canvas) { }

    @Override public void setAlpha(int alpha) { }

    @Override public void setColorFilter(ColorFilter filter) { }

    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
