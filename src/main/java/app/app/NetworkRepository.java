/*
 * The first construction creates the shared network database under a class lock, and later
 * constructions reuse WPSANALYZER_NetworkDatabase.instance. Every repository then takes the DAO
 * from that instance and asks it once for the LiveData of all rows.
 */
package app.app;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import app.network.store.NetworkStore;

import androidx.room.DatabaseConfiguration;

import com.torvenix.speedtest.wifimonitor.Database.WPSANALYZER_NetworkDatabase;
import com.torvenix.speedtest.wifimonitor.Database.WPSANALYZER_NetworkDatabase_Impl;

/**
 * The saved-network repository: opens the one database ("network_database") on first use and
 * holds its DAO and the live list of every saved network.
 */
public final class NetworkRepository {
    public final NetworkStore store;
    public final LiveData allNetworks;

    public NetworkRepository(Application application) {
        // Locking on the class makes the null check and the assignment one step, so two threads
        // cannot both create a database.
        synchronized (WPSANALYZER_NetworkDatabase.class) {
            if (WPSANALYZER_NetworkDatabase.instance == null) {
                WPSANALYZER_NetworkDatabase database = new WPSANALYZER_NetworkDatabase_Impl();
                // FrameworkSQLiteOpenHelper::new is the open-helper factory, so the data lives in
                // a platform SQLite file named network_database.
                database.init(new DatabaseConfiguration(application.getApplicationContext(), "network_database", FrameworkSQLiteOpenHelper::new));
                WPSANALYZER_NetworkDatabase.instance = database;
            }
        }
        this.store = WPSANALYZER_NetworkDatabase.instance.networkDao();
        // Fetched once per repository; observers share this single LiveData.
        this.allNetworks = this.store.getAllNetworks();
    }
}
