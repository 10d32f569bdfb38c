/*
 * Room insert adapter for network_table. bind puts the entry's id in the first placeholder and its
 * name, password and security in the next three. createQuery gives the matching SQL.
 */
package app.network.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.db.ResultStatement;

import com.torvenix.speedtest.wifimonitor.Database.WPSANALYZER_NetworkDatabase;

/**
 * Inserts a network_table row; an id of 0 lets SQLite choose the id.
 */
public final class NetworkInsertAdapter extends EntityDeletionOrUpdateAdapter {
    public NetworkInsertAdapter(WPSANALYZER_NetworkDatabase networkDatabase) {
        super(networkDatabase, 0);
    }

    @Override
    public final void bind(ResultStatement statement, Object entity) {
        NetworkEntry entry = (NetworkEntry) entity;
        statement.bindLong(1, entry.id);
        String[] values = {entry.name, entry.password, entry.security};
        // Placeholders 2 to 4 follow the column order networkName, password, securityType, so i +
        // 2 maps index 0 to placeholder 2. A null string is bound as SQL NULL.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                statement.bindNull(i + 2);
            } else {
                statement.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes any constraint conflict fail the statement rather than replace the
        // existing row.
        return "INSERT OR ABORT INTO `network_table` (`id`,`networkName`,`password`,`securityType`) VALUES (nullif(?, 0),?,?,?)";
    }
}
