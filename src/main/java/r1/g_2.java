package r1;

import app.db.DatabaseConnection;
import app.network.store.DatabaseInitTask;

import com.torvenix.speedtest.wifimonitor.Database.WPSANALYZER_NetworkDatabase;

/**
 * The saved-network database's callback (kind 1, the only one): on creation it runs
 * DatabaseInitTask.
 */
public final class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    public void onCreate(DatabaseConnection db) {
        new DatabaseInitTask(WPSANALYZER_NetworkDatabase.instance).execute();
    }
}
