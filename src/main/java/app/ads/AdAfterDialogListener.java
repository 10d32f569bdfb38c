package app.ads;

import android.util.Log;

import app.compat.CompatHolder;

/**
 * mode 0 shows the Facebook interstitial once the dialog closes, mode 2 the AdMob one. Any other mode shows the app-open
 * ad for AdsManager.appOpenId, with a fallback.
 */
public final class AdAfterDialogListener implements LoadingDialogListener {

    public final int mode;
    public final AdsManager manager;

    public AdAfterDialogListener(AdsManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void onDialogDismiss() {
        switch (mode) {
            case 0:
                Log.e("AdsConfigManager--", "Test Facebook Show onDialogDismiss: ");
                AdsManager.facebookInterstitialAd.show();
                break;
            case 2:
                // the preloaded AdMob interstitial; without one the caller goes on
                if (AdsManager.interstitialAd != null) AdsManager.interstitialAd.show((android.app.Activity) manager.context);
                else manager.notifyInterstitialClosed();
                break;
            default:
                final CompatHolder nFuture = new CompatHolder(this, 14);
                final String placement = AdsManager.appOpenId;
                manager.showAppOpenWithFallback(nFuture, placement);
                break;
        }
    }
}
