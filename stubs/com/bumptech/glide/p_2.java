// Stand-in for Glide's RequestManager under its shrunk name: k loads a URL, j a drawable resource.
package com.bumptech.glide;

import android.content.Context;

public final class p_2 {
    final Context context;

    p_2(Context context) { this.context = context; }

    public n_2 k(String url) { return new n_2(url); }

    public n_2 j(Integer resId) { return new n_2(resId); }
}
