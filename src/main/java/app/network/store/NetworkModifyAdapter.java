/*
 * Supplies the SQL and parameter binding for deleting or updating a network_table row from a
 * NetworkEntry. The mode is fixed at construction: 0 builds the delete by id, and any other value
 * builds the full-row update. createQuery and bindEntity must agree on placeholder positions,
 * since bind fills the statement built from that query.
 */
package app.network.store;

import com.torvenix.speedtest.wifimonitor.Database.WPSANALYZER_NetworkDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.db.ResultStatement;

public final class NetworkModifyAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects delete; any other value selects update.
     */
    public final int mode;

    public NetworkModifyAdapter(WPSANALYZER_NetworkDatabase networkDatabase, int mode) {
        super(networkDatabase,0);
        this.mode = mode;

        }

    @Override
    public final void bind(ResultStatement statement, Object entity) {
        switch (this.mode) {
            case 0:
                // Both branches delegate the same way; bindEntity does the split by mode.
                bindEntity(statement,(NetworkEntry) entity);
                break;
            default:
                bindEntity(statement,(NetworkEntry) entity);
        }
    }

    public final void bindEntity(ResultStatement statement, NetworkEntry entity) {
        switch (this.mode) {
            case 0:
                // The delete query has a single placeholder, the id.
                statement.bindLong(1, entity.id);
                break;
            default:
                statement.bindLong(1, entity.id);
                // Null text fields are bound as SQL NULL instead of being passed to bindString.
                String value = entity.name;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }

                value = entity.password;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }

                value = entity.security;
                if (value == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value);
                }

                // Placeholder 5 is the WHERE id, so the row is matched by the same id written at
                // placeholder 1; for id 7 the update sets id 7 where id is 7.
                statement.bindLong(5, entity.id);
                break;
        }
    }

    @Override
    public final String createQuery() {
        String query;

        switch (this.mode) {
            case 0:
                query = "DELETE FROM `network_table` WHERE `id` = ?";
                break;
            default:
                // OR ABORT makes a constraint violation abort this statement.
                query = "UPDATE OR ABORT `network_table` SET `id` = ?,`networkName` = ?,`password` = ?,`securityType` = ? WHERE `id` = ?";
        }

        return query;
    }
}
