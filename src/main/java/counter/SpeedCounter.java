package counter;

import java.text.DecimalFormat;

import traffic.TrafficMonitor;

/**
 * One speed shown by the notification: the latest rate as a number (value) and its unit, in bytes
 * or, when the monitor says so, in bits per second.
 */
public final class SpeedCounter {
    public final TrafficMonitor monitor;
    public long base;
    public Object value = "0";
    public Object unit = "B/s";

    public SpeedCounter(TrafficMonitor monitor) {
        this.monitor = monitor;
    }

    public void setBase(long base) {
        this.base = base;
    }

    public void update(long bytesPerSecond) {
        boolean bits = monitor.useBits;
        double speed = bits ? bytesPerSecond * 8.0 : bytesPerSecond;
        String[] units = bits ? new String[]{"b/s", "Kb/s", "Mb/s"} : new String[]{"B/s", "KB/s", "MB/s"};
        int index = 0;
        while (speed >= 1024 && index < units.length - 1) {
            speed /= 1024;
            index++;
        }
        value = new DecimalFormat(index == 0 ? "0" : "0.0").format(speed);
        unit = units[index];
    }
}
