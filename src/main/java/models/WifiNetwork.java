package models;

/** One network from a Wi-Fi scan, as the Wi-Fi list shows it. */
public class WifiNetwork {
    public final int channelWidth;
    public final int level;
    public final String ssid;
    public final String security;
    public final String bssid;

    public WifiNetwork(int channelWidth, int level, String ssid, String security, String bssid) {
        this.channelWidth = channelWidth;
        this.level = level;
        this.ssid = ssid;
        this.security = security;
        this.bssid = bssid;
    }
}
