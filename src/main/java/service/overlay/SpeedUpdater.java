/*
 * A Runnable posted on the floating window's handler. With mode 0 it reads the TrafficStats
 * receive and transmit counters, works out the bytes since the baselines stored on the window, and
 * writes download, upload and total amounts with scaled units into the window's text views. It
 * then stores new baselines and schedules the window's trafficUpdater one second later. Any other
 * mode only reposts itself every second. The window fields rxBytes, txBytes, lastTotalBytes and
 * lastRxBytesDiff carry state between runs.
 */
package service.overlay;

import android.net.TrafficStats;

import com.torvenix.speedtest.wifimonitor.Service.FloatingWindow;

import java.text.DecimalFormat;

public final class SpeedUpdater implements Runnable {
  /**
   * Only 0 does work; any other value keeps rescheduling this instance without touching the views.
   */
  public final int mode;

  public final FloatingWindow window;

  public SpeedUpdater(FloatingWindow floatingWindow, int  mode) {
      this.mode = mode;
      this.window = floatingWindow;
  }

  @Override
  public final void run() {
      if (this.mode != 0) {
          this.window.handler.postDelayed(this, 1000L);
          return;
      }
      double d3 = (TrafficStats.getTotalRxBytes());
      double d4 = (TrafficStats.getTotalRxBytes() - this.window.rxBytes);
      // The download difference is kept in lastTotalBytes and read back below to build the total.
      this.window.lastTotalBytes = d4;
      this.window.downloadDataText.setText(new DecimalFormat("##.##").format(d4));
      this.window.downloadSpeedText.setText(" bytes");
      // Each scaling step overwrites the text set by the step before, so only the largest unit
      // that applies remains; for example, 2048 bytes shows "2" and " KBs".
      if (this.window.lastTotalBytes >= 1024.0D) {
          d4 = this.window.lastTotalBytes / 1024.0D;
          this.window.downloadDataText.setText(new DecimalFormat("##.##").format(d4));
          this.window.downloadSpeedText.setText(" KBs");
          if (d4 >= 1024.0D) {
              d4 /= 1024.0D;
              this.window.downloadDataText.setText(new DecimalFormat("##.##").format(d4));
              this.window.downloadSpeedText.setText(" MBs");
              if (d4 >= 1024.0D) {
                  d4 /= 1024.0D;
                  this.window.downloadDataText.setText(new DecimalFormat("##.##").format(d4));
                  this.window.downloadSpeedText.setText(" GBs");
              }
          }
      }
      this.window.rxBytes = d3;
      d4 = (TrafficStats.getTotalTxBytes());
      d3 = (TrafficStats.getTotalTxBytes() - this.window.txBytes);
      // The upload difference is kept in lastRxBytesDiff.
      this.window.lastRxBytesDiff = d3;
      this.window.uploadDataText.setText(new DecimalFormat("##.##").format(d3));
      this.window.uploadSpeedText.setText(" bytes");
      if (this.window.lastRxBytesDiff >= 1024.0D) {
          d3 = this.window.lastRxBytesDiff / 1024.0D;
          this.window.uploadDataText.setText(new DecimalFormat("##.##").format(d3));
          this.window.uploadSpeedText.setText(" KBs");
          if (d3 >= 1024.0D) {
              d3 /= 1024.0D;
              this.window.uploadDataText.setText(new DecimalFormat("##.##").format(d3));
              this.window.uploadSpeedText.setText(" MBs");
              if (d3 >= 1024.0D) {
                  d3 /= 1024.0D;
                  this.window.uploadDataText.setText(new DecimalFormat("##.##").format(d3));
                  this.window.uploadSpeedText.setText(" GBs");
              }
          }
      }
      // The total adds the two unscaled differences; for example, 1536 + 512 = 2048 bytes shows
      // "2" " KBs".
      d3 = this.window.lastTotalBytes + this.window.lastRxBytesDiff;
      this.window.totalDataText.setText(new DecimalFormat("##.##").format(d3));
      this.window.totalSpeedText.setText(" bytes");
      if (d3 >= 1024.0D) {
          d3 /= 1024.0D;
          this.window.totalDataText.setText(new DecimalFormat("##.##").format(d3));
          this.window.totalSpeedText.setText(" KBs");
          if (d3 >= 1024.0D) {
              d3 /= 1024.0D;
              this.window.totalDataText.setText(new DecimalFormat("##.##").format(d3));
              this.window.totalSpeedText.setText(" MBs");
              if (d3 >= 1024.0D) {
                  d3 /= 1024.0D;
                  this.window.totalDataText.setText(new DecimalFormat("##.##").format(d3));
                  this.window.totalSpeedText.setText(" GBs");
              }
          }
      }
      // d4 holds the first transmit read, which becomes the next run's baseline.
      this.window.txBytes = d4;
      // The next run is whatever trafficUpdater holds, not necessarily this instance.
      this.window.handler.postDelayed(this.window.trafficUpdater, 1000L);
  }
}
