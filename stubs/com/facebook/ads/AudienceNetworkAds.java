// Stand-in for Audience Network's SDK entry point (nothing to start here).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) { }
}
