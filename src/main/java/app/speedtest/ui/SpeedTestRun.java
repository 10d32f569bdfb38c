/*
 * Runs on a background thread and posts every view change through runOnUiThread. It waits for the
 * activity's server-list thread, takes the nearest server not yet in resultSet, then runs the
 * ping, download and upload threads one after another. It polls each every 100 ms to move the
 * needle and refresh the readouts. A stage starts only when every earlier one succeeded, and the
 * result is stored only when none failed.
 */
package app.speedtest.ui;

import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.SpeedTestActivity;

import app.actions.DelayedActionRunnable;
import app.ads.SpeedTestClickHandler;
import app.speedtest.core.PingResult;
import app.speedtest.core.DownloadResult;
import app.speedtest.core.SpeedTestRunner;
import app.speedtest.core.UploadResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The run behind the start button, off the UI thread: picks the nearest server, then measures
 * ping, download and upload, moving the needle and readouts as it goes, and saves the result to
 * the history. Every failure shows the host error and lets the button be pressed again.
 */
public final class SpeedTestRun implements Runnable {
    public final SpeedTestClickHandler clickHandler;
    public RotateAnimation rotateAnimation;
    public final ImageView needleView;
    public final TextView pingText;
    public final TextView downloadText;
    public final TextView uploadText;
    private final SpeedTestActivity activity;

    public SpeedTestRun(SpeedTestClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        this.activity = (SpeedTestActivity) clickHandler.target;
        this.needleView = activity.findViewById(R.id.barImageView);
        this.pingText = activity.findViewById(R.id.pingTextView);
        this.downloadText = activity.findViewById(R.id.downloadTextView);
        this.uploadText = activity.findViewById(R.id.uploadTextView);
    }

    @Override
    public void run() {
        activity.runOnUiThread(new SpeedTestStatusRunnable(this, 0));
        SpeedTestRunner runner = activity.speedTestThread;
        try {
            // Waits at most 30 s; a list thread still alive after that makes server null below, so
            // the run fails instead of waiting longer.
            runner.join(30000);
        } catch (InterruptedException e) {
            // Interrupted while waiting: returns at once, posting no failure status.
            return;
        }
        // nearest also returns null when every listed server is already in resultSet, which ends
        // in fail too.
        List<String> server = runner.isAlive() || runner.failed ? null : runner.nearest(activity.resultSet);
        if (server == null) {
            // The next press fetches the server list again.
            activity.speedTestThread = null;
            fail();
            return;
        }
        activity.runOnUiThread(new HostDistanceRunnable(this, server, runner.distanceTo(server)));
        activity.runOnUiThread(new SpeedTestStatusRunnable(this, 3));
        // Both angles restart at 0 so the first needle move turns from rest.
        SpeedTestActivity.uploadProgress = 0;
        SpeedTestActivity.downloadProgress = 0;
        String url = server.get(0);

        PingResult ping = new PingResult(url);
        ping.start();
        while (ping.isAlive()) {
            pause();
            activity.runOnUiThread(new PingUpdateRunnable(this, ping, 1));
        }
        activity.runOnUiThread(new PingUpdateRunnable(this, ping, 0));

        DownloadResult download = new DownloadResult(url);
        // When ping failed this thread never starts, so isAlive is false, the loop below is
        // skipped and download.failed stays false.
        if (!ping.failed) {
            download.start();
        }
        while (download.isAlive()) {
            pause();
            moveNeedle(download.mbps);
            activity.runOnUiThread(new SpeedTestRotateRunnable(this, download, 0));
        }
        activity.runOnUiThread(new SpeedTestRotateRunnable(this, download, 1));

        UploadResult upload = new UploadResult(url);
        if (!ping.failed && !download.failed) {
            upload.start();
        }
        while (upload.isAlive()) {
            pause();
            moveNeedle(upload.getMbps());
            activity.runOnUiThread(new SpeedTestUpdateRunnable(this, upload, 1));
        }
        // A skipped stage has failed false, but the failure that made it skip is caught by the
        // same test.
        if (ping.failed || download.failed || upload.failed) {
            // This server is skipped on the next press.
            activity.resultSet.add(url);
            fail();
            return;
        }
        activity.runOnUiThread(new SpeedTestUpdateRunnable(this, upload, 0));

        Date now = new Date();
        activity.dbHelper = new DelayedActionRunnable(activity);
        // Ping is rounded to whole ms and the speeds to two decimals by round2.
        activity.dbHelper.insertResult((int) Math.round(ping.averagePing), round2(upload.rawMbps), round2(download.rawMbps),
                new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(now),
                new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(now));
        activity.runOnUiThread(new SpeedTestStatusRunnable(this, 1));
    }

    /** The needle turns from its last angle to the angle of the speed now. */
    private static void moveNeedle(double mbps) {
        // The previous target becomes the start angle, so each move continues from where the last
        // one ended.
        SpeedTestActivity.uploadProgress = SpeedTestActivity.downloadProgress;
        SpeedTestActivity.downloadProgress = SpeedTestActivity.speedToAngle(mbps);
    }

    private void fail() {
        activity.runOnUiThread(new SpeedTestStatusRunnable(this, 2));
        // clickHandler.data holds the start button, which is enabled again on the UI thread so
        // another press can start a new run.
        activity.runOnUiThread(() -> ((Button) clickHandler.data).setEnabled(true));
    }

    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // Keeps the thread's interrupt status set for code that checks it later.
            Thread.currentThread().interrupt();
        }
    }

    private static double round2(double value) {
        // 12.346 becomes 1234.6, rounds to 1235, and divides back to 12.35.
        return Math.round(value * 100) / 100.0;
    }
}
