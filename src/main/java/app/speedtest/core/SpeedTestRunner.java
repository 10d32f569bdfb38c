package app.speedtest.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the speed-test server list from the server setting and ranks the servers by their
 * distance from the client. The speed-test screen starts it when it opens, before any click.
 */
public class SpeedTestRunner extends Thread {
    /** Base URL of the server list, ending in "/"; the screen sets it from its string resource. */
    public static volatile String serverUrl;
    /** Each entry: [0] base URL, [1] sponsor, [2] "Name, Country", [3] latitude, [4] longitude. */
    public final List<List<String>> servers = new CopyOnWriteArrayList<>();
    public volatile double clientLat;
    public volatile double clientLon;
    public volatile boolean failed;

    @Override
    public void run() {
        try {
            JSONObject config = new JSONObject(readText(serverUrl + "servers.json"));
            JSONObject client = config.getJSONObject("client");
            clientLat = client.getDouble("lat");
            clientLon = client.getDouble("lon");
            JSONArray list = config.getJSONArray("servers");
            for (int i = 0; i < list.length(); i++) {
                JSONObject s = list.getJSONObject(i);
                servers.add(Arrays.asList(s.getString("url"), s.getString("sponsor"),
                        s.getString("name") + ", " + s.getString("country"),
                        s.getString("lat"), s.getString("lon")));
            }
        } catch (Exception e) {
            failed = true;
        }
    }

    /** The nearest server whose base URL is not in skipUrls, or null when none is left. */
    public List<String> nearest(Set<String> skipUrls) {
        List<String> best = null;
        for (List<String> server : servers) {
            if (!skipUrls.contains(server.get(0)) && (best == null || distanceTo(server) < distanceTo(best))) {
                best = server;
            }
        }
        return best;
    }

    /** Distance in metres from the client to the server. */
    public double distanceTo(List<String> server) {
        return distanceMeters(clientLat, clientLon, Double.parseDouble(server.get(3)), Double.parseDouble(server.get(4)));
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(a));
    }

    static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setUseCaches(false);
        return connection;
    }

    static String readText(String url) throws IOException {
        HttpURLConnection connection = open(url);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
