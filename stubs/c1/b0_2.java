// Stands in for Room's RoomOpenHelper (R8-renamed): creates the schema through the generated delegate.
package c1;

import androidx.fragment.app.t0_2;

import app.db.DatabaseConnection;

import com.torvenix.speedtest.wifimonitor.Database.NetworkDatabaseSchema;

public final class b0_2 extends t0_2 {
    public final b_2 configuration;
    public final NetworkDatabaseSchema delegate;
    public final String identityHash;
    public final String legacyHash;

    public b0_2(b_2 configuration, NetworkDatabaseSchema delegate, String identityHash, String legacyHash) {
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
