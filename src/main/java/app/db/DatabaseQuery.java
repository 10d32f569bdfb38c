/*
 * A query that supplies its SQL text and binds its arguments onto a Statement.
 */
package app.db;

public interface DatabaseQuery {
    void bindTo(Statement statement);

    String getSql();
}
