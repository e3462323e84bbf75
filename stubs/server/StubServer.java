package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, serving data/: GET /categories, /notifications, /pictures/NAME,
 * /images?categoryId=&count=&page= and /inspirations?count=&page= (1-based pages, as {data, pageCount}).
 * Alone: java stubs/server/StubServer.java [port]
 */
public class StubServer {
    public static final int PORT = 8086;

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data);
            } catch (IOException | RuntimeException e) {
                send(exchange, 404, e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            query.put(pair.split("=")[0], pair.split("=")[1]);
        }
        if (path.startsWith("/pictures/")) {
            // the file name alone, so nothing outside pictures/ is served
            send(exchange, 200, Files.readAllBytes(data.resolve("pictures/" + Paths.get(path).getFileName())));
        } else if (path.equals("/images")) {
            page(exchange, data.resolve("images/" + Integer.parseInt(query.get("categoryId")) + ".jsonl"), query);
        } else if (path.equals("/inspirations")) {
            page(exchange, data.resolve("inspirations.jsonl"), query);
        } else {
            send(exchange, 200, Files.readAllBytes(data.resolve(path.substring(1).replace("/", "") + ".json")));
        }
    }

    /** One page of a file that holds a JSON object a line. */
    private static void page(HttpExchange exchange, Path file, Map<String, String> query) throws IOException {
        List<String> rows = Files.readAllLines(file, StandardCharsets.UTF_8);
        int count = Integer.parseInt(query.get("count"));
        int from = Math.min(rows.size(), (Integer.parseInt(query.get("page")) - 1) * count);
        String body = "{\"data\":[" + String.join(",", rows.subList(from, Math.min(rows.size(), from + count)))
                + "],\"pageCount\":" + (rows.size() + count - 1) / count + "}";
        send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, Paths.get("stubs/server/data"));
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/");
    }
}
