// Stand-in for the app's content servers: serves the files under stubs/content/ by path for all four content hosts on 127.0.0.1:80.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public class ContentServer {
    private static final File ROOT = new File("stubs/content");
    private static final String STARTED = "contentserver.started";

    /**
     * Binds 127.0.0.1:80 once per JVM; later calls do nothing. The mark is a system property, as each
     * Robolectric sandbox loads its own copy of this class. The server's threads are daemons.
     */
    public static synchronized void start() {
        if (System.getProperty(STARTED) != null) return;
        final HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (IOException e) {
            throw new IllegalStateException("content server: cannot bind 127.0.0.1:80", e);
        }
        server.createContext("/", ContentServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty(STARTED, "true");
    }

    private static void serve(HttpExchange exchange) throws IOException {
        // The raw request target: "//api/..." would parse as an authority in getPath().
        String path = exchange.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("/+", "/");
        if (path.endsWith("/")) path += "index.json";
        File root = ROOT.getCanonicalFile();
        File file = new File(root, path).getCanonicalFile();
        byte[] body = file.toPath().startsWith(root.toPath()) && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        if (body == null) {
            System.err.println("ContentServer: 404 " + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI());
            body = ("Not found: " + path).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(404, body.length);
        } else {
            String name = file.getName();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
                    : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
