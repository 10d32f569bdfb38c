// Stands in for Room's RoomSQLiteQuery: a query's SQL; the queries here take no arguments.
package androidx.room;

import app.db.DatabaseQuery;
import app.db.Statement;

public final class RoomSQLiteQuery implements DatabaseQuery {
    public final String sql;

    private RoomSQLiteQuery(String sql) {
        this.sql = sql;
    }

    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return new RoomSQLiteQuery(sql);
    }

    @Override
    public void bindTo(Statement statement) {
    }

    @Override
    public String getSql() {
        return sql;
    }

    public void release() {
    }
}
