/*
 * Lets a waiting FlowStep continue once an ad step ends. onComplete only calls proceed, while
 * onDismissed first clears the manager's appOpenForced flag, so the flag set while an app-open or
 * game ad was pending does not outlive that ad.
 */
package app.ads;

import app.flow.AdDismissHandler;
import app.flow.FlowStep;

public final class AdCompletionHandler implements InterstitialCallback, AdDismissHandler {

    public final AdsManager manager;
    public final FlowStep loader;
    public final int mode;

    public AdCompletionHandler(AdsManager manager, FlowStep loader, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.loader = loader;
    }

    @Override public final void onComplete() { loader.proceed(); }

    @Override
    public final void onDismissed() {
        // The mode only records who built the handler (AppOpenLoadCallback passes 1); every branch
        // clears appOpenForced and then proceeds the same loader.
        switch (mode) {
            case 1:
                manager.appOpenForced = false;
                loader.proceed(); break;
            case 2:
                manager.appOpenForced = false;
                loader.proceed(); break;
            default:
                manager.appOpenForced = false;
                loader.proceed(); break;
        }
    }

}
