package appgrid;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app-grid server that the app names as http://appgrid.example (outside, not
 * reachable here). The JVM's http.proxyHost/http.proxyPort point the app's requests at it.
 * AppGridData.php lists the apps of apps.json less the asking package, SaveCount.php counts the
 * calls per package, and /icons/ serves the icons that apps.json names.
 */
public class AppGridServer {
    private static final Path DIR = Paths.get("stubs/server/appgrid");

    /** Starts a server on a free loopback port and returns that port. */
    public static int start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        Map<String, Integer> counts = new HashMap<>();
        server.createContext("/api/AppGridData.php", exchange -> {
            String packagename = packagename(exchange);
            try {
                JSONArray apps = new JSONArray(new String(Files.readAllBytes(DIR.resolve("apps.json")), StandardCharsets.UTF_8));
                JSONArray data = new JSONArray();
                for (int i = 0; i < apps.length(); i++) {
                    if (!apps.getJSONObject(i).getString("appPackageName").equals(packagename)) {
                        data.put(apps.getJSONObject(i));
                    }
                }
                send(exchange, new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.createContext("/api/SaveCount.php", exchange -> {
            int count = counts.merge(packagename(exchange), 1, Integer::sum);
            send(exchange, ("{\"count\":" + count + "}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, Files.readAllBytes(DIR.resolve("icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName())));
        });
        server.start();
        return server.getAddress().getPort();
    }

    private static String packagename(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && pair[0].equals("packagename")) {
                return URLDecoder.decode(pair[1], "UTF-8");
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
