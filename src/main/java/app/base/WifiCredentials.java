package app.base;

/** The fields read from a WIFI QR code (kind 23, the only kind): SSID, security type and password; null when absent. */
public class WifiCredentials {
    public final int kind;
    public String ssid;
    public String securityType;
    public String password;

    public WifiCredentials(int kind) {
        this.kind = kind;
    }
}
