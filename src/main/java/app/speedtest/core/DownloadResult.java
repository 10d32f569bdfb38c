package app.speedtest.core;

import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Download test: reads a block of bytes from a server for at most ten seconds. mbps is the live
 * rate, rawMbps the rate of the whole transfer once it ends.
 */
public class DownloadResult extends Thread {
    static final int SIZE = 10 << 20;
    static final long MAX_NANOS = 10_000_000_000L;
    public final String baseUrl;
    public volatile double mbps;
    public volatile double rawMbps;
    public volatile boolean failed;

    public DownloadResult(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        long start = System.nanoTime();
        long bytes = 0;
        HttpURLConnection connection = null;
        try {
            connection = SpeedTestRunner.open(baseUrl + "download?size=" + SIZE);
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[65536];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes += n;
                    long elapsed = System.nanoTime() - start;
                    mbps = bytes * 8 * 1000.0 / elapsed;
                    if (elapsed > MAX_NANOS) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            failed = true;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        rawMbps = mbps;
    }
}
