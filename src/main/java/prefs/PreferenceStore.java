/*
 * Gives static access to the default preferences file. init must run first, since every other
 * method reads the preferences field.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static reader of the app's default preferences file; the Application initialises it once.
 */
public final class PreferenceStore {
    /**
     * Null until init runs. A read or write before init throws NullPointerException.
     */
    public static SharedPreferences preferences;

    private PreferenceStore() {
    }

    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory copy at once and writes the file in the background, so a
        // following getBoolean already sees the value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
