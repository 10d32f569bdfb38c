// Stand-in for Glide's RequestManagerRetriever: hands out a request manager for a context or an activity.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    public RequestManager get(Context context) { return new RequestManager(context); }

    public RequestManager get(Activity activity) { return new RequestManager(activity); }
}
