/*
 * Builds an ongoing, low-priority notification from a custom RemoteViews template and refreshes it
 * from traffic readings. The constructor sets up paints, the template, a settings click intent,
 * the builder and (on API 26+) a channel. Each updateNotification call picks the headline speed,
 * clones the template, fills in speeds, Wi-Fi signal percentage and labels, and posts the result
 * under id 1. updateTrafficTotals keeps the byte counter baselines in lastRxBytes and lastTxBytes
 * between calls.
 */
package service.overlay;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.Service.NetworkSpeedService;
import com.torvenix.speedtest.wifimonitor.activity.AppSettingsActivity;

import counter.SpeedCounter;

import traffic.MeterApplication;
import traffic.TrafficMonitor;

import settings.SettingsStore;

import java.text.DecimalFormat;

public final class SpeedNotificationManager {
  public final Context context;
  
  /**
   * Template layout. updateNotification edits only a clone of it, so per-update text never builds
   * up on the template.
   */
  public RemoteViews remoteViews;
  
  public NotificationManager notificationManager;
  
  public Notification.Builder builder;
  
  public Paint primaryPaint;
  
  public Paint secondaryPaint;
  
  public Bitmap bitmap;
  
  /**
   * "up" picks upload and "down" picks download. Any other value, including the default "total",
   * picks the combined speed.
   */
  public String speedToShow = "total";
  
  public boolean hideWhenDisconnected;
  
  public boolean showDailyDataUsage;
  
  public boolean showDailyWifiUsage;
  
  public boolean showSettingsButton;
  
  /**
   * Counter reading from the previous updateTrafficTotals call. It starts at 0, so the first
   * difference equals the whole counter value.
   */
  public double lastRxBytes = 0.0D;
  
  public double lastTxBytes = 0.0D;
  
  public SpeedNotificationManager(Context context) {
      this.context = context;
      try {
          initPaints();
          boolean showOnLockScreen = MeterApplication.isNotificationOnLockScreen();
          this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification);
          // From API 31 (S) a PendingIntent must state its mutability, so FLAG_MUTABLE is passed
          // there and FLAG_UPDATE_CURRENT on older versions.
          PendingIntent pendingIntent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.getActivity(context, 0, new Intent(context, AppSettingsActivity.class), PendingIntent.FLAG_MUTABLE) : PendingIntent.getActivity(context, 0, new Intent(context, AppSettingsActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
          this.remoteViews.setOnClickPendingIntent(R.id.notify_rel_img_settings, pendingIntent);
          this.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
          this.builder = Api26Impl.newMeterBuilder(context);
          // Notification channels exist only from API 26 (O). The channel's lock-screen visibility
          // follows the same setting as the builder's.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
              NotificationChannel notificationChannel = Api26Impl.newMeterChannel();
              Api26Impl.muteSound(notificationChannel);
              Api26Impl.setDescription(notificationChannel);
              Api26Impl.enableLights(notificationChannel);
              Api26Impl.setRedLight(notificationChannel);
              if (showOnLockScreen) {
                  Api26Impl.showOnLockScreen(notificationChannel);
              } else {
                  Api26Impl.hideOnLockScreen(notificationChannel);
              }
              // The channel must exist before a notification is posted to it.
              notificationManager.createNotificationChannel(notificationChannel);
              Api26Impl.setMeterChannel(this.builder);
          }
          this.builder.setSmallIcon(R.drawable.ic_settings_wifi_data);
          this.builder.setContent(this.remoteViews);
          // The visibility set on the next line is always overwritten by the lock-screen check
          // below.
          this.builder.setPriority(Notification.PRIORITY_LOW);
          this.builder.setVisibility(Notification.VISIBILITY_SECRET);
          // Ongoing marks it as not dismissible by a swipe, and local-only keeps it off bridged
          // devices.
          this.builder.setOngoing(true);
          this.builder.setLocalOnly(true);
          Api26Impl.setColorized(this.builder);
          this.builder.setColor(context.getResources().getColor(R.color.theme_color_1));
          if (showOnLockScreen) {
              this.builder.setVisibility(Notification.VISIBILITY_PUBLIC);
          } else {
              this.builder.setVisibility(Notification.VISIBILITY_SECRET);
          }
      } catch (Resources.NotFoundException notFoundException) {
          notFoundException.printStackTrace();
      }
  }
  
