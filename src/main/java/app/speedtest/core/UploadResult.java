package app.speedtest.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Random;

/**
 * Upload test: streams random bytes to a server's upload sink for at most ten seconds. The final
 * rate counts until the server has answered, so bytes still buffered on the way are included.
 */
public class UploadResult extends Thread {
    static final int SIZE = 5 << 20;
    static final long MAX_NANOS = 10_000_000_000L;
    public final String baseUrl;
    public volatile double rawMbps;
    public volatile boolean failed;
    private volatile long sent;
    private volatile long start;

    public UploadResult(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The live rate: bytes handed to the connection so far over the time taken. */
    public double getMbps() {
        long elapsed = System.nanoTime() - start;
        return start == 0 || elapsed <= 0 ? 0.0 : sent * 8 * 1000.0 / elapsed;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[65536];
        new Random().nextBytes(buffer);
        HttpURLConnection connection = null;
        try {
            connection = SpeedTestRunner.open(baseUrl + "upload");
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setChunkedStreamingMode(buffer.length);
            start = System.nanoTime();
            try (OutputStream out = connection.getOutputStream()) {
                while (sent < SIZE && System.nanoTime() - start < MAX_NANOS) {
                    out.write(buffer);
                    sent += buffer.length;
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("upload refused");
            }
            rawMbps = sent * 8 * 1000.0 / (System.nanoTime() - start);
        } catch (Exception e) {
            failed = true;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
