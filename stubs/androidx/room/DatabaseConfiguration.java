// Stands in for Room's DatabaseConfiguration: context, database name and open-helper factory.
package androidx.room;

import android.content.Context;

import app.db.OpenHelperFactory;

public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final OpenHelperFactory sqliteOpenHelperFactory;

    public DatabaseConfiguration(Context context, String name, OpenHelperFactory factory) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = factory;
    }
}
