package content;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's content server (https://apps.example/), which can't be had: a small HTTP
 * server on 127.0.0.1, on a free port, serving the settings JSON, the list JSON and the images and
 * pages that they link to, from the data files beside this class (content/data on the class
 * path). In JSON and HTML files, {base} becomes this server's address, so every link points back
 * at it.
 */
public final class ContentServer {
    public final HttpServer server;
    public final String base;

    private ContentServer(HttpServer server) {
        this.server = server;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server; its base address is {@link #base}, without a trailing slash. */
    public static ContentServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ContentServer content = new ContentServer(server);
        server.createContext("/", content::serve);
        server.start();
        return content;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = ContentServer.class.getResourceAsStream("data" + path)) {
            body = in == null ? null : in.readAllBytes();
        }
        int status = 200;
        String type = path.endsWith(".json") ? "application/json" : path.endsWith(".html") ? "text/html" : "image/png";
        if (body == null) {
            status = 404;
            type = "text/plain";
            body = "not found".getBytes(StandardCharsets.UTF_8);
        } else if (!type.startsWith("image")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            type += "; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
