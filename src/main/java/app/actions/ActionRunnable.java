package app.actions;

import app.ads.InterstitialCallback;
import app.speedtest.ui.AnalyzerClickListener;

/**
 * What happens after the interstitial gate (or a scanner's decode) for the holder that made it;
 * kind picks the action.
 */
public final class ActionRunnable implements InterstitialCallback {
    public final Object holder;
    public final int kind;

    public ActionRunnable(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            // The analyzer menu's back arrow.
            case 7:
                ((AnalyzerClickListener) holder).activity.onBackPressed();
                return;
            // Each kind joins with the screen it acts on.
            default:
                return;
        }
    }
}
