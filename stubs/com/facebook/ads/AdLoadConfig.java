// Stand-in for Audience Network's load-config builders (one shared form for all ad kinds here).
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdLoadConfig {
    private AdListener listener;

    public AdLoadConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig build() { return this; }

    /** No inventory: the listener hears "no fill" for this ad on the main looper, after loadAd returns. */
    void reportNoFill(Ad ad) {
        AdListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) target.onError(ad, AdError.NO_FILL);
        });
    }
}
