// Stand-in for the servers that the app talks to and that can't be had here: the backend (pricing
// and the measurement call), billing and the font host. It runs on this machine's loopback, on a
// free port; the app reaches it through the setting coinflip.server (ServerSettings).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class StubServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, JsonArray> purchases = new ConcurrentHashMap<>();

    /** Starts the server; font files are served from fontDir under /fonts/NAME. */
    public StubServer(File fontDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/fonts/", exchange -> {
            File file = new File(fontDir, new File(exchange.getRequestURI().getPath()).getName());
            if (file.isFile()) send(exchange, 200, Files.readAllBytes(file.toPath()));
            else send(exchange, 404, new byte[0]);
        });
        // Backend, measurement call: answers the endpoints for the session and client ids it names.
        server.createContext("/measurement", exchange -> {
            String session = query(exchange, "session");
            JsonObject request = JsonParser.parseString(body(exchange)).getAsJsonObject();
            String tail = session + "?clients=" + request.getAsJsonArray("clients").toString().replaceAll("[\\[\\]]", "");
            JsonObject answer = new JsonObject();
            answer.addProperty("primary", "/sgtm/collect/" + tail);
            answer.addProperty("secondary", "/sgtm/fallback/" + tail);
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        // Backend, pricing overview: the currency of the request's locale; signedIn when a session key came.
        server.createContext("/api/", exchange -> {
            JsonObject request = JsonParser.parseString(body(exchange)).getAsJsonObject();
            Locale locale = Locale.forLanguageTag(request.get("locale").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("currency", locale.getCountry().isEmpty() ? "USD" : Currency.getInstance(locale).getCurrencyCode());
            // Prices here are fixed numbers, the same whatever currency the locale gives.
            answer.addProperty("monthly", 299);
            answer.addProperty("yearly", 2499);
            // Only the presence of an Authorization header counts here; its value is never
            // checked.
            answer.addProperty("signedIn", exchange.getRequestHeaders().getFirst("Authorization") != null);
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        // Billing: the user's purchases, none unless addPurchase set one.
        server.createContext("/billing/purchases", exchange -> {
            JsonArray list = purchases.getOrDefault(query(exchange, "user"), new JsonArray());
            send(exchange, 200, list.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    /** Lets billing hold a purchase of product by user. */
    public void addPurchase(String user, String product) {
        // Purchases live only in this object's memory, so every new server starts with none.
        purchases.computeIfAbsent(user, u -> new JsonArray()).add(product);
    }

    private static String query(HttpExchange exchange, String name) {
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The base URL to set as coinflip.server. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
