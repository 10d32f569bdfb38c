// Stands in for Room's RoomDatabase: opens through the configured helper, runs transactions, tells the tracker about writes.
package app.db;

import android.database.Cursor;
import android.os.Looper;

import c1.b_2;
import c1.m_2;

public abstract class RoomDatabase {
    public OpenHelper openHelper;
    public m_2 invalidationTracker;

    public abstract OpenHelper e(b_2 configuration);

    public abstract m_2 d();

    public void init(b_2 configuration) {
        openHelper = e(configuration);
        invalidationTracker = d();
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
