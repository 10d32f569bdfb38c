// Stands in for Room's RoomOpenHelper: creates the schema through the generated delegate.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.DatabaseConnection;

import com.torvenix.speedtest.wifimonitor.Database.NetworkDatabaseSchema;

/**
 * The hashes are never checked and an upgrade always wipes the tables, whereas RoomOpenHelper
 * validates the identity hash and needs a migration or a destructive fallback.
 */
public final class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    public final DatabaseConfiguration configuration;
    public final NetworkDatabaseSchema delegate;
    public final String identityHash;
    public final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, NetworkDatabaseSchema delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(DatabaseConnection db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    @Override
    public void onUpgrade(DatabaseConnection db, int oldVersion, int newVersion) {
        // No migrations exist: the tables are rebuilt.
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    @Override
    public void onOpen(DatabaseConnection db) {
        delegate.onOpen(db);
    }
}
