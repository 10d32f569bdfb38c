// Stand-in for Audience Network's InterstitialAd: every load reports no fill; show() of an unloaded ad does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) { }

    public AdLoadConfig buildLoadAdConfig() { return new AdLoadConfig(); }

    public void loadAd(AdLoadConfig config) { config.reportNoFill(this); }

    public boolean show() { return false; }
}
