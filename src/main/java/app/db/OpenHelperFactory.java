package app.db;

public interface OpenHelperFactory {
    OpenHelper createOpenHelper(DatabaseConfiguration configuration);
}
