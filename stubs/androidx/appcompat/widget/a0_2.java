// Stand-in for AndroidX Browser's CustomTabsIntent (the merged class's custom-tab role: j holds the intent); kind 11 is the app's geo-result callback.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.ui.GeoSplashCallback;

import com.ads.sdk.Model.AdsResponseADS;
import com.ads.sdk.UiAds.ADSBaseSplash;

public class a0_2 {
    public Object j;
    public Object k;
    public int kind;

    public a0_2(Intent intent) { j = intent; }

    /** Kind 11: k is the splash's GeoSplashCallback, j the parsed config. */
    public a0_2(Object k, Object j, int kind) {
        this.k = k;
        this.j = j;
        this.kind = kind;
    }

    /** Kind 11: the geo lookup's outcome; a match applies the geo block, else the advance block. */
    public void l(boolean matched) {
        GeoSplashCallback callback = (GeoSplashCallback) k;
        ADSBaseSplash.applyAdsResponse(callback.splash, (AdsResponseADS) j, callback.callback, matched, callback.versionCode);
    }

    /** launchUrl: opens the url with the built intent. */
    public void v(Context context, Uri url) {
        Intent intent = (Intent) j;
        intent.setData(url);
        context.startActivity(intent);
    }
}
