// Stand-in for Audience Network's NativeAdBase: every load reports no fill, so no assets are ever set.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    public AdLoadConfig buildLoadAdConfig() { return new AdLoadConfig(); }

    public void loadAd(AdLoadConfig config) { config.reportNoFill(this); }

    public void unregisterView() { }

    public void destroy() { }

    public String getAdvertiserName() { return null; }

    public String getAdBodyText() { return null; }

    public String getAdSocialContext() { return null; }

    public String getAdCallToAction() { return null; }

    public String getSponsoredTranslation() { return null; }

    public boolean hasCallToAction() { return false; }
}
