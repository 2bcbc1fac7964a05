/*
 * Stand-in for a book site's search page (the sites the book sources read are third-party servers):
 * answers /booksite/search?q=KEY&page=N of the small book site under stubs/server/www/booksite. It
 * reads that site's info pages (book/<n>.html) and lists, in the form of the site's category pages,
 * the books whose name or author holds the keyword; a blank keyword or a page past the first finds
 * nothing. Used by the tests and the start command only.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

final class BookSiteSearch implements HttpHandler {
    private static final Pattern NAME = Pattern.compile("<h1>(.*?)</h1>");
    private static final Pattern AUTHOR = Pattern.compile("class=\"author\">作者：(.*?)<");
    private static final Pattern KIND = Pattern.compile("class=\"kind\">(.*?)<");
    private static final Pattern COVER = Pattern.compile("class=\"cover\" src=\"(.*?)\"");
    private static final Pattern CATALOG = Pattern.compile("class=\"catalog\" href=\"(.*?)\"");

    private final Path site;

    /** [site]: the site's folder (its info pages are [site]/book/<n>.html). */
    BookSiteSearch(Path site) {
        this.site = site;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String key = query.getOrDefault("q", "").trim();
        boolean firstPage = query.getOrDefault("page", "1").trim().equals("1");
        StringBuilder list = new StringBuilder();
        if (!key.isEmpty() && firstPage) {
            for (Path info : infoPages()) {
                String page = new String(Files.readAllBytes(info), StandardCharsets.UTF_8);
                String name = find(NAME, page);
                String author = find(AUTHOR, page);
                if (!name.contains(key) && !author.contains(key)) continue;
                String href = "/booksite/book/" + info.getFileName();
                list.append("<li><img class=\"cover\" src=\"").append(find(COVER, page)).append("\"/>")
                        .append("<a class=\"name\" href=\"").append(href).append("\">").append(name).append("</a>")
                        .append("<span class=\"author\">作者：").append(author).append("</span>")
                        .append("<span class=\"kind\">").append(find(KIND, page)).append("</span>")
                        .append("<a class=\"list\" href=\"").append(find(CATALOG, page)).append("\">目录</a></li>\n");
            }
        }
        byte[] body = ("<!DOCTYPE html>\n<html>\n<head><meta charset=\"utf-8\"><title>搜索 - 青简书屋</title></head>\n<body>\n"
                + "<h1>搜索：" + key.replace("<", "&lt;") + "</h1>\n<ul id=\"result\">\n" + list + "</ul>\n</body>\n</html>\n")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The info pages book/<n>.html, in the order of n. */
    private List<Path> infoPages() throws IOException {
        List<Path> pages = new ArrayList<>();
        Path books = site.resolve("book");
        if (!Files.isDirectory(books)) return pages;
        try (Stream<Path> files = Files.list(books)) {
            files.filter(p -> p.getFileName().toString().matches("\\d+\\.html")).forEach(pages::add);
        }
        pages.sort(Comparator.comparingInt(p -> Integer.parseInt(p.getFileName().toString().replace(".html", ""))));
        return pages;
    }

    private static String find(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group(1).trim() : "";
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }
}