  /**
   * Builds and posts a fresh notification from the monitor's three SpeedCounter values and the
   * current Wi-Fi RSSI. If the template is missing, it only refreshes the builder's visibility.
   */
  public final void updateNotification(TrafficMonitor monitor) {
      try {
          SpeedCounter download = monitor.rxSpeed;
          SpeedCounter upload = monitor.txSpeed;
          SpeedCounter selected;
          // The headline speed shows upload, download or total depending on the usage type
          if (this.speedToShow.equals("up")) {
              selected = upload;
          } else if (this.speedToShow.equals("down")) {
              selected = download;
          } else {
              selected = monitor.totalSpeed;
          } 
          // The lock-screen setting is read again on every call, so a change takes effect on the
          // next update without rebuilding the builder.
          if (MeterApplication.isNotificationOnLockScreen()) {
              this.builder.setVisibility(Notification.VISIBILITY_PUBLIC);
          } else {
              this.builder.setVisibility(Notification.VISIBILITY_SECRET);
          } 
          // Null only when the constructor stopped before building the template.
          if (this.remoteViews == null)
              return; 
          RemoteViews remoteViews = this.remoteViews.clone();
          int themeColor = this.context.getResources().getColor(R.color.theme_color_1);
          if (SettingsStore.hasKey("theme_position")) {
              SettingsStore.preferences.getInt("theme_position", 0);
          }
          remoteViews.setInt(R.id.notify_rel_main, "setBackgroundColor", themeColor);
          // value and unit are cast to String; any other type throws ClassCastException, which the
          // catch below handles, and nothing is posted.
          remoteViews.setTextViewText(R.id.notify_txt_speed_value, (String)selected.value);
          remoteViews.setTextViewText(R.id.notify_txt_speed_unit, (String)selected.unit);
          // This call only moves the byte baselines forward; it sets no view.
          updateTrafficTotals();
          WifiManager wifiManager = (WifiManager)this.context.getSystemService(Context.WIFI_SERVICE);
          WifiInfo wifiInfo = wifiManager.getConnectionInfo();
          int signal = wifiInfo.getRssi();
          // Map RSSI from -100..-50 dBm to a 0..100 percentage
          signal = (signal <= -100) ? 0 : ((signal >= -50) ? 100 : (int)((signal - -100) * 100 / 50.0F));
          // Example: an RSSI of -75 gives (-75 + 100) × 100 / 50 = 50, shown as " 50% ".
          remoteViews.setTextViewText(R.id.signal_strength, " " + signal + "% ");
          remoteViews.setTextViewText(R.id.notify_txt_download_speed, (String)download.value);
          remoteViews.setTextViewText(R.id.notify_txt_download_speed_unit, (String)download.unit);
          remoteViews.setTextViewText(R.id.notify_txt_upload_speed, (String)upload.value);
          remoteViews.setTextViewText(R.id.notify_txt_upload_speed_unit, (String)upload.unit);
          remoteViews.setTextViewText(R.id.notify_txt_wifi_usage, NetworkSpeedService.uploadSpeedLabel.trim());
          remoteViews.setTextViewText(R.id.notify_txt_mobile_usage, NetworkSpeedService.downloadSpeedLabel.trim());
          // Set on the clone, so the posted notification shows the current setting.
          if (this.showSettingsButton) {
              remoteViews.setViewVisibility(R.id.notify_rel_img_settings, View.VISIBLE);
          } else {
              remoteViews.setViewVisibility(R.id.notify_rel_img_settings, View.GONE);
          } 
          this.builder.setContent(remoteViews);
          // The fixed id 1 replaces the same notification on every call instead of adding a new
          // one.
          this.notificationManager.notify(1, this.builder.build());
      } catch (Exception exception) {
          exception.printStackTrace();
      } 
  }
  
