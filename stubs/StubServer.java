/*
 * Stand-in for the app's two outside services: the recommendation service (an ad service),
 * answering the {"pkg","btn","txt"} it was started with, and the OpenWeatherMap API that
 * WeatherLib reaches through the JVM's http.proxyHost, answered from a table of cities.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StubServer implements HttpHandler {

    static final String[][] CITIES = {{"2988507", "Paris", "FR", "48.85", "2.35", "21", "800", "Clear", "14", "22", "13", "20", "11", "18"}};

    final String recommendation;

    StubServer(String recommendation) {
        this.recommendation = recommendation;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, null, null, null);
    }

    public static HttpServer start(int port, String pkg, String btn, String txt) throws IOException {
        String recommendation = field("pkg", pkg) + field("btn", btn) + field("txt", txt);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new StubServer("{" + recommendation.replaceFirst(",", "") + "}"));
        server.start();
        return server;
    }

    static String field(String name, String value) {
        return value == null ? "" : ",\"" + name + "\":\"" + value + "\"";
    }

    static String param(String query, String name) {
        for (String pair : String.valueOf(query).split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String body = path.equals("/recommend") ? recommendation : null;
        String found = "";
        String name = param(query, "q").toLowerCase();
        for (String[] c : CITIES) {
            String weather = String.format("\"weather\":[{\"id\":%s,\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"01d\"}]", c[6], c[7], c[7]);
            if (!name.isEmpty() && c[1].toLowerCase().startsWith(name)) {
                found += String.format(",{\"id\":%s,\"name\":\"%s\",\"sys\":{\"country\":\"%s\"}}", c[0], c[1], c[2]);
            }
            if (c[0].equals(param(query, "id")) && path.equals("/data/2.5/weather")) {
                // The temperature is the table's fixed number, whatever units or key the request
                // carries. OpenWeatherMap, by contrast, returns Kelvin unless asked for metric or
                // imperial, and refuses a request that has no valid key.
                body = String.format("{\"coord\":{\"lat\":%s,\"lon\":%s},\"sys\":{\"country\":\"%s\"},%s,\"main\":{\"temp\":%s},"
                        + "\"wind\":{},\"clouds\":{\"all\":0},\"name\":\"%s\"}", c[3], c[4], c[2], weather, c[5], c[1]);
            } else if (c[0].equals(param(query, "id")) && path.equals("/data/2.5/forecast/daily")) {
                String days = "";
                for (int day = 0; day < Math.min(Integer.parseInt(param(query, "cnt")), 3); day++) {
                    String min = c[8 + 2 * day];
                    String max = c[9 + 2 * day];
                    days += String.format(",{\"dt\":%d,\"clouds\":0,\"pressure\":1013,\"humidity\":60,\"temp\":{\"day\":%s,\"min\":%s,\"max\":%s,"
                            + "\"night\":%s,\"eve\":%s,\"morn\":%s},%s}", System.currentTimeMillis() / 1000 + day * 86400, max, min, max, min, max, min, weather);
                }
                body = String.format("{\"city\":{\"name\":\"%s\",\"coord\":{\"lat\":%s,\"lon\":%s},\"country\":\"%s\",\"population\":0},\"list\":[%s]}",
                        c[1], c[3], c[4], c[2], days.replaceFirst(",", ""));
            }
        }
        if (path.equals("/data/2.5/find")) {
            body = "{\"list\":[" + found.replaceFirst(",", "") + "]}";
        }
        byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        // An id or path the table does not know gets a 404 whose body is the four characters null.
        // OpenWeatherMap answers a city it cannot find with a JSON error object.
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
