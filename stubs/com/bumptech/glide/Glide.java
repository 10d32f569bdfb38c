// Stand-in for Glide's entry point: with() and the request-manager retriever.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    public static RequestManager with(Context context) { return new RequestManager(context); }

    public static RequestManagerRetriever getRetriever(Context context) { return new RequestManagerRetriever(); }
}
