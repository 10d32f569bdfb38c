// Stands in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (R8-renamed): the schema version and open hooks.
package androidx.fragment.app;

import app.db.DatabaseConnection;

public abstract class t0_2 {
    public final int version;

    public t0_2(int version) {
        this.version = version;
    }

    public abstract void onCreate(DatabaseConnection db);

    public abstract void onUpgrade(DatabaseConnection db, int oldVersion, int newVersion);

    public void onOpen(DatabaseConnection db) {
    }
}
