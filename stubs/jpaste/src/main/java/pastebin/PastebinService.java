// Stand-in for the pastebin service: its API (login, paste) and the pastes' links, on 127.0.0.1.
package pastebin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PastebinService {
    /** The pastes by key, each with the API parameters it was posted with (its text is api_paste_code). */
    public final Map<String, Map<String, String>> pastes = new ConcurrentHashMap<>();
    private final String userKey = UUID.randomUUID().toString().replace("-", "");
    private final HttpServer server;

    public PastebinService(int port, String developerKey, String username, String password) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/api_login.php", exchange -> {
            Map<String, String> params = params(exchange);
            boolean valid = developerKey.equals(params.get("api_dev_key"))
                    && username.equals(params.get("api_user_name")) && password.equals(params.get("api_user_password"));
            reply(exchange, 200, valid ? userKey : "Bad API request, invalid login");
        });
        server.createContext("/api/api_post.php", exchange -> {
            Map<String, String> params = params(exchange);
            // A post without the key from login is refused here, while the public service takes a
            // post with no user key as a guest paste.
            if (!developerKey.equals(params.get("api_dev_key")) || !userKey.equals(params.get("api_user_key"))
                    || !"paste".equals(params.get("api_option"))) {
                reply(exchange, 200, "Bad API request, invalid api_user_key");
                return;
            }
            String key = UUID.randomUUID().toString().substring(0, 8);
            pastes.put(key, params);
            // Visibility and expiry are only printed, never applied: every paste stays readable by
            // its key and never expires.
            System.out.printf("paste %s \"%s\" visibility %s expire %s %d bytes%n", key, params.get("api_paste_name"),
                    params.get("api_paste_private"), params.get("api_paste_expire_date"),
                    params.getOrDefault("api_paste_code", "").getBytes(StandardCharsets.UTF_8).length);
            reply(exchange, 200, "http://127.0.0.1:" + getPort() + "/" + key);
        });
        server.createContext("/", exchange -> {
            // The path after the slash is the key, and the reply is the bare paste text, where the
            // public service's paste link gives a web page.
            Map<String, String> paste = pastes.get(exchange.getRequestURI().getPath().substring(1));
            reply(exchange, paste == null ? 404 : 200, paste == null ? "Not Found" : paste.get("api_paste_code"));
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        try (Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A")) {
            for (String pair : (in.hasNext() ? in.next() : "").split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    params.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Args: port developer-key username password. */
    public static void main(String[] args) throws IOException {
        PastebinService service = new PastebinService(Integer.parseInt(args[0]), args[1], args[2], args[3]);
        System.out.println("Pastebin stand-in listening on http://127.0.0.1:" + service.getPort());
    }
}
