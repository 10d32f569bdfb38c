// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper: an android.database.sqlite open helper behind OpenHelper.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.db.OpenHelperConfiguration;
import app.db.DatabaseConnection;
import app.db.OpenHelper;

/**
 * Each call and each callback wraps the database in a new FrameworkSQLiteDatabase, where the
 * library reuses one wrapper. onConfigure and onDowngrade are not passed on to the callback.
 */
public final class FrameworkSQLiteOpenHelper implements OpenHelper {
    private final SQLiteOpenHelper helper;

    public FrameworkSQLiteOpenHelper(OpenHelperConfiguration configuration) {
        helper = new SQLiteOpenHelper(configuration.context, configuration.databaseName, null, configuration.callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                configuration.callback.onCreate(new FrameworkSQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                configuration.callback.onUpgrade(new FrameworkSQLiteDatabase(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                configuration.callback.onOpen(new FrameworkSQLiteDatabase(db));
            }
        };
    }

    @Override
    public DatabaseConnection getWritableDatabase() {
        return new FrameworkSQLiteDatabase(helper.getWritableDatabase());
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
