// Stands in for Room's RoomDatabase: opens through the configured helper, runs transactions, tells the tracker about writes.
package androidx.room;

import android.database.Cursor;
import android.os.Looper;

import app.db.OpenHelper;
import app.db.ResultStatement;
import app.db.DatabaseQuery;

/**
 * Unlike RoomDatabase, beginTransaction and query never check for the main thread; only acquiring
 * a compiled statement does, and there is no setting that allows main-thread queries.
 */
public abstract class RoomDatabase {
    public OpenHelper openHelper;
    public InvalidationTracker invalidationTracker;

    public abstract OpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    public void init(DatabaseConfiguration configuration) {
        openHelper = createOpenHelper(configuration);
        invalidationTracker = createInvalidationTracker();
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
        invalidationTracker.notifyChanged();
    }

    public Cursor query(DatabaseQuery query) {
        return openHelper.getWritableDatabase().query(query);
    }

    public ResultStatement compileStatement(String sql) {
        return openHelper.getWritableDatabase().compileStatement(sql);
    }
}
