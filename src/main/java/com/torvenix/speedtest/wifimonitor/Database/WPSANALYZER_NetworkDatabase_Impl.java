/*
 * Concrete Room database that builds the SQLite open helper from the supplied configuration and
 * tracks changes to network_table. It also creates one store object on first request and then
 * reuses it.
 */
package com.torvenix.speedtest.wifimonitor.Database;

import android.content.Context;

import app.network.store.NetworkStore;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import app.network.store.NetworkStoreImpl;

import app.db.OpenHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class WPSANALYZER_NetworkDatabase_Impl extends WPSANALYZER_NetworkDatabase {
    public volatile NetworkStoreImpl networkDaoCache;

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The schema object is given version values 1 and 1 and two fixed identity strings, so the
        // helper can compare the schema it expects with the one stored in the database file.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new NetworkDatabaseSchema(this, 1, 1), "5de80b0adf93331bc7768cda2b53f5a6", "6406d4baa4a0af5cdd1d51804d495215");
        app.db.OpenHelperConfiguration databaseConfiguration = new app.db.OpenHelperConfiguration(context, configuration.name, openHelperCallback, false);
        // The configuration's own factory builds the final helper, so whatever SQLite helper
        // factory the builder chose is kept.
        return configuration.sqliteOpenHelperFactory.createOpenHelper(databaseConfiguration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only network_table is observed; the two empty maps mean there are no shadow tables and
        // no views to track.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "network_table");
    }

    @Override
    public final NetworkStore networkDao() {
        // This is double-checked locking: the volatile field makes the lock-free fast path see a
        // fully built store, and the check inside the lock stops two threads from each creating
        // one.
        if (networkDaoCache != null) {
            return networkDaoCache;
        }
        synchronized (this) {
            if (networkDaoCache == null) {
                networkDaoCache = new NetworkStoreImpl(this);
            }
            return networkDaoCache;
        }
    }
}
