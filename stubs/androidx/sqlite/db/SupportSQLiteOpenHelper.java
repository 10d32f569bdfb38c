// Stands in for androidx.sqlite's SupportSQLiteOpenHelper, here only its Callback: the schema version and open hooks.
package androidx.sqlite.db;

import app.db.DatabaseConnection;

public interface SupportSQLiteOpenHelper {
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(DatabaseConnection db);

        public abstract void onUpgrade(DatabaseConnection db, int oldVersion, int newVersion);

        public void onOpen(DatabaseConnection db) {
        }
    }
}
