// Stands in for androidx.sqlite's FrameworkSQLiteProgram/FrameworkSQLiteStatement: ResultStatement over an android.database.sqlite program.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import app.db.ResultStatement;

/**
 * Queries share this class, so getChangedRows and getInsertedRowId, which execute the statement,
 * throw ClassCastException on a query's program. The library keeps FrameworkSQLiteProgram
 * separate.
 */
public final class FrameworkSQLiteStatement implements ResultStatement {
    private final SQLiteProgram program;

    public FrameworkSQLiteStatement(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] bytes) {
        program.bindBlob(index, bytes);
    }

    @Override
    public void bindString(int index, String string) {
        program.bindString(index, string);
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public int getChangedRows() {
        return ((SQLiteStatement) program).executeUpdateDelete();
    }

    @Override
    public long getInsertedRowId() {
        return ((SQLiteStatement) program).executeInsert();
    }

    @Override
    public void close() {
        program.close();
    }
}
