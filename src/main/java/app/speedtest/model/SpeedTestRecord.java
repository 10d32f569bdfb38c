/*
 * A plain value holder: every field is final and set once by the constructor, so a record never
 * changes after it is built.
 */
package app.speedtest.model;

/**
 * One saved speed test, a row of data_table.
 */
public class SpeedTestRecord {
    public final int id;
    public final int ping;
    public final double upload;
    public final double download;
    /**
     * Kept as text; nothing here parses them.
     */
    public final String time;
    public final String date;

    public SpeedTestRecord(int id, int ping, double upload, double download, String time, String date) {
        this.id = id;
        this.ping = ping;
        this.upload = upload;
        this.download = download;
        this.time = time;
        this.date = date;
    }
}
