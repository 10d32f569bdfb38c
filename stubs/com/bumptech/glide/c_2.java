// Stands in for R8-merged library helpers (Room's DBUtil/CursorUtil, ViewBindings).
package com.bumptech.glide;

import android.database.Cursor;
import android.view.View;

import app.db.RoomDatabase;
import app.db.SqlQuery;

public final class c_2 {
    private c_2() {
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
