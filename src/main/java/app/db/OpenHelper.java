/*
 * Closeable source of a writable DatabaseConnection, with a switch for write-ahead logging.
 */
package app.db;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    DatabaseConnection getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
