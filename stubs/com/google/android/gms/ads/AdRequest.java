// Stand-in for Google Mobile Ads' AdRequest and its builder.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle extras = new Bundle();
    public int httpTimeoutMillis;

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            request.extras.putBundle(adapter.getName(), extras);
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            request.httpTimeoutMillis = millis;
            return this;
        }

        /**
         * Returns the same request on every call, unlike the SDK.
         */
        public AdRequest build() { return request; }
    }
}
