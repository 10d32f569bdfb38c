// Stand-in for Glide's BaseRequestOptions: cache, priority and transform options are accepted and not used.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;

public class BaseRequestOptions {
    public BaseRequestOptions diskCacheStrategy(d3.o_2 diskCacheStrategy) { return this; }

    public BaseRequestOptions priority(Priority priority) { return this; }

    public BaseRequestOptions transform(MultiTransformation transformation, boolean required) { return this; }
}
