package app.db;

public interface SocketProvider {
    void configure(Statement builder);

    String getPackageName();
}
