package app.actions;

import android.content.Intent;
import android.view.View;

import app.speedtest.ui.AddNetworkClickListener;

import com.torvenix.speedtest.wifimonitor.activity.AddNetworkActivity;
import com.torvenix.speedtest.wifimonitor.activity.GeneratePasswordActivity;
import com.torvenix.speedtest.wifimonitor.activity.NetworkListActivity;
import com.torvenix.speedtest.wifimonitor.activity.AppSettingsActivity;
import com.torvenix.speedtest.wifimonitor.activity.QRScanMainActivity;
import com.torvenix.speedtest.wifimonitor.activity.SpeedTestActivity;
import com.torvenix.speedtest.wifimonitor.activity.StartMainScreen;
import com.torvenix.speedtest.wifimonitor.activity.WhoIsOnWifiActivity;
import com.torvenix.speedtest.wifimonitor.activity.WiFiAnalyzerActivity;
import com.torvenix.speedtest.wifimonitor.activity.WiFiStrengthActivity;

import app.ads.InterstitialCallback;
import app.speedtest.ui.MainMenuClickListener;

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
            case 17:
                // Add network: save.
                ((AddNetworkClickListener) listener).activity.BtnSave(view);
                return;
            case 20:
                // Saved networks: add one.
                openFromView(AddNetworkActivity.class);
                return;
            case 27:
                // Analyzer: saved networks.
                openFromView(NetworkListActivity.class);
                return;
            case 28:
                // Analyzer: password generator.
                openFromView(GeneratePasswordActivity.class);
                return;
            case 21:
                openFromMainMenu(WiFiStrengthActivity.class);
                return;
            case 23:
                openFromMainMenu(AppSettingsActivity.class);
                return;
            case 24:
                openFromMainMenu(QRScanMainActivity.class);
                return;
            case 22:
                openFromMainMenu(WhoIsOnWifiActivity.class);
                return;
            case 25:
                openFromMainMenu(SpeedTestActivity.class);
                return;
            case 26:
                openFromMainMenu(WiFiAnalyzerActivity.class);
                return;
            default:
                return;
        }
    }

    /** A button of the saved-networks or analyzer screen: its screen opens from the clicked view. */
    private void openFromView(Class<?> target) {
        view.getContext().startActivity(new Intent(view.getContext(), target));
    }

    /** A main-screen tile (kinds 21-26): the tile gives its push feedback and its screen opens. */
    private void openFromMainMenu(Class<?> target) {
        StartMainScreen screen = ((MainMenuClickListener) listener).screen;
        view.startAnimation(screen.pushAnimation);
        screen.startActivity(new Intent(screen, target));
    }
}
