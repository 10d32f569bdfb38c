package app.network.store;

/**
 * A row of network_table (columns id, networkName, password, securityType).
 */
public final class NetworkEntry {
    public int id;
    public final String name;
    public final String password;
    public final String security;

    public NetworkEntry(String name, String password, String security) {
        this.name = name;
        this.password = password;
        this.security = security;
    }
}
