/*
 * Stand-in for the Baidu map geocoder (api.map.baidu.com/geocoder, a third-party service the kanban
 * board asks for the place of the device's location): answers
 * /geocoder?output=json&location=LAT,LNG&ak=KEY with the nearest place of a small table of cities
 * (geocoder/cities.txt under the served folder: latitude, longitude, province, city, district,
 * city code), in the JSON form the app reads: status "OK" and a result with the formatted
 * address, business, cityCode and addressComponent. A request without a readable location gets
 * status "INVALID_PARAMETERS". Used by the tests and the start command only.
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

final class Geocoder implements HttpHandler {
    private final Path table;

    /** [table]: the cities file, one "lat,lng,province,city,district,cityCode" a line. */
    Geocoder(Path table) {
        this.table = table;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String location = null;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.startsWith("location=")) location = URLDecoder.decode(pair.substring(9), "UTF-8");
            }
        }
        String body = "{\"status\": \"INVALID_PARAMETERS\"}";
        try {
            String[] at = location.split(",");
            double lat = Double.parseDouble(at[0].trim());
            double lng = Double.parseDouble(at[1].trim());
            String[] best = null;
            double bestDistance = Double.MAX_VALUE;
            for (String line : Files.readAllLines(table, StandardCharsets.UTF_8)) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] row = line.split(",");
                double dLat = Double.parseDouble(row[0]) - lat;
                double dLng = Double.parseDouble(row[1]) - lng;
                double distance = dLat * dLat + dLng * dLng;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = row;
                }
            }
            if (best != null) {
                body = "{\"status\": \"OK\", \"result\": {"
                        + "\"location\": {\"lng\": " + lng + ", \"lat\": " + lat + "}, "
                        + "\"formatted_address\": \"" + best[2] + (best[2].equals(best[3]) ? "" : best[3]) + best[4] + "\", "
                        + "\"business\": \"\", "
                        + "\"addressComponent\": {\"city\": \"" + best[3] + "\", \"direction\": \"\", \"distance\": \"\", "
                        + "\"district\": \"" + best[4] + "\", \"province\": \"" + best[2] + "\", \"street\": \"\", \"street_number\": \"\"}, "
                        + "\"cityCode\": " + best[5] + "}}";
            }
        } catch (RuntimeException e) {
            // no readable location: the invalid-parameters answer stands
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
