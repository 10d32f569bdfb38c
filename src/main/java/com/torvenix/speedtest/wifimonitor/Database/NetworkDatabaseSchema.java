/*
 * Holds the SQL for the saved-network table: createAllTables and dropAllTables each run one
 * statement. onCreate forwards to the database's shared callback, which starts DatabaseInitTask.
 */
package com.torvenix.speedtest.wifimonitor.Database;

import app.db.DatabaseConnection;

/**
 * The saved-network database's schema (kind 1, the only one): creates and drops network_table.
 */
public final class NetworkDatabaseSchema {
    public final int version;

    public NetworkDatabaseSchema(WPSANALYZER_NetworkDatabase_Impl database, int version, int kind) {
        this.version = version;
    }

    public void createAllTables(DatabaseConnection db) {
        // IF NOT EXISTS lets this run again on an existing database without failing.
        db.execSql("CREATE TABLE IF NOT EXISTS `network_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `networkName` TEXT, `password` TEXT, `securityType` TEXT)");
    }

    public void dropAllTables(DatabaseConnection db) {
        db.execSql("DROP TABLE IF EXISTS `network_table`");
    }

    public void onCreate(DatabaseConnection db) {
        WPSANALYZER_NetworkDatabase.databaseCallback.onCreate(db);
    }

    public void onOpen(DatabaseConnection db) {
    }
}
