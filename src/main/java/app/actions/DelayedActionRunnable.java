package app.actions;

import android.content.Context;

import app.ads.InterstitialCallback;
import app.network.store.HistoryDatabaseHelper;

/**
 * Two roles under one name: built with (holder, kind) it is what happens after the interstitial
 * gate; built with a Context it holds the speed-test history database in delegate.
 */
public final class DelayedActionRunnable implements InterstitialCallback {
    public final Object holder;
    public final int kind;
    public final Object delegate;

    public DelayedActionRunnable(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
        this.delegate = null;
    }

    public DelayedActionRunnable(Context context) {
        this.holder = context;
        this.kind = -1;
        this.delegate = new HistoryDatabaseHelper(context);
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            // Each kind joins with the screen it acts on.
            default:
                return;
        }
    }
}
