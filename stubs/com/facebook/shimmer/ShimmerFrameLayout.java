// Stand-in for Facebook Shimmer's ShimmerFrameLayout: a frame holding its shimmer drawable in j.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public final ShimmerDrawable j = new ShimmerDrawable();

    public ShimmerFrameLayout(Context context) { super(context); }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
