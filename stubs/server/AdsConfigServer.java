// Stands in for the ads-config server: answers each config request in the app's shape, with no ad inventory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The ads-config server on this machine (JDK com.sun.net.httpserver). POST /ads/config with the
 * app's form fields gets {"status":true,"msg":...,"data":""}: an empty payload, as there is no
 * inventory to hand out. A request without its package name gets 400.
 */
public final class AdsConfigServer {
    private final HttpServer http;

    public AdsConfigServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/ads/config", this::config);
        http.start();
    }

    private void config(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String packageName = form.get("package_name");
        if (!"POST".equals(exchange.getRequestMethod()) || packageName == null || packageName.isEmpty()) {
            send(exchange, 400, "{\"status\":false,\"msg\":\"package_name is required\"}");
            return;
        }
        send(exchange, 200, "{\"status\":true,\"msg\":\"no inventory for " + packageName + "\",\"data\":\"\"}");
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        http.stop(0);
    }
}
