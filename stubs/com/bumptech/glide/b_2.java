// Stand-in for Glide's entry point (Glide.with) under its shrunk name.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class b_2 {
    public static p_2 e(Context context) { return new p_2(context); }

    public static Retriever b(Context context) { return new Retriever(); }

    /** The request-manager retriever. */
    public static final class Retriever {
        public p_2 c(Context context) { return new p_2(context); }

        public p_2 b(Activity activity) { return new p_2(activity); }
    }
}