  /**
   * For receive and then transmit, takes the difference between the current TrafficStats counter
   * and the stored baseline. It divides by 1024 up to three times while the value is at least
   * 1024, formats it, then stores the new baseline. Example: a difference of 3145728 bytes becomes
   * 3072, then 3, formatted as "3".
   */
  public final void updateTrafficTotals() {
      try {
          double d3 = (TrafficStats.getTotalRxBytes());
          double d4 = (double)(TrafficStats.getTotalRxBytes() - this.lastRxBytes);
          // The "##.##" pattern keeps at most two decimals and drops trailing zeros, so 1536 bytes
          // / 1024 shows as "1.5".
          DecimalFormat decimalFormat = new DecimalFormat("##.##");
          String str = decimalFormat.format(d4);
          Resources resources = this.context.getResources();
          resources.getString(R.string.bytes_unit);
          if (d4 >= 1024.0D) {
              d4 /= 1024.0D;
              decimalFormat = new DecimalFormat("##.##");
              str = decimalFormat.format(d4);
              resources = this.context.getResources();
              resources.getString(R.string.kb_unit);
              if (d4 >= 1024.0D) {
                  d4 /= 1024.0D;
                  decimalFormat = new DecimalFormat("##.##");
                  str = decimalFormat.format(d4);
                  resources = this.context.getResources();
                  resources.getString(R.string.mb_unit);
                  if (d4 >= 1024.0D) {
                      d4 /= 1024.0D;
                      decimalFormat = new DecimalFormat("##.##");
                      str = decimalFormat.format(d4);
                      resources = this.context.getResources();
                      resources.getString(R.string.gb_unit);
                  } 
              } 
          } 
          // The baseline is the first of the two counter reads, so the next difference is measured
          // from it.
          this.lastRxBytes = d3;
          d3 = (TrafficStats.getTotalTxBytes());
          d4 = (double)(TrafficStats.getTotalTxBytes() - this.lastTxBytes);
          decimalFormat = new DecimalFormat("##.##");
          String str1 = decimalFormat.format(d4);
          Resources resources1 = this.context.getResources();
          resources1.getString(R.string.bytes_unit);
          if (d4 >= 1024.0D) {
              d4 /= 1024.0D;
              decimalFormat = new DecimalFormat("##.##");
              str1 = decimalFormat.format(d4);
              resources1 = this.context.getResources();
              resources1.getString(R.string.kb_unit);
              if (d4 >= 1024.0D) {
                  d4 /= 1024.0D;
                  decimalFormat = new DecimalFormat("##.##");
                  str1 = decimalFormat.format(d4);
                  resources1 = this.context.getResources();
                  resources1.getString(R.string.mb_unit);
                  if (d4 >= 1024.0D) {
                      d4 /= 1024.0D;
                      decimalFormat = new DecimalFormat("##.##");
                      str1 = decimalFormat.format(d4);
                      resources1 = this.context.getResources();
                      resources1.getString(R.string.gb_unit);
                  } 
              } 
          } 
          // Same baseline update as for receive, here for the transmit counter.
          this.lastTxBytes = d3;
      } catch (Resources.NotFoundException notFoundException) {
          notFoundException.printStackTrace();
      } 
  }
  
  /**
   * Runs first in the constructor. It makes two white, anti-aliased, centre-aligned paints (65 px
   * plain and 40 px bold) and a 96 × 96 ARGB bitmap.
   */
  public final void initPaints() {
      this.primaryPaint = new Paint();
      this.primaryPaint.setColor(Color.WHITE);
      this.primaryPaint.setAntiAlias(true);
      this.primaryPaint.setTextSize(65.0F);
      this.primaryPaint.setTextAlign(Paint.Align.CENTER);
      this.secondaryPaint = new Paint();
      this.secondaryPaint.setColor(Color.WHITE);
      this.secondaryPaint.setAntiAlias(true);
      this.secondaryPaint.setTextSize(40.0F);
      this.secondaryPaint.setTextAlign(Paint.Align.CENTER);
      this.secondaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
      this.bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
      new Canvas(this.bitmap);
  }
}
