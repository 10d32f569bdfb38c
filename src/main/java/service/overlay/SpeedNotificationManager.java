package service.overlay;

import common.ChannelSupport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.widget.RemoteViews;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.Service.NetworkSpeedService;
import com.torvenix.speedtest.wifimonitor.activity.AppSettingsActivity;

import counter.SpeedCounter;

import codec.qr.b_2;

import traffic.MeterApplication;
import traffic.TrafficMonitor;

import settings.SettingsStore;

import java.text.DecimalFormat;

import compat.BuilderSupport;

public final class SpeedNotificationManager {
  public final Context context;
  
  public RemoteViews remoteViews;
  
  public NotificationManager notificationManager;
  
  public Notification.Builder builder;
  
  public Paint primaryPaint;
  
  public Paint secondaryPaint;
  
  public Bitmap bitmap;
  
  public String speedToShow = "total";
  
  public boolean hideWhenDisconnected;
  
  public boolean showDailyDataUsage;
  
  public boolean showDailyWifiUsage;
  
  public boolean showSettingsButton;
  
  public double lastRxBytes = 0.0D;
  
  public double lastTxBytes = 0.0D;
  
  /**
   * Only Resources.NotFoundException is caught here. Any other failure propagates, and a caught
   * one can leave views, builder or notificationManager null.
   */
  public SpeedNotificationManager(Context paramContext) {
      this.context = paramContext;
      try {
          initPaints();
          boolean showOnLockScreen = MeterApplication.isNotificationOnLockScreen();
          this.remoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.layout_custom_notification);
          // From API 31 a PendingIntent must declare mutability, so FLAG_MUTABLE is passed there;
          // older releases get FLAG_UPDATE_CURRENT.
          PendingIntent pendingIntent = (Build.VERSION.SDK_INT >= 31) ? PendingIntent.getActivity((Context)paramContext, 0, new Intent((Context)paramContext, AppSettingsActivity.class), PendingIntent.FLAG_MUTABLE) : PendingIntent.getActivity((Context)paramContext, 0, new Intent((Context)paramContext, AppSettingsActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
          this.remoteViews.setOnClickPendingIntent(R.id.notify_rel_img_settings, pendingIntent);
          this.notificationManager = (NotificationManager)paramContext.getSystemService("notification");
          BuilderSupport.prepare();
          this.builder = b_2.b(paramContext);
          // Notification channels exist only from API 26, so the channel setup is skipped below
          // that level.
          if (Build.VERSION.SDK_INT >= 26) {
              NotificationManager notificationManager = (NotificationManager)paramContext.getSystemService("notification");
              ChannelSupport.prepare();
              NotificationChannel notificationChannel = b_2.d();
              b_2.n(notificationChannel);
              b_2.s(notificationChannel);
              b_2.w(notificationChannel);
              b_2.y(notificationChannel);
              if (showOnLockScreen) {
                  b_2.z(notificationChannel);
              } else {
                  b_2.A(notificationChannel);
              }
              notificationManager.createNotificationChannel(notificationChannel);
              b_2.m(this.builder);
          }
          this.builder.setSmallIcon(R.drawable.ic_settings_wifi_data);
          this.builder.setContent(this.remoteViews);
          // -1 is PRIORITY_LOW. The visibility set on the next line is always overwritten by the
          // lock-screen check below.
          this.builder.setPriority(-1);
          this.builder.setVisibility(-1);
          this.builder.setOngoing(true);
          this.builder.setLocalOnly(true);
          b_2.r(this.builder);
          this.builder.setColor(paramContext.getResources().getColor(R.color.theme_color_1));
          // 1 is VISIBILITY_PUBLIC and -1 is VISIBILITY_SECRET.
          if (showOnLockScreen) {
              this.builder.setVisibility(1);
          } else {
              this.builder.setVisibility(-1);
          }
      } catch (Resources.NotFoundException notFoundException) {
          notFoundException.printStackTrace();
      }
  }
  
  public final void updateNotification(TrafficMonitor paramTrafficMonitor) {
      try {
          SpeedCounter download = paramTrafficMonitor.rxSpeed;
          SpeedCounter upload = paramTrafficMonitor.txSpeed;
          SpeedCounter selected;
          // The headline speed shows upload, download or total depending on the usage type
          if (this.speedToShow.equals("up")) {
              selected = upload;
          } else if (this.speedToShow.equals("down")) {
              selected = download;
          } else {
              selected = paramTrafficMonitor.totalSpeed;
          } 
          // Visibility is re-read on every update, so a lock-screen setting change applies from
          // the next notification.
          if (MeterApplication.isNotificationOnLockScreen()) {
              this.builder.setVisibility(1);
          } else {
              this.builder.setVisibility(-1);
          } 
          if (this.remoteViews == null)
              return; 
          // Each update works on a clone, so text changes are not stacked onto the shared base
          // views.
          RemoteViews remoteViews = this.remoteViews.clone();
          int i = this.context.getResources().getColor(R.color.theme_color_1);
          SettingsStore.getInstance().getClass();
          if (SettingsStore.hasKey("theme_position")) {
              SettingsStore.preferences.getInt("theme_position", 0);
          }
          remoteViews.setInt(R.id.notify_rel_main, "setBackgroundColor", i);
          remoteViews.setTextViewText(R.id.notify_txt_speed_value, (String)selected.value);
          remoteViews.setTextViewText(R.id.notify_txt_speed_unit, (String)selected.unit);
          updateTrafficTotals();
          WifiManager wifiManager = (WifiManager)this.context.getSystemService("wifi");
          WifiInfo wifiInfo = wifiManager.getConnectionInfo();
          int k = wifiInfo.getRssi();
          // Map RSSI from -100..-50 dBm to a 0..100 percentage
          k = (k <= -100) ? 0 : ((k >= -50) ? 100 : (int)((k - -100) * 100 / 50.0F));
          remoteViews.setTextViewText(R.id.signal_strength, " " + k + "% ");
          remoteViews.setTextViewText(R.id.notify_txt_download_speed, (String)download.value);
          remoteViews.setTextViewText(R.id.notify_txt_download_speed_unit, (String)download.unit);
          remoteViews.setTextViewText(R.id.notify_txt_upload_speed, (String)upload.value);
          remoteViews.setTextViewText(R.id.notify_txt_upload_speed_unit, (String)upload.unit);
          remoteViews.setTextViewText(R.id.notify_txt_wifi_usage, NetworkSpeedService.uploadSpeedLabel.trim());
          remoteViews.setTextViewText(R.id.notify_txt_mobile_usage, NetworkSpeedService.downloadSpeedLabel.trim());
          // Set on the clone, so the posted notification shows the current setting.
          if (this.showSettingsButton) {
              remoteViews.setViewVisibility(R.id.notify_rel_img_settings, 0);
          } else {
              remoteViews.setViewVisibility(R.id.notify_rel_img_settings, 8);
          } 
          this.builder.setContent(remoteViews);
          // Reusing id 1 replaces the previous notification instead of posting a new one.
          this.notificationManager.notify(1, this.builder.build());
      } catch (Exception exception) {
          exception.printStackTrace();
      } 
  }
  
  /**
   * Advances the receive and transmit baselines so the next call measures only bytes counted since
   * this one.
   */
  public final void updateTrafficTotals() {
      try {
          double d3 = (TrafficStats.getTotalRxBytes());
          double d4 = (double)(TrafficStats.getTotalRxBytes() - this.lastRxBytes);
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
          this.lastTxBytes = d3;
      } catch (Resources.NotFoundException notFoundException) {
          notFoundException.printStackTrace();
      } 
  }
  
  public final void initPaints() {
      this.primaryPaint = new Paint();
      // -1 is opaque white (0xFFFFFFFF).
      this.primaryPaint.setColor(-1);
      this.primaryPaint.setAntiAlias(true);
      this.primaryPaint.setTextSize(65.0F);
      this.primaryPaint.setTextAlign(Paint.Align.CENTER);
      this.secondaryPaint = new Paint();
      this.secondaryPaint.setColor(-1);
      this.secondaryPaint.setAntiAlias(true);
      this.secondaryPaint.setTextSize(40.0F);
      this.secondaryPaint.setTextAlign(Paint.Align.CENTER);
      this.secondaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
      // A 96 x 96 ARGB_8888 bitmap takes 96 * 96 * 4 = 36864 bytes.
      this.bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
      new Canvas(this.bitmap);
  }
}
