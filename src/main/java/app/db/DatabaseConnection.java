/*
 * Contract for an open database handle. It covers transactions, statement compilation, raw SQL,
 * queries that can take a cancellation signal, and state checks. It is Closeable, so the caller
 * releases it with close().
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface DatabaseConnection extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    ResultStatement compileStatement(String sql);

    void endTransaction();

    void execSql(String sql);

    List getAttachedDbs();

    String getPath();

    boolean isOpen();

    boolean isReadOnly();

    boolean isWriteAheadLogging();

    Cursor query(DatabaseQuery query);

    Cursor queryWithSignal(DatabaseQuery query, CancellationSignal signal);

    void setTransactionSuccessful();
}
