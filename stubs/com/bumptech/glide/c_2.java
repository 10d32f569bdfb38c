// Stand-in for Glide's merged static helpers (MathUtils, Room's DBUtil/CursorUtil, ViewBindings, the app's locale helpers and friends), with the members called.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.util.Log;
import android.view.View;

import java.util.Locale;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class c_2 {
    public static int p(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static Cursor e0(RoomDatabase database, RoomSQLiteQuery query) {
        return database.query(query);
    }

    public static int A(Cursor cursor, String columnName) {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    public static View y(View rootView, int id) {
        return rootView.findViewById(id);
    }

    /** The language code the user chose (language screen), "en" until one is chosen. */
    public static String F(Context context) {
        return context.getSharedPreferences("FirstTimeLanguage", Context.MODE_PRIVATE).getString("language_code", "en");
    }

    /** Puts the context's resources, and the default locale, in that language. */
    public static void r0(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /** Install-referrer client log. */
    public static void W(String message) {
        Log.v("InstallReferrerClient", message);
    }

    /** Install-referrer client warning. */
    public static void X(String message) {
        Log.w("InstallReferrerClient", message);
    }
}
