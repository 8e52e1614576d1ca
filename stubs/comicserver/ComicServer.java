// Stand-in for the comic server: a loopback HTTP server (the JDK's com.sun.net.httpserver) that
// answers the app's /api/v1 requests from catalogue.json, computing each answer from the request.
// Images are one-colour PNGs in the series' colour; unknown ids and paths answer 404, and a
// request without an X-API-Key header 401.
package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ComicServer {
    private final HttpServer server;
    private final JsonArray series;
    private final JsonArray channels;

    /** Starts on the loopback address; port 0 takes a free one. */
    public ComicServer(int port) throws IOException {
        JsonObject catalogue = JsonParser.parseReader(new InputStreamReader(
                ComicServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        series = catalogue.getAsJsonArray("series");
        channels = catalogue.getAsJsonArray("channels");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/api/v1/".length()).split("/");
        String query = exchange.getRequestURI().getQuery();
        if (exchange.getRequestHeaders().getFirst("X-API-Key") == null) {
            send(exchange, 401, "application/json", "{\"error\":\"X-API-Key missing\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            if (path[0].equals("series") && path.length == 1) {
                int size = Integer.parseInt(param(query, "size", "20"));
                JsonArray content = new JsonArray();
                for (int i = 0; i < Math.min(size, series.size()); i++) {
                    content.add(summary(series.get(i).getAsJsonObject()));
                }
                json(exchange, page(content));
            } else if (path[0].equals("series") && path.length == 2) {
                json(exchange, summary(find(series, path[1])));
            } else if (path[0].equals("series") && path.length == 3 && path[2].equals("thumbnail")) {
                png(exchange, find(series, path[1]), 240, 320);
            } else if (path[0].equals("series") && path.length == 3 && path[2].equals("books")) {
                JsonObject one = find(series, path[1]);
                JsonArray books = new JsonArray();
                JsonArray chapters = one.getAsJsonArray("chapters");
                for (int i = 0; i < chapters.size(); i++) {
                    JsonObject book = chapters.get(i).getAsJsonObject().deepCopy();
                    book.addProperty("seriesId", path[1]);
                    book.addProperty("number", i + 1);
                    books.add(book);
                }
                json(exchange, page(books));
            } else if (path[0].equals("collections") && path.length == 1) {
                String search = param(query, "search", "");
                JsonArray content = new JsonArray();
                for (JsonElement channel : channels) {
                    if (channel.getAsJsonObject().get("name").getAsString().contains(search)) {
                        content.add(channel);
                    }
                }
                json(exchange, page(content));
            } else if (path[0].equals("books") && path.length == 4 && path[2].equals("pages")) {
                int number = Integer.parseInt(path[3]);
                for (JsonElement one : series) {
                    for (JsonElement chapter : one.getAsJsonObject().getAsJsonArray("chapters")) {
                        JsonObject book = chapter.getAsJsonObject();
                        if (book.get("id").getAsString().equals(path[1])
                                && number >= 1 && number <= book.get("pagesCount").getAsInt()) {
                            png(exchange, one.getAsJsonObject(), 480, 720);
                            return;
                        }
                    }
                }
                throw new IllegalArgumentException("no page " + path[3] + " of book " + path[1]);
            } else {
                throw new IllegalArgumentException("unknown path");
            }
        } catch (IllegalArgumentException e) {
            send(exchange, 404, "application/json", ("{\"error\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String param(String query, String name, String fallback) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return fallback;
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no series " + id);
    }

    private static JsonObject summary(JsonObject one) {
        JsonObject copy = one.deepCopy();
        copy.addProperty("booksCount", copy.remove("chapters").getAsJsonArray().size());
        copy.remove("color");
        return copy;
    }

    private static JsonObject page(JsonArray content) {
        JsonObject page = new JsonObject();
        page.add("content", content);
        page.addProperty("totalElements", content.size());
        return page;
    }

    private static void json(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void png(HttpExchange exchange, JsonObject one, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(one.get("color").getAsString()));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(exchange, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
