package app.db;

public interface DatabaseQuery {
    void bindTo(Statement builder);

    String getSql();
}
