// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper: an android.database.sqlite open helper behind OpenHelper.
package app.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FrameworkOpenHelper implements OpenHelper {
    private final SQLiteOpenHelper helper;

    public FrameworkOpenHelper(DatabaseConfiguration configuration) {
        helper = new SQLiteOpenHelper(configuration.context, configuration.databaseName, null, configuration.callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                configuration.callback.onCreate(new FrameworkDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                configuration.callback.onUpgrade(new FrameworkDatabase(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                configuration.callback.onOpen(new FrameworkDatabase(db));
            }
        };
    }

    @Override
    public DatabaseConnection getWritableDatabase() {
        return new FrameworkDatabase(helper.getWritableDatabase());
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public void close() {
        helper.close();
    }
}
