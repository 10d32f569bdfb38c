/*
 * Static one-line wrappers, each applying a single setter to the builder, channel, job builder or
 * canvas passed in. The Notification.Builder methods that return the builder let calls be chained.
 * The classes and setters used here (NotificationChannel, the channel-id builder, the job storage
 * and battery constraints, clipOutRect) came in Android API level 26, so callers must check the
 * running SDK version first.
 */
package service.overlay;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

// Wrappers for notification, job and canvas APIs.
public abstract class Api26Impl {
    public static Notification.Builder q(Notification.Builder builder) { return builder.setSettingsText(null); }
    public static Notification.Builder u(Notification.Builder builder) { return builder.setShortcutId(null); }
    public static Notification.Builder x(Notification.Builder builder) { return builder.setTimeoutAfter(0L); }
    /**
     * The id "wifimeter" must match the channel created in newMeterChannel() and set in
     * setMeterChannel(), or the notification posts to a channel that doesn't exist.
     */
    public static Notification.Builder newMeterBuilder(Context context) { return new Notification.Builder(context, "wifimeter"); }
    /**
     * Unlike newMeterBuilder, this takes the channel id from the caller.
     */
    public static Notification.Builder c(Context context, String channelId) { return new Notification.Builder(context, channelId); }
    public static Notification.Builder a(Notification.Builder builder) { return builder.setBadgeIconType(Notification.BADGE_ICON_NONE); }
    /**
     * The boolean is passed straight through, so false removes the constraint rather than leaving
     * it as it was.
     */
    public static void t(JobInfo.Builder builder, boolean condition) { builder.setRequiresStorageNotLow(condition); }
    public static void o(JobInfo.Builder builder, boolean condition) { builder.setRequiresBatteryNotLow(condition); }
    public static void v(Notification.Builder builder) { builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL); }
    public static void setColorized(Notification.Builder builder) { builder.setColorized(true); }
    /**
     * IMPORTANCE_LOW shows the notification without sound. The name "Product" is what users see in
     * the system notification settings.
     */
    public static NotificationChannel newMeterChannel() { return new NotificationChannel("wifimeter", "Product", NotificationManager.IMPORTANCE_LOW); }
    public static void setMeterChannel(Notification.Builder builder) { builder.setChannelId("wifimeter"); }
    public static void setDescription(NotificationChannel channel) { channel.setDescription("Notifications regarding our app"); }
    public static void enableLights(NotificationChannel channel) { channel.enableLights(true); }
    /**
     * Only takes effect if enableLights is also applied to the same channel.
     */
    public static void setRedLight(NotificationChannel channel) { channel.setLightColor(Color.RED); }
    public static void showOnLockScreen(NotificationChannel channel) { channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); }
    /**
     * showOnLockScreen and hideOnLockScreen set opposite visibilities, and whichever runs last
     * before registration wins.
     */
    public static void hideOnLockScreen(NotificationChannel channel) { channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET); }
    /**
     * A null sound URI with null attributes leaves the channel silent.
     */
    public static void muteSound(NotificationChannel channel) { channel.setSound(null, null); }
    /**
     * Removes the rectangle from the clip, so later drawing on this canvas skips that area.
     */
    public static void p(Canvas canvas, RectF rect) { canvas.clipOutRect(rect); }
}
