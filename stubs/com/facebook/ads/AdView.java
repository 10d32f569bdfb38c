// Stand-in for Audience Network's banner AdView: it never shows an ad; every load reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize size) { super(context); }

    public AdLoadConfig buildLoadAdConfig() { return new AdLoadConfig(); }

    public void loadAd(AdLoadConfig config) { config.reportNoFill(this); }
}
