// Stand-in for Glide's merged static helpers (MathUtils, Room's DBUtil/CursorUtil, ViewBindings and friends), with the members called.
package com.bumptech.glide;

import android.database.Cursor;
import android.view.View;

import app.db.RoomDatabase;
import app.db.SqlQuery;

public final class c_2 {
    public static int p(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static Cursor e0(RoomDatabase database, SqlQuery query) {
        return database.query(query);
    }

    public static int A(Cursor cursor, String columnName) {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    public static View y(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
