// Stand-in for Glide's RequestManager: load() starts a request for a URL or a drawable resource.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    final Context context;

    public RequestManager(Context context) { this.context = context; }

    public RequestBuilder load(String url) { return new RequestBuilder(url); }

    public RequestBuilder load(Integer resId) { return new RequestBuilder(resId); }
}
