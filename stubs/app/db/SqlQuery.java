// Stands in for Room's RoomSQLiteQuery: a query's SQL; the queries here take no arguments.
package app.db;

public final class SqlQuery implements DatabaseQuery {
    public final String sql;

    private SqlQuery(String sql) {
        this.sql = sql;
    }

    public static SqlQuery acquire(String sql, int argumentCount) {
        return new SqlQuery(sql);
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
