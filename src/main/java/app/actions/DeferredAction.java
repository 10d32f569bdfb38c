package app.actions;

import android.content.Intent;
import android.view.View;

import app.ads.InterstitialCallback;
import app.speedtest.ui.MainMenuClickListener;
import com.torvenix.speedtest.wifimonitor.activity.StartMainScreen;
import com.torvenix.speedtest.wifimonitor.activity.WiFiAnalyzerActivity;
import com.torvenix.speedtest.wifimonitor.activity.WiFiStrengthActivity;
import com.torvenix.speedtest.wifimonitor.activity.WhoIsOnWifiActivity;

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
            // Main-screen tiles: Wi-Fi strength, who is on my Wi-Fi, Wi-Fi analyzer.
            case 21:
            case 22:
            case 26: {
                StartMainScreen screen = ((MainMenuClickListener) listener).screen;
                view.startAnimation(screen.pushAnimation);
                screen.startActivity(new Intent(screen, kind == 21 ? WiFiStrengthActivity.class
                        : kind == 22 ? WhoIsOnWifiActivity.class : WiFiAnalyzerActivity.class));
                return;
            }
            // Each kind joins with the screen it opens.
            default:
                return;
        }
    }
}
