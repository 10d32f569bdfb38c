// Stands in for the speed-test servers: its server list, latency answers, download bytes and upload sink.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.Executors;

/**
 * A speed-test server on this machine (JDK com.sun.net.httpserver). It paces its transfers to a
 * set link rate, as a real line would, so that the app's gauge stays within its scale. It lists
 * itself as the only server; its client is on the same machine, at the same place.
 */
public final class SpeedTestServer {
    static {
        // Each answer leaves at once, so a latency probe measures the round trip, not Nagle's wait.
        System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    private final HttpServer http;
    private final double bytesPerSecond;
    private final byte[] block = new byte[16384];

    public SpeedTestServer(int port, double mbps) throws IOException {
        bytesPerSecond = mbps * 1e6 / 8;
        new Random().nextBytes(block);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "speed-test-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/servers.json", this::servers);
        http.createContext("/latency", exchange -> send(exchange, "ok"));
        http.createContext("/download", this::download);
        http.createContext("/upload", this::upload);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void servers(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        send(exchange, "{\"client\":{\"lat\":0.0,\"lon\":0.0},\"servers\":[{\"url\":\"" + base
                + "\",\"name\":\"Localhost\",\"country\":\"This machine\",\"sponsor\":\"Stand-in\",\"lat\":\"0.0\",\"lon\":\"0.0\"}]}");
    }

    private void download(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        long size = Long.parseLong(query.substring(query.indexOf("size=") + 5));
        exchange.sendResponseHeaders(200, size);
        long start = System.nanoTime();
        try (OutputStream out = exchange.getResponseBody()) {
            for (long sent = 0; sent < size; ) {
                int n = (int) Math.min(block.length, size - sent);
                out.write(block, 0, n);
                sent += n;
                pace(sent, start);
            }
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        long start = System.nanoTime();
        long received = 0;
        byte[] buffer = new byte[16384];
        try (InputStream in = exchange.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                received += n;
                pace(received, start);
            }
        }
        send(exchange, "received " + received);
    }

    /** Waits until the bytes so far fit the link rate. */
    private void pace(long bytes, long start) throws IOException {
        long wait = start + (long) (bytes / bytesPerSecond * 1e9) - System.nanoTime();
        try {
            if (wait > 0) {
                Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
