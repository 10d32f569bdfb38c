/*
 * Declares the abstract Room database that exposes a single store accessor, a static instance slot
 * and a shared callback.
 */
package com.torvenix.speedtest.wifimonitor.Database;

import androidx.room.RoomDatabase;

import app.network.store.NetworkStore;

public abstract class WPSANALYZER_NetworkDatabase extends RoomDatabase {

    public static WPSANALYZER_NetworkDatabase instance = null;
    public static final NetworkDatabaseCallback databaseCallback = new NetworkDatabaseCallback(1);

    public abstract NetworkStore networkDao();
}
