/*
 * Handles taps on the Wi-Fi analyzer screen, choosing what to do from the action index fixed at
 * construction. Actions 0 to 3 ask AdsManager to show an interstitial and hand it a follow-up task
 * built from this listener, which runs the real work afterwards. Any other action animates the
 * tapped view and opens the system tethering screen directly, with no ad.
 */
package app.speedtest.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import app.actions.DeferredAction;
import app.ads.AdsManager;
import com.torvenix.speedtest.wifimonitor.activity.WiFiAnalyzerActivity;
import app.actions.ActionRunnable;

public final class AnalyzerClickListener implements View.OnClickListener {
    public final int action;
    public final WiFiAnalyzerActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Actions 0 and 3 pass only this listener and a code to their task, while 1 and 2
                // also pass the clicked view.
                AdsManager.getInstance(activity).showInterstitial(activity, new ActionRunnable(this, 7), AdsManager.extraCount);
                return;
            case 1:
                AdsManager.getInstance(activity).showInterstitial(activity, new DeferredAction(27, this, view), AdsManager.extraCount);
                return;
            case 2:
                AdsManager.getInstance(activity).showInterstitial(activity, new DeferredAction(28, this, view), AdsManager.extraCount);
                return;
            case 3:
                AdsManager.getInstance(activity).showInterstitial(activity, new ScreenActionTask(this, 4), AdsManager.extraCount);
                return;
            default:
                {
                    // Opens the system tethering settings
                    view.startAnimation(activity.slideAnimation);
                    // With no activity matching this component, startActivity throws
                    // ActivityNotFoundException out of onClick.
                    Intent intent = new Intent("android.intent.action.MAIN", null);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
                    // The new-task flag starts the settings screen in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    return;
                }
        }
    }

    /**
     * Any action value outside 0 to 3, negative ones included, reaches the tethering branch.
     */
    public AnalyzerClickListener(WiFiAnalyzerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
