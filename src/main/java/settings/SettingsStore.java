/*
 * Reads and writes booleans in the default preferences file. Its reads and checks are static,
 * while putBoolean needs the single instance from getInstance. init must run before any of them.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holder of the app's settings. It uses the same default preferences file as
 * prefs.PreferenceStore, so one settings screen serves both.
 */
public final class SettingsStore {
    public static SharedPreferences preferences;
    private static final SettingsStore instance = new SettingsStore();

    private SettingsStore() {
    }

    /**
     * Until this runs, preferences is null and every call below throws NullPointerException.
     */
    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SettingsStore getInstance() {
        return instance;
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * The same as contains; both names lead to one lookup.
     */
    public static boolean hasKey(String key) {
        return contains(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Although the storage is static, this method is an instance method, so callers write through
     * getInstance().putBoolean. apply writes in the background.
     */
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
