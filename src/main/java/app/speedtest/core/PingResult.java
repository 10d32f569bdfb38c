/*
 * Times COUNT requests in turn on its own thread, updating the volatile figures after each so a
 * polling thread sees them grow; an exception ends the loop and sets failed.
 */
package app.speedtest.core;

/**
 * Measures the round-trip time of ten small HTTP requests to a server's latency answer, in ms.
 */
public class PingResult extends Thread {
    static final int COUNT = 10;
    public final String baseUrl;
    public volatile double averagePing;
    public volatile double minimumPing;
    public volatile boolean failed;

    public PingResult(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        double total = 0.0;
        try {
            for (int i = 1; i <= COUNT; i++) {
                long start = System.nanoTime();
                SpeedTestRunner.readText(baseUrl + "latency");
                double ms = (System.nanoTime() - start) / 1e6;
                // The first request seeds the minimum, as the field starts at 0.
                minimumPing = i == 1 ? ms : Math.min(minimumPing, ms);
                total += ms;
                averagePing = total / i;
            }
        } catch (Exception e) {
            failed = true;
        }
    }
}
