package com.torvenix.speedtest.wifimonitor.Database;

import androidx.room.RoomDatabase;

import app.network.store.NetworkStore;

import r1.g_2;

/**
 * Subclasses supply networkDao(); instance stays null until assigned elsewhere.
 */
public abstract class WPSANALYZER_NetworkDatabase extends RoomDatabase {

    public static WPSANALYZER_NetworkDatabase instance = null;
    public static final g_2 databaseCallback = new g_2(1);

    public abstract NetworkStore networkDao();
}
