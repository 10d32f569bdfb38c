/*
 * Shows a small draggable overlay with download, upload and total traffic figures above other
 * apps. onStartCommand does all the setup: it removes any earlier overlay, inflates the layout,
 * and hides the rows that MeterApplication reports as not visible. It then starts the update
 * runnables on a main-thread handler and adds the view to the window manager. onDestroy reverses
 * this by clearing the handler queue and removing the view. The static isRunning flag is true
 * between onCreate and onDestroy, and the public fields are read by the updater, close and drag
 * helpers that receive this service.
 */
package com.torvenix.speedtest.wifimonitor.Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.torvenix.speedtest.wifimonitor.R;

import traffic.MeterApplication;

import service.overlay.DragTouchListener;
import service.overlay.SpeedUpdater;
import service.overlay.WindowCloseListener;

public class FloatingWindow extends Service {
    public WindowManager windowManager;
    public View overlayView;
    public WindowManager.LayoutParams layoutParams;
    public TextView totalDataText;
    public TextView totalSpeedText;
    public TextView downloadDataText;
    public TextView downloadSpeedText;
    public TextView uploadDataText;
    public TextView uploadSpeedText;
    public LinearLayout downloadRel;
    public LinearLayout uploadRel;
    public LinearLayout totalRel;
    public AppCompatButton closeButton;
    /**
     * These hold the TrafficStats baseline taken in onStartCommand; they stay 0 until the first
     * start.
     */
    public double rxBytes = 0;
    public double txBytes = 0;
    /**
     * The handler is bound to the main looper, so every posted update runs on the UI thread that
     * owns the overlay views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public double lastRxBytesDiff;
    public double lastTotalBytes;

    /**
     * Set to this in onCreate and used as the Context for inflation, resources and the toast.
     */
    public FloatingWindow instance;
    /** Whether the overlay service is running; the settings screen's switch follows it. */
    public static boolean isRunning;

    /**
     * Created with mode 0 and posted with a one-second delay, but only when both traffic counters
     * are supported.
     */
    public final SpeedUpdater trafficUpdater = new SpeedUpdater(this, 0);
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        isRunning = true;
    }

    @Override
    public final void onDestroy() {
        // The flag is cleared before teardown, so anything reading it sees the stop even if a
        // later step throws.
        isRunning = false;
        // A null token removes every pending callback and message, so no update touches the
        // overlay after it is removed.
        handler.removeCallbacksAndMessages(null);
        // overlayView is null if the service was created but never started, and removeView would
        // fail for a view that was never added.
        if (overlayView != null) {
            windowManager.removeView(overlayView);
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // A later start replaces the overlay, so its updates and window are not doubled.
        handler.removeCallbacksAndMessages(null);
        if (overlayView != null) {
            windowManager.removeView(overlayView);
        }

        // Inflating with a null parent means the layout's root params are ignored; the window
        // params set below decide the size.
        overlayView = ((LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ovelay_window, null);

        totalDataText = overlayView.findViewById(R.id.total_data_floating);
        totalSpeedText = overlayView.findViewById(R.id.spdtsttotal_floating);

        downloadDataText = overlayView.findViewById(R.id.download_data_floating);
        downloadSpeedText = overlayView.findViewById(R.id.spdtstdownlod_floating);

        uploadDataText = overlayView.findViewById(R.id.upload_data_floating);
        uploadSpeedText = overlayView.findViewById(R.id.spdtstupload_floating);

        closeButton = overlayView.findViewById(R.id.btn_close);

        downloadRel = overlayView.findViewById(R.id.download_rel);
        uploadRel = overlayView.findViewById(R.id.upload_rel);
        totalRel = overlayView.findViewById(R.id.total_rel);

        // Each row is set explicitly in both branches, because a restart inflates a fresh view and
        // must not rely on layout defaults.
        if (MeterApplication.isUpVisible()) {
            uploadRel.setVisibility(View.VISIBLE);
        } else {
            uploadRel.setVisibility(View.GONE);
        }

        if (MeterApplication.isDownVisible()) {
            downloadRel.setVisibility(View.VISIBLE);
        } else {
            downloadRel.setVisibility(View.GONE);
        }

        if (MeterApplication.isTotalVisible()) {
            totalRel.setVisibility(View.VISIBLE);
        } else {
            totalRel.setVisibility(View.GONE);
        }

        // A fresh main-looper handler replaces the field, so every runnable posted from here on
        // goes to the new handler.
        handler = new Handler(Looper.getMainLooper());
        // Posted to run right away on the main thread, separate from the one-second trafficUpdater
        // below.
        handler.post(new SpeedUpdater(this, 1));

        // Both counters are taken as the baseline that later speed deltas are measured from.
        rxBytes = TrafficStats.getTotalRxBytes();
        txBytes = TrafficStats.getTotalTxBytes();

        // TrafficStats returns UNSUPPORTED (-1) when the device cannot report totals; in that case
        // only the toast appears, and the one-second updater is never scheduled.
        if (rxBytes == TrafficStats.UNSUPPORTED || txBytes == TrafficStats.UNSUPPORTED) {
            Toast.makeText(instance, "Your device does not support traffic stat monitoring.", Toast.LENGTH_SHORT).show();
        } else {
            handler.postDelayed(trafficUpdater, 1000L);
        }
        // Mode 7 of the close listener is wired to the button inside the overlay.
        closeButton.setOnClickListener(new WindowCloseListener(this, 7));

        int screenWidth = instance.getResources().getDisplayMetrics().widthPixels;

        WindowManager.LayoutParams params;
        // API 25 and below use TYPE_PHONE; from API 26 overlays must use TYPE_APPLICATION_OVERLAY.
        // The flags keep keys and touches outside the window going to the app underneath, while
        // the window can still be told about outside touches.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);
        }
        // Copied into the field, which the rest of this method and the drag listener use.
        this.layoutParams = params;


        // With top-left gravity, x and y are pixel offsets from the screen's top-left corner, so y
        // = 10 places the overlay 10 px below the top edge.
        this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        this.layoutParams.y = 10;

        // Adding the view needs the overlay permission on newer releases; the window stays on
        // screen until onDestroy or the next start removes it.
        windowManager.addView(overlayView, this.layoutParams);

        // The drag listener receives this service so it can change layoutParams and the view's
        // position.
        overlayView.setOnTouchListener(new DragTouchListener(this));

        // The base class's default return value decides whether the system restarts the service
        // after it is killed.
        return super.onStartCommand(intent, flags, startId);
    }
}
