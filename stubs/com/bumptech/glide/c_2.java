// Stand-in for Glide's merged static helpers (MathUtils and friends), with the members called.
package com.bumptech.glide;

import android.view.View;

public final class c_2 {
    public static int p(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static View y(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
