/*
 * The concrete DAO over the network database. The constructor builds one insert adapter and two
 * NetworkModifyAdapter variants for deletion and update. getAllNetworks wraps a pooled query in a
 * Room LiveData that NetworkQueryCallable runs.
 */
package app.network.store;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.torvenix.speedtest.wifimonitor.Database.WPSANALYZER_NetworkDatabase;

/**
 * The saved-network DAO: its write adapters and the live query of every row.
 */
public final class NetworkStoreImpl implements NetworkStore {
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public NetworkStoreImpl(WPSANALYZER_NetworkDatabase database) {
        this.database = database;
        this.insertionAdapter = new NetworkInsertAdapter(database);
        // Mode 0 and mode 1 select the two NetworkModifyAdapter variants, held as the deletion and
        // update adapters.
        this.deletionAdapter = new NetworkModifyAdapter(database, 0);
        this.updateAdapter = new NetworkModifyAdapter(database, 1);
    }

    @Override
    public LiveData getAllNetworks() {
        // acquire takes a query object from Room's pool; the 0 means the query has no arguments to
        // bind.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM network_table", 0);
        // Listing network_table lets the invalidation tracker rerun the query when that table
        // changes; false runs it outside a transaction.
        return database.invalidationTracker.createLiveData(new String[]{"network_table"}, false, new NetworkQueryCallable(this, query));
    }
}
