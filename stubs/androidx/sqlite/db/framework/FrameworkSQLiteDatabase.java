// Stands in for androidx.sqlite's FrameworkSQLiteDatabase: DatabaseConnection over an android.database.sqlite database.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import app.db.DatabaseConnection;
import app.db.ResultStatement;
import app.db.DatabaseQuery;

import java.util.List;

/**
 * Forwards each call straight to the wrapped SQLiteDatabase, but covers only part of
 * FrameworkSQLiteDatabase: its insert, update, delete, version and plain-string query methods are
 * absent.
 */
public final class FrameworkSQLiteDatabase implements DatabaseConnection {
    private final SQLiteDatabase db;

    public FrameworkSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void beginTransaction() {
        db.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        db.beginTransactionNonExclusive();
    }

    @Override
    public ResultStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(db.compileStatement(sql));
    }

    @Override
    public void endTransaction() {
        db.endTransaction();
    }

    @Override
    public void execSql(String sql) {
        db.execSQL(sql);
    }

    @Override
    public List getAttachedDbs() {
        return db.getAttachedDbs();
    }

    @Override
    public String getPath() {
        return db.getPath();
    }

    @Override
    public boolean isOpen() {
        return db.isOpen();
    }

    @Override
    public boolean isReadOnly() {
        return db.isReadOnly();
    }

    @Override
    public boolean isWriteAheadLogging() {
        return db.isWriteAheadLoggingEnabled();
    }

    @Override
    public Cursor query(DatabaseQuery query) {
        return queryWithSignal(query, null);
    }

    @Override
    public Cursor queryWithSignal(DatabaseQuery query, CancellationSignal signal) {
        return db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(new FrameworkSQLiteStatement(program));
            return new SQLiteCursor(driver, table, program);
        }, query.getSql(), new String[0], null, signal);
    }

    @Override
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override
    public void close() {
        db.close();
    }
}
