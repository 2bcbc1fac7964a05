/*
 * Stand-in for the weather site www.tianqi.com (a third-party site the kanban board reads the
 * day's weather from): answers /tianqi/<place>/<yyyyMMdd>.html, the page of <place> (a place name
 * in pinyin) for that day, with the page of that place under the served folder
 * (tianqi/<place>.html), whatever the day; a place without a page is not found, as on the site.
 * Used by the tests and the start command only.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class WeatherSite implements HttpHandler {
    private final Path pages;

    /** [pages]: the folder of the places' pages (<place>.html). */
    WeatherSite(Path pages) {
        this.pages = pages;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // "", "tianqi", place, day
        Path page = parts.length >= 3 && parts[2].matches("[a-z]+") ? pages.resolve(parts[2] + ".html") : null;
        byte[] body;
        int status;
        if (page != null && Files.isRegularFile(page)) {
            body = Files.readAllBytes(page);
            status = 200;
        } else {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
