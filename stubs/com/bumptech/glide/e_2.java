// Stand-in for Glide's merged static helpers (Preconditions and friends), with the members called.
package com.bumptech.glide;

public final class e_2 {
    public static Object p(Object object) {
        if (object == null) throw new NullPointerException("Argument must not be null");
        return object;
    }
}
