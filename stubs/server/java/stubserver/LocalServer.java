/*
 * Stand-in for the app's own servers (the config and file hosts the code names: backup.cdn.example,
 * files.example, cdn.example, the shell, ads and app-wall config hosts). It serves plain files from
 * a folder (stubs/server/www) over HTTP on this machine; in text files "${server}" becomes its own
 * root URL, so served links point back at it. The app is pointed at it through the system property
 * miiread.server (ServerHost). Used by the tests and the start command only.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class LocalServer {
    private static LocalServer running;

    private final HttpServer server;
    private final Path root;
    private final String url;

    private LocalServer(Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        BaiduPan.serve(server, url);
        server.createContext("/booksite/search", new BookSiteSearch(this.root.resolve("booksite")));
        server.createContext("/geocoder", new Geocoder(this.root.resolve("geocoder/cities.txt")));
        server.createContext("/tianqi/", new WeatherSite(this.root.resolve("tianqi")));
        server.start();
    }

    /**
     * The server of this JVM, started on first use from the folder stubs/server/www (or the folder
     * in the system property stubserver.www), with miiread.server pointing the app at it.
     */
    public static synchronized LocalServer start() throws IOException {
        if (running == null) {
            String www = System.getProperty("stubserver.www", "stubs/server/www");
            running = new LocalServer(Paths.get(www));
            System.setProperty("miiread.server", running.url);
        }
        return running;
    }

    public String url() {
        return url;
    }

    /** The served folder; a test may put files of its own under it. */
    public Path root() {
        return root;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
        byte[] body;
        int status;
        if (file.startsWith(root) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
            String name = file.getFileName().toString();
            if (name.matches(".*\\.(json|txt|html|xml)$") || !name.contains(".")) {
                body = new String(body, StandardCharsets.UTF_8).replace("${server}", url).getBytes(StandardCharsets.UTF_8);
            }
            status = 200;
        } else {
            body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.getResponseHeaders().add("Content-Type", contentType(file));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!"HEAD".equals(exchange.getRequestMethod())) out.write(body);
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName() == null ? "" : file.getFileName().toString();
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/json; charset=utf-8";
    }
}
