/*
 * Closeable statement whose parameters are bound by index as a long, blob, string or null.
 */
package app.db;

import java.io.Closeable;

public interface Statement extends Closeable {
    void bindLong(int index, long value);

    void bindBlob(int index, byte[] bytes);

    void bindString(int index, String string);

    void bindNull(int index);
}
