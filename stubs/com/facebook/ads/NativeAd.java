// Stand-in for Audience Network's NativeAd.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) { }

    /**
     * Empty; the real method registers the view.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickable) { }
}
