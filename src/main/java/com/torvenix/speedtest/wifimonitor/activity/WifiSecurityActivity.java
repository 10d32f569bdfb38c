/*
 * Runs the Wi-Fi security scan screen. onCreate binds the views, collects the six icons and six
 * arcs in matching order, and wires the scan and back buttons to WifiSecurityClickListener kinds 0
 * and 1. ScanProcess records the Wi-Fi NetworkInfo, then hands the icons and arcs to
 * SpeedTestClickHandler. animateSegment posts timed steps to a main-thread Handler, and onDestroy
 * empties that Handler so no delayed step touches the views after the activity is gone.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdsManager;
import app.ads.SpeedTestClickHandler;
import app.base.ActivityHolder;
import app.speedtest.ui.ScreenActionTask;
import app.speedtest.ui.SeekArcUpdater;
import app.speedtest.ui.WifiSecurityClickListener;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.SeekArc;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi security check: a scan of the connected Wi-Fi fills six segments in turn, then shows
 * the result.
 */
public class WifiSecurityActivity extends ActivityHolder {
    /**
     * Both arrays are indexed by the same i in onCreate, so they must keep the same length and
     * order. animateSegment picks icons by segment / 3, so segment 16 maps to index 5, the sixth.
     */
    private static final int[] ICON_IDS = {R.id.sec_icon1, R.id.sec_icon2, R.id.sec_icon3, R.id.sec_icon4, R.id.sec_icon5, R.id.sec_icon6};
    private static final int[] ARC_IDS = {R.id.sec_arc1, R.id.sec_arc2, R.id.sec_arc3, R.id.sec_arc4, R.id.sec_arc5, R.id.sec_arc6};
    /** The segment the scan animation reached last. */
    public static int scanProgressStep;
    public Binding binding;
    public long lastScanTime;
    public WifiManager wifiManager;
    /**
     * Set on each ScanProcess call, so it reflects the Wi-Fi state at the moment of the tap. It
     * stays null until the first scan.
     */
    public NetworkInfo wifiNetworkInfo;
    public final List<ImageView> icons = new ArrayList<>();
    public final List<SeekArc> arcs = new ArrayList<>();
    /**
     * Bound to the main looper, so every posted step runs on the UI thread and may change views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The views the scan and its result show and hide. */
    public static final class Binding {
        public final View progressBar, resultsContainer, idleView, errorView, resultView, scanningView, scanAnimationView, scanInfoView, resultIcon, resultDetails;
        public final TextView statusText;

        /**
         * Must run after setContentView, otherwise each findViewById returns null.
         */
        Binding(WifiSecurityActivity activity) {
            progressBar = activity.findViewById(R.id.progress_bar);
            resultsContainer = activity.findViewById(R.id.results_container);
            idleView = activity.findViewById(R.id.idle_view);
            errorView = activity.findViewById(R.id.error_view);
            resultView = activity.findViewById(R.id.result_view);
            scanningView = activity.findViewById(R.id.scanning_view);
            scanAnimationView = activity.findViewById(R.id.scan_animation_view);
            scanInfoView = activity.findViewById(R.id.scan_info_view);
            resultIcon = activity.findViewById(R.id.result_icon);
            resultDetails = activity.findViewById(R.id.result_details);
            statusText = activity.findViewById(R.id.status_text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_security);
        binding = new Binding(this);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        for (int i = 0; i < ICON_IDS.length; i++) {
            icons.add(findViewById(ICON_IDS[i]));
            arcs.add(findViewById(ARC_IDS[i]));
        }
        findViewById(R.id.scan_btn).setOnClickListener(new WifiSecurityClickListener(this, 0));
        findViewById(R.id.back_btn).setOnClickListener(new WifiSecurityClickListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        // A null token matches every pending callback, so all delayed arc, icon and interstitial
        // steps are dropped.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Scans the Wi-Fi in use. */
    public void ScanProcess(View view) {
        wifiNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        new SpeedTestClickHandler(this, icons, arcs, 3).onClick(view);
    }

    /**
     * Segment n (1, 4, ... 16) fills arc n / 3 in two steps, then shows its icon; the first brings
     * the scan panel back in place of an earlier result, the last one ends the scan.
     */
    public void animateSegment(int segment) {
        if (segment == 1) {
            binding.resultView.setVisibility(View.GONE);
            binding.scanningView.setVisibility(View.VISIBLE);
            binding.scanAnimationView.setVisibility(View.VISIBLE);
            binding.scanInfoView.setVisibility(View.VISIBLE);
        }
        // Integer division comes first. Segment 1 gives 0 ms, segment 4 gives 800 ms, and segment
        // 16 gives 5 * 800 = 4000 ms, so segments run 800 ms apart.
        long start = segment / 3 * 800L;
        // Steps fall at start + 200, + 500 and + 800 ms; for segment 4 that is 1000, 1300 and 1600
        // ms.
        handler.postDelayed(() -> {
            scanProgressStep = segment;
            new SeekArcUpdater(arcs, segment, 0).run();
        }, start + 200);
        handler.postDelayed(new SeekArcUpdater(arcs, segment, 1), start + 500);
        handler.postDelayed(() -> icons.get(segment / 3).setVisibility(View.VISIBLE), start + 800);
        // Only the last segment posts the interstitial, at 5000 ms, 200 ms after its icon appears.
        // ScreenActionTask kind 5 is handed to showInterstitial along with the activity.
        if (segment == 16) {
            handler.postDelayed(() -> AdsManager.getInstance(this).showInterstitial(this, new ScreenActionTask(this, 5), AdsManager.extraCount), start + 1000);
        }
    }
}
