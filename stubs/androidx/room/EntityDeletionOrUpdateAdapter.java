// Stands in for Room's SharedSQLiteStatement/EntityInsertionAdapter/EntityDeletionOrUpdateAdapter (merged): one compiled statement per write.
package androidx.room;

import app.db.ResultStatement;

import java.io.IOException;

/**
 * Each acquire compiles a fresh statement and release closes it, unlike Room's
 * SharedSQLiteStatement, which reuses one cached statement.
 */
public abstract class EntityDeletionOrUpdateAdapter {
    public final RoomDatabase database;

    public EntityDeletionOrUpdateAdapter(RoomDatabase database, int kind) {
        this.database = database;
    }

    public abstract void bind(ResultStatement statement, Object entity);

    public abstract String createQuery();

    public ResultStatement acquire() {
        database.assertNotMainThread();
        return database.compileStatement(createQuery());
    }

    public void release(ResultStatement statement) {
        try {
            statement.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public long insert(Object entity) {
        ResultStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.getInsertedRowId();
        } finally {
            release(statement);
        }
    }
}
