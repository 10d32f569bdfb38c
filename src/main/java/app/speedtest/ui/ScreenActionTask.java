/*
 * Runs one follow-up action when an interstitial step completes, picked by the state value and
 * applied to the holder object. State 0 marks the intro as seen and moves from IntroActivity to
 * the main screen. States 1, 2 and 4 open the QR generator, speed-test history and WiFi info
 * screens from the launching listener's activity, and 3 shows a confirm dialog for deleting all
 * history. Any other state shows the finished scan result in WifiSecurityActivity. The TimeUnit
 * and TimeoutPolicy constructors instead store a policy with state 6.
 */
package app.speedtest.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen.IntroActivity;
import com.torvenix.speedtest.wifimonitor.activity.QrGenerateActivity;
import com.torvenix.speedtest.wifimonitor.activity.SpeedTestHistoryActivity;
import com.torvenix.speedtest.wifimonitor.activity.StartMainScreen;
import com.torvenix.speedtest.wifimonitor.activity.WifiInfoActivity;
import com.torvenix.speedtest.wifimonitor.activity.WifiSecurityActivity;

import app.ads.InterstitialCallback;
import callbacks.ClickAction;
import checks.Preconditions;
import timeout.TimeoutPolicy;
import timing.TimeDefaults;

import java.util.concurrent.TimeUnit;

public final class ScreenActionTask implements InterstitialCallback
{

    /**
     * Chooses the branch of onComplete; it is not final, so it can change after construction.
     */
    public int state;
    /**
     * What the chosen branch acts on: a ClickAction, a launching listener, an activity or a
     * TimeoutPolicy, depending on constructor and state. Each branch casts it, so its type must
     * match the state.
     */
    public final Object holder;

    /**
     * Defaults to minutes, which flows through the TimeUnit constructor into a TimeoutPolicy.
     */
    public ScreenActionTask() {
        this(TimeUnit.MINUTES);
    }

    @Override
    public final void onComplete() {
        switch (state) {
            case 3: {
                // ClickAction.owner must be the history screen that hosts the dialog; its cancel
                // and delete buttons each get a HistoryClearListener holding this task and the
                // dialog, with codes 0 and 1.
                final Dialog dialog = new Dialog((SpeedTestHistoryActivity) ((ClickAction) holder).owner);
                dialog.setContentView(R.layout.alldelete_dailog);
                dialog.show();
                // A transparent background, so only the layout's own drawing shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ((TextView) dialog.findViewById(R.id.maintxt)).setText(R.string.are_you_sure_you_want_to_delete_all_item);
                ((Button) dialog.findViewById(R.id.cancle)).setOnClickListener(new HistoryClearListener(this, dialog, 0));
                ((Button) dialog.findViewById(R.id.delete)).setOnClickListener(new HistoryClearListener(this, dialog, 1));
                return;
            }
            case 4: {
                final AnalyzerClickListener launcher = (AnalyzerClickListener) holder;
                launcher.activity.startActivity(new Intent(launcher.activity, WifiInfoActivity.class));
                return;
            }
            // Any state without its own case lands here, so the holder must then be a
            // WifiSecurityActivity.
            default: {
                final WifiSecurityActivity activity = (WifiSecurityActivity) holder;
                // The result views show and the scanning views hide.
                activity.binding.resultView.setVisibility(View.VISIBLE);
                activity.binding.scanningView.setVisibility(View.GONE);
                activity.binding.scanAnimationView.setVisibility(View.GONE);
                activity.binding.scanInfoView.setVisibility(View.GONE);
                activity.binding.resultIcon.setVisibility(View.VISIBLE);
                activity.binding.resultDetails.setVisibility(View.VISIBLE);
                activity.binding.statusText.setText(activity.getString(R.string.successfully_scanned));
                return;
            }
            case 2: {
                final SpeedTestClickListener launcher = (SpeedTestClickListener) holder;
                launcher.activity.startActivity(new Intent(launcher.activity, SpeedTestHistoryActivity.class));
                return;
            }
            case 1: {
                final QrScanMainClickListener launcher = (QrScanMainClickListener) holder;
                launcher.activity.startActivity(new Intent(launcher.activity, QrGenerateActivity.class));
                return;
            }

            // ClickAction.arg must be the SharedPreferences and owner the IntroActivity. apply
            // writes isFirstTime as false in the background, then the intro finishes so back does
            // not return to it.
            case 0: {
                ((SharedPreferences) ((ClickAction) holder).arg).edit().putBoolean("isFirstTime", false).apply();
                ((IntroActivity) ((ClickAction) holder).owner).startActivity(new Intent((IntroActivity) ((ClickAction) holder).owner, StartMainScreen.class));
                ((IntroActivity) ((ClickAction) holder).owner).finish();
                return;
            }

        }
    }

    /**
     * Used for the dispatch states; holder and state are stored as given.
     */
    public ScreenActionTask(Object holder, int state) {
        this.state = state;
        this.holder = holder;
    }

    /**
     * A null unit is rejected before the TimeoutPolicy is built, which pairs TimeDefaults.DEFAULT
     * with the unit.
     */
    public ScreenActionTask(final TimeUnit timeUnit) {
        this(new TimeoutPolicy(TimeDefaults.DEFAULT, checkTimeUnit(timeUnit)));
    }

    /**
     * Stores the policy as holder, with state 6.
     */
    public ScreenActionTask(final TimeoutPolicy timeoutPolicy) {
        this.state = 6;
        this.holder = timeoutPolicy;
    }

    // Validates the unit before the policy is built.
    private static TimeUnit checkTimeUnit(final TimeUnit timeUnit) {
        Preconditions.checkNotNull(timeUnit, "timeUnit");
        return timeUnit;
    }
}
