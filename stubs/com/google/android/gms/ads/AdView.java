// Stand-in for Google Mobile Ads' banner AdView: it never shows an ad; every load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) { super(context); }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    /** The listener is read when the failure is delivered, so one set after loadAd still hears it. */
    public void loadAd(AdRequest request) {
        LoadAdError.postNoFill(() -> {
            if (listener != null) listener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }
}
