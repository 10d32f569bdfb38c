package com.torvenix.speedtest.wifimonitor.Database;

import app.db.DatabaseConnection;
import app.network.store.DatabaseInitTask;

/**
 * The saved-network database's callback (kind 1, the only one): on creation it runs
 * DatabaseInitTask.
 */
public final class NetworkDatabaseCallback {
    public final int kind;

    public NetworkDatabaseCallback(int kind) {
        this.kind = kind;
    }

    public void onCreate(DatabaseConnection db) {
        new DatabaseInitTask(WPSANALYZER_NetworkDatabase.instance).execute();
    }
}
