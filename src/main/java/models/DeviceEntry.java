package models;

/** A device that answered on the local subnet. */
public class DeviceEntry {
    public final String ipAddress;
    public final String macAddress;
    public final String hostName;

    public DeviceEntry(String ipAddress, String macAddress, String hostName) {
        this.ipAddress = ipAddress;
        this.macAddress = macAddress;
        this.hostName = hostName;
    }
}
