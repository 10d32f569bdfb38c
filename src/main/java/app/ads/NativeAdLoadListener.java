/*
 * Routes a loaded AdMob native ad into a container: with isNativeFeed set it goes to
 * bindAdmobNativeSmall, otherwise to bindAdmobNativeMedium. The container is passed through
 * unchanged, and nothing is cached or recorded here.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdsManager manager;
    public final boolean isNativeFeed;
    public final ViewGroup container;

    public NativeAdLoadListener(ViewGroup container, AdsManager manager, boolean isNativeFeed) {
        this.manager = manager;
        this.isNativeFeed = isNativeFeed;
        this.container = container;
    }

    @Override public final void onNativeAdLoaded(NativeAd idList) {
        AdsManager manager = this.manager;
        Object o = container;
        if (isNativeFeed)
            manager.bindAdmobNativeSmall(idList, (ViewGroup) o);
        else
            manager.bindAdmobNativeMedium(idList, (ViewGroup) o);
    }
}
