/*
 * Stand-in for the app's API server (the real one can't be had here). It answers the config request that the app
 * sends: a GET to the API URL with "Authorization: Bearer <token>" and the headers branchId and currencyId. The
 * token must be the hex SHA-256 of "branchId+mobileApps+currencyId", else 401. The body is that branch's config,
 * read from DATA/branch-<branchId>.json (404 for an unknown branch), with "{server}" replaced by this server's
 * address. GET /images/NAME serves DATA/images/NAME, the images the config names.
 * It also stands in for the Firebase Remote Config server: GET /remoteconfig serves DATA/remoteconfig.json,
 * {"entries": {key: value}}, where the stand-in of FirebaseRemoteConfig (stubs/main/com/google/firebase/remoteconfig)
 * fetches its parameters (the app reads the app_name key, "IXLETO", as the latest versionCode).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ApiServer {
    private ApiServer() {
    }

    /** Starts the stand-in on the host and port of {@code apiUrl}, answering on its path. */
    public static HttpServer start(String apiUrl, Path data) throws IOException {
        URI uri = URI.create(apiUrl);
        String server = uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
        HttpServer http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.createContext(uri.getPath(), exchange -> {
            String branch = exchange.getRequestHeaders().getFirst("branchId");
            String currency = exchange.getRequestHeaders().getFirst("currencyId");
            Path config = data.resolve("branch-" + branch + ".json");
            if (!("Bearer " + token(branch, currency)).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, "{\"message\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8));
            } else if (!Files.isRegularFile(config)) {
                reply(exchange, 404, "{\"message\":\"Unknown branch\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 200, Files.readString(config).replace("{server}", server).getBytes(StandardCharsets.UTF_8));
            }
        });
        http.createContext("/images/", exchange -> {
            Path image = data.resolve("images").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(image)) reply(exchange, 200, Files.readAllBytes(image));
            else reply(exchange, 404, new byte[0]);
        });
        http.createContext("/remoteconfig", exchange -> {
            Path entries = data.resolve("remoteconfig.json");
            if (Files.isRegularFile(entries)) reply(exchange, 200, Files.readAllBytes(entries));
            else reply(exchange, 404, new byte[0]);
        });
        http.start();
        return http;
    }

    static String token(String branch, String currency) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256")
                    .digest((branch + "+mobileApps+" + currency).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
