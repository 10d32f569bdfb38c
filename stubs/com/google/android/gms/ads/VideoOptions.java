// Stand-in for Google Mobile Ads' VideoOptions.
package com.google.android.gms.ads;

public final class VideoOptions {
    public boolean startMuted;

    public static final class Builder {
        private final VideoOptions options = new VideoOptions();

        public Builder setStartMuted(boolean muted) {
            options.startMuted = muted;
            return this;
        }

        /**
         * The same instance on every call, unlike the SDK.
         */
        public VideoOptions build() { return options; }
    }
}
