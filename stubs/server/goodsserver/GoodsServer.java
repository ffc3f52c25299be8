/*
 * Stand-in for the app's goods server, which can't be had here: a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the app's three requests from the plain text files in
 * stubs/server/data (goods.txt, categories.txt, version.txt), read anew for every request.
 *   GET /category -> [{"cid","name"}]
 *   GET /goods?cid=&max_price=&ddq=&kw=&sort= -> {"total":N,"data":[{"id","title","price","org_price","sales","time"}]}
 *     every filter optional; sort 0 as stored, 1 newest first, 2 most sales first, 3 lowest price first
 *   GET /version -> {"versionName","url"}
 * Tests and the start command run it in-process on port 8088 of this machine.
 */
package goodsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsServer {
    public static final int PORT = 8088;
    public static final File DATA = new File("stubs/server/data");

    private final HttpServer server;
    private final File dataDir;

    private GoodsServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public static GoodsServer start(int port, File dataDir) throws IOException {
        return new GoodsServer(port, dataDir);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body;
        int status = 200;
        if (path.equals("/category")) {
            body = categories();
        } else if (path.equals("/goods")) {
            body = goods(query);
        } else if (path.equals("/version")) {
            String[] version = rows("version.txt").get(0);
            body = "{\"versionName\":" + quote(version[0]) + ",\"url\":" + quote(version[1]) + "}";
        } else {
            status = 404;
            body = "{\"error\":\"not found\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String categories() throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (String[] row : rows("categories.txt")) {
            json.append(json.length() > 1 ? "," : "")
                    .append("{\"cid\":").append(quote(row[0])).append(",\"name\":").append(quote(row[1])).append("}");
        }
        return json.append("]").toString();
    }

    /** Goods columns: id, cid, title, price, org_price, sales, time, ddq. */
    private String goods(Map<String, String> query) throws IOException {
        String cid = query.get("cid");
        String maxPrice = query.get("max_price");
        String ddq = query.get("ddq");
        String keyword = query.get("kw");
        List<String[]> goods = new ArrayList<>();
        for (String[] row : rows("goods.txt")) {
            if ((isSet(cid) && !row[1].equals(cid))
                    || (isSet(maxPrice) && Double.parseDouble(row[3]) > Double.parseDouble(maxPrice))
                    || (isSet(ddq) && !row[7].equals(ddq))
                    || (isSet(keyword) && !row[2].toLowerCase().contains(keyword.toLowerCase()))) {
                continue;
            }
            goods.add(row);
        }
        String sort = query.get("sort");
        if ("1".equals(sort)) {
            goods.sort(Comparator.comparing((String[] row) -> row[6]).reversed());
        } else if ("2".equals(sort)) {
            goods.sort(Comparator.comparingInt((String[] row) -> Integer.parseInt(row[5])).reversed());
        } else if ("3".equals(sort)) {
            goods.sort(Comparator.comparingDouble((String[] row) -> Double.parseDouble(row[3])));
        }
        StringBuilder json = new StringBuilder("{\"total\":" + goods.size() + ",\"data\":[");
        for (int i = 0; i < goods.size(); i++) {
            String[] row = goods.get(i);
            json.append(i > 0 ? "," : "")
                    .append("{\"id\":").append(row[0])
                    .append(",\"title\":").append(quote(row[2]))
                    .append(",\"price\":").append(quote(row[3]))
                    .append(",\"org_price\":").append(quote(row[4]))
                    .append(",\"sales\":").append(row[5])
                    .append(",\"time\":").append(quote(row[6])).append("}");
        }
        return json.append("]}").toString();
    }

    /** The data file's rows, split at tabs; lines starting with # are comments. */
    private List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dataDir, file).toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static boolean isSet(String value) {
        return value != null && !value.isEmpty();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
