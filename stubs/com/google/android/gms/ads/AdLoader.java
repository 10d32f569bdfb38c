// Stand-in for Google Mobile Ads' native AdLoader: loads report no fill to the last ad listener set.
package com.google.android.gms.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;

    AdLoader(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) { loadAds(request, 1); }

    /** One failure callback for the whole batch. */
    public void loadAds(AdRequest request, int count) {
        LoadAdError.postNoFill(() -> {
            if (listener != null) listener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    public static class Builder {
        private AdListener listener;

        public Builder(android.content.Context context, String adUnitId) { }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener loaded) { return this; }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(listener); }
    }
}
