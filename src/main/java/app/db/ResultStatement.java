/*
 * Statement that also reports how many rows changed and the last inserted row id.
 */
package app.db;

public interface ResultStatement extends Statement {
    int getChangedRows();

    long getInsertedRowId();
}
