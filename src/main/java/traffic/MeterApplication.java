/*
 * Static accessors for display preferences read from PreferenceStore. Up, down and total
 * visibility default to shown, and the lock-screen notification defaults to off. The indicator
 * flag is written to SettingsStore instead.
 */
package traffic;

import android.app.Application;

import prefs.PreferenceStore;
import settings.SettingsStore;

public abstract class MeterApplication extends Application {
  public static final int DEFAULT_MODE = 0;
  
public static boolean isDownVisible() {
      return PreferenceStore.getBoolean("down_vis", true);
  }

  public static boolean isNotificationOnLockScreen() {
      return PreferenceStore.getBoolean("notification_on_lock_screen", false);
  }

  public static boolean isTotalVisible() {
      return PreferenceStore.getBoolean("total_vis", true);
  }

  public static boolean isUpVisible() {
      return PreferenceStore.getBoolean("up_vis", true);
  }
  
  public static void setIndicatorShown(boolean show) {
      SettingsStore.getInstance().putBoolean("is_indicator_show", show);
  }
}
