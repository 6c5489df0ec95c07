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
import java.nio.file.Files;

public final class StubServer implements AutoCloseable {
    private final HttpServer server;

    /** Starts the server; font files are served from fontDir under /fonts/NAME. */
    public StubServer(File fontDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/fonts/", exchange -> {
            File file = new File(fontDir, new File(exchange.getRequestURI().getPath()).getName());
            if (file.isFile()) send(exchange, 200, Files.readAllBytes(file.toPath()));
            else send(exchange, 404, new byte[0]);
        });
        server.start();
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
