package app.actions;

import android.view.View;

import app.ads.InterstitialCallback;

/**
 * What a click does once the interstitial gate lets it through. kind picks the action; listener
 * is the click listener that made it and view the view that was clicked.
 */
public final class DeferredAction implements InterstitialCallback {
    public final int kind;
    public final Object listener;
    public final View view;

    public DeferredAction(int kind, Object listener, View view) {
        this.kind = kind;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            // Each kind joins with the screen it opens.
            default:
                return;
        }
    }
}
