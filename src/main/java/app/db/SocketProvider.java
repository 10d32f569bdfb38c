package app.db;

import data.ProgramBinder;

public interface SocketProvider {
    void configure(ProgramBinder builder);

    String getPackageName();
}
