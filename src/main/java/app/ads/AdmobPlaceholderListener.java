/*
 * Ties an AdMob banner's load outcome to a BannerSlot's layout and the shared shimmer effect. On
 * either outcome adView is first removed from container. A failure then hides the slot's container
 * and placeholder. A success cancels the running animator, shows both views and sizes the
 * container to the ad's height in pixels. Click, open and close events do nothing.
 */
package app.ads;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import app.views.BannerSlot;

public final class AdmobPlaceholderListener extends AdListener {

    public final ViewGroup container;
    public final View adView;
    public final BannerSlot adSlot;
    public final AdSize adSize;


    public AdmobPlaceholderListener(ViewGroup container, View adView, BannerSlot adSlot, AdSize adSize) {
        this.container = container;
        this.adView = adView;
        this.adSlot = adSlot;
        this.adSize = adSize;
    }

    @Override public final void onAdClicked() { }

    @Override public final void onAdClosed() { }

    @Override
    public final void onAdFailedToLoad(final LoadAdError error) {
        final ShimmerFrameLayout shimmerView = AdsManager.shimmerView;
        // shimmerView is a static on AdsManager and may be null; the animator step is then
        // skipped, but the view changes below still run.
        if (shimmerView != null) {
            ShimmerDrawable d = shimmerView.j;
            ValueAnimator a1 = d.e;
            // start the shimmer only when it is not running yet and the drawable is attached
            if (a1 != null && !(a1 != null && a1.isStarted()) && d.getCallback() != null)
                d.e.start();
        }
        // adView is taken out of container on failure too, so a failed view is not left in the
        // layout.
        container.removeView(adView);

        ((ViewGroup) adSlot.container).setVisibility(View.GONE);
        ((View) adSlot.placeholder).setVisibility(View.GONE);
    }

    @Override public final void onAdLoaded() {
        final ShimmerFrameLayout shimmerView = AdsManager.shimmerView;
        if (shimmerView != null) {
            ShimmerDrawable d = shimmerView.j;
            ValueAnimator a1 = d.e;
            // Only a started animator is cancelled; a null or idle one is left alone.
            if (a1 != null && a1.isStarted())
                d.e.cancel();
        }
        container.removeView(adView);

        View adContainer = (ViewGroup) adSlot.container;
        adContainer.setVisibility(View.VISIBLE);
        ((View) adSlot.placeholder).setVisibility(View.VISIBLE);
        // The height is converted from the ad size to pixels for the slot's Activity. For example,
        // a 50 dp banner at density 3.0 gives lp.height 150. The width is not changed.
        ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
        lp.height = adSize.getHeightInPixels((Activity) adSlot.context);
        adContainer.setLayoutParams(lp);

    }

    @Override public final void onAdOpened() { }

}
