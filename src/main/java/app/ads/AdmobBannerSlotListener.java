/*
 * Handles the result of one AdMob banner request for a slot. A load either shows the view in the
 * given container and records "Admob" in platformRecord, or, when the container is null, keeps the
 * view in a cache for later. A failure asks the manager to try the next banner platform with the
 * same slot arguments.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

public final class AdmobBannerSlotListener extends AdListener {

    public final AdsManager manager;
    public final ViewGroup container;
    public final AdView adView;
    public final String adType;
    public final int sizeType;
    public final boolean forceSmart;


    public AdmobBannerSlotListener(AdsManager manager, ViewGroup container, AdView adView, String adType, int sizeType, boolean forceSmart) {
        this.manager = manager;
        this.container = container;
        this.adView = adView;
        this.adType = adType;
        this.sizeType = sizeType;
        this.forceSmart = forceSmart;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError error) {
        super.onAdFailedToLoad(error);
        manager.showNextBannerPlatform(container, sizeType, forceSmart, adType);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // o starts as the loaded view so the cache branch stores the view itself, while the
        // display branch replaces it with the platform name; the raw list type lets both fit.
        ArrayList list; Object o = adView;
        if (container != null) {
            container.removeAllViews();
            container.addView(adView);
            list = manager.platformRecord;
            o = "Admob";
        } else {
            // The comparison ignores case: "Smart_Banner" goes to admobSmartCache, and any other
            // value, such as "banner", goes to admobBannerCache. adType must be non-null on this
            // path.
            list = adType.equalsIgnoreCase("smart_banner") ? manager.admobSmartCache : manager.admobBannerCache;
        }
        list.add(o);
    }
}
