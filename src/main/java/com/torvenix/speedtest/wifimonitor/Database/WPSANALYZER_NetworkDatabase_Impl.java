package com.torvenix.speedtest.wifimonitor.Database;

import android.content.Context;

import app.network.store.NetworkStore;

import c1.b0_2;
import c1.b_2;
import c1.m_2;

import app.contact.NetworkStoreImpl;

import app.db.OpenHelper;

import intrinsics.Preconditions;

import r1.k_2;

import java.util.HashMap;

public final class WPSANALYZER_NetworkDatabase_Impl extends WPSANALYZER_NetworkDatabase {
    public volatile NetworkStoreImpl networkDaoCache;

    @Override
    public final OpenHelper e(b_2 configuration) {
        Context context = configuration.a;
        Preconditions.checkNotNullParameter(context, "context");
        b0_2 openHelperFactory = new b0_2(configuration, new k_2(this, 1, 1), "5de80b0adf93331bc7768cda2b53f5a6", "6406d4baa4a0af5cdd1d51804d495215");
        app.db.DatabaseConfiguration databaseConfiguration = new app.db.DatabaseConfiguration(context, configuration.b, openHelperFactory, false);
        return configuration.c.createOpenHelper(databaseConfiguration);
    }

    @Override
    public final m_2 d() {
        return new m_2(this, new HashMap<>(0), new HashMap<>(0), "network_table");
    }

    @Override
    public final NetworkStore networkDao() {
        // Lock-free fast path. The field is volatile, so a DAO published by another thread is seen
        // fully built.
        if (networkDaoCache != null) {
            return networkDaoCache;
        }
        synchronized (this) {
            // Checked again under the lock so two racing first callers create only one DAO.
            if (networkDaoCache == null) {
                networkDaoCache = new NetworkStoreImpl(this);
            }
            return networkDaoCache;
        }
    }
}
