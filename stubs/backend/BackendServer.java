// Stand-in for the quiz app's REST backend (the contract of campaign/api/*.kt) and for Mixpanel's ingestion endpoints, on this machine only.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves the app's REST contract from the seed file (see BackendData), placeholder PNGs under
 * /images/, and Mixpanel's /track, /engage, /groups and /decide, whose messages it keeps.
 *
 * <p>Every REST call needs "Authorization: Bearer uid:&lt;uid&gt;" (the ID token of the
 * FirebaseAuth stand-in); every call but POST /users/new also needs that user to exist.
 *
 * <p>Standalone: {@code main} (port from the first argument or -Dbackend.port, default 8089).
 * In tests: {@code BackendServer server = BackendServer.start(port); ... server.stop();}, each
 * start with fresh data from the seed. The seed is read from -Dbackend.seed, else
 * stubs/backend-seed.json under the working directory, else /backend-seed.json on the class path.
 */
public final class BackendServer {
    public static final String PORT_PROPERTY = "backend.port";
    public static final String SEED_PROPERTY = "backend.seed";
    public static final int DEFAULT_PORT = 8089;
    /** The ID token of the FirebaseAuth stand-in is this prefix and the user's uid. */
    public static final String TOKEN_PREFIX = "uid:";

    private static final String SEED_FILE = "stubs/backend-seed.json";
    private static final String[] PERIODS = {"daily", "weekly", "monthly", "alltime"};

    private final Gson gson = new Gson();
    private final BackendData data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final boolean verbose;
    private final Map<String, List<JsonObject>> mixpanel = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private BackendServer(int port, boolean verbose) throws IOException {
        this.verbose = verbose;
        try (Reader seed = openSeed()) {
            data = new BackendData(gson.fromJson(seed, BackendData.Seed.class));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with the seed's data on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, false);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The messages Mixpanel sent to one endpoint ("track", "engage" or "groups"), oldest first. */
    public List<JsonObject> getMixpanelMessages(String endpoint) {
        List<JsonObject> messages = mixpanel.get(endpoint);
        if (messages == null) {
            return new ArrayList<>();
        }
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    /** The names of the events Mixpanel sent to /track, oldest first. */
    public List<String> getTrackedEvents() {
        List<String> names = new ArrayList<>();
        for (JsonObject message : getMixpanelMessages("track")) {
            if (message.has("event")) {
                names.add(message.get("event").getAsString());
            }
        }
        return names;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        BackendServer backend = new BackendServer(port, true);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.getPort() + "/");
    }

    private static Reader openSeed() throws IOException {
        String property = System.getProperty(SEED_PROPERTY);
        Path path = Paths.get(property != null ? property : SEED_FILE);
        if (property != null || Files.exists(path)) {
            return Files.newBufferedReader(path, StandardCharsets.UTF_8);
        }
        InputStream resource = BackendServer.class.getResourceAsStream("/backend-seed.json");
        if (resource == null) {
            throw new IOException("Seed not found: set -D" + SEED_PROPERTY + " or run from the project folder");
        }
        return new InputStreamReader(resource, StandardCharsets.UTF_8);
    }

    // ---- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int code;
        try {
            String first = path.split("/").length > 1 ? path.split("/")[1] : "";
            switch (first) {
                case "track":
                case "engage":
                case "groups":
                    code = mixpanel(exchange, first);
                    break;
                case "decide":
                    // Every /decide call gets the same empty notifications, event bindings and
                    // variants, whatever its token or query, where Mixpanel answers with the
                    // project's own settings.
                    code = send(exchange, 200, "application/json",
                            "{\"notifications\":[],\"event_bindings\":[],\"variants\":[]}".getBytes(StandardCharsets.UTF_8));
                    break;
                case "images":
                    code = send(exchange, 200, "image/png", images.computeIfAbsent(path, BackendServer::png));
                    break;
                default:
                    code = sendJson(exchange, 200, api(exchange, method, path));
            }
        } catch (BackendData.ApiError e) {
            code = sendJson(exchange, e.code, message(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = sendJson(exchange, 500, message(String.valueOf(e)));
        }
        if (verbose) {
            System.out.println(method + " " + exchange.getRequestURI() + " -> " + code);
        }
    }

    private Object api(HttpExchange exchange, String method, String path) throws IOException {
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String host = host(exchange);
        String uid = uid(exchange);
        String route = method + " " + path;
        if (route.equals("POST /users/new")) {
            JsonObject body = body(exchange);
            return data.createUser(uid, string(body, "_id"), string(body, "email"), string(body, "username"), host);
        }
        data.requireUser(uid);
        switch (route) {
            case "GET /users/me":
                return data.user(uid, host);
            case "GET /categories":
                return data.categories(host);
            case "GET /history":
                return data.history(uid, host);
            case "POST /history": {
                JsonObject body = body(exchange);
                JsonElement xp = body.get("xp");
                return data.recordAnswer(uid, required(body, "questionId"), string(body, "answeredId"),
                        xp == null || xp.isJsonNull() ? 0 : xp.getAsInt());
            }
            case "GET /campaigns":
                return data.campaigns(uid, host);
            case "GET /campaigns/id":
                return data.campaignDetails(query.get("id"), host);
            case "POST /campaigns/answer": {
                JsonObject body = body(exchange);
                return data.recordCampaignAnswer(uid, required(body, "campaignId"), required(body, "questionId"),
                        string(body, "answerId"));
            }
            case "POST /campaigns/history":
                return data.markCampaignPlayed(uid, required(body(exchange), "campaignId"));
            case "GET /questions/topicId":
                return data.categoryQuestions(query.get("categoryId"), host);
            case "GET /questions/combo":
                return data.comboQuestions(host);
            default:
                break;
        }
        for (String period : PERIODS) {
            if (route.equals("GET /statistics/" + period)) {
                return data.page(uid, period, pageNumber(query.get("page")), host);
            }
            if (route.equals("GET /statistics/" + period + "/search")) {
                return data.search(period, query.get("name"), host);
            }
        }
        throw new BackendData.ApiError(404, "No route " + route);
    }

    // ---- Mixpanel

    /** Mixpanel posts data=&lt;Base64 of a JSON array&gt;; each element is kept, and "1" says it was taken. */
    private int mixpanel(HttpExchange exchange, String endpoint) throws IOException {
        // Only a form body is read, so data sent in the query string of a GET, which Mixpanel also
        // accepts, is not kept; the project token inside the messages is never checked.
        String encoded = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).get("data");
        if (encoded != null) {
            String json = new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
            JsonElement parsed = JsonParser.parseString(json);
            List<JsonObject> messages = mixpanel.computeIfAbsent(endpoint, k -> new ArrayList<>());
            synchronized (messages) {
                if (parsed.isJsonArray()) {
                    parsed.getAsJsonArray().forEach(e -> messages.add(e.getAsJsonObject()));
                } else if (parsed.isJsonObject()) {
                    messages.add(parsed.getAsJsonObject());
                }
            }
        }
        // The answer is always "1", even when no data field was sent, whereas Mixpanel answers "0"
        // for missing or invalid data; data that is not valid Base64 or JSON throws before this
        // line and ends as a 500 from handle instead.
        return send(exchange, 200, "text/plain", "1".getBytes(StandardCharsets.UTF_8));
    }

    // ---- request helpers

    private static String uid(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String bearer = "Bearer ";
        if (header == null || !header.startsWith(bearer) || !header.startsWith(TOKEN_PREFIX, bearer.length())
                || header.length() == bearer.length() + TOKEN_PREFIX.length()) {
            throw new BackendData.ApiError(401, "A bearer token \"" + TOKEN_PREFIX + "<uid>\" is required");
        }
        return header.substring(bearer.length() + TOKEN_PREFIX.length());
    }

    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort();
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        try {
            JsonObject body = gson.fromJson(text, JsonObject.class);
            return body != null ? body : new JsonObject();
        } catch (JsonParseException e) {
            throw new BackendData.ApiError(400, "The body is not a JSON object");
        }
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String required(JsonObject body, String key) {
        String value = string(body, key);
        if (value == null || value.isEmpty()) {
            throw new BackendData.ApiError(400, key + " is required");
        }
        return value;
    }

    private static int pageNumber(String page) {
        try {
            return Integer.parseInt(page);
        } catch (NumberFormatException e) {
            throw new BackendData.ApiError(400, "page must be a number");
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    // ---- responses

    private static Map<String, String> message(String text) {
        Map<String, String> json = new HashMap<>();
        json.put("message", text);
        return json;
    }

    private int sendJson(HttpExchange exchange, int code, Object body) throws IOException {
        return send(exchange, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return code;
    }

    /** An 8x8 PNG in one colour picked from the path, so each image differs. */
    private static byte[] png(String path) {
        int rgb = path.hashCode() & 0xFFFFFF | 0x404040;
        int size = 8;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    deflate.write(0);
                    for (int x = 0; x < size; x++) {
                        deflate.write(rgb >> 16 & 0xFF);
                        deflate.write(rgb >> 8 & 0xFF);
                        deflate.write(rgb & 0xFF);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(size);
            ihdr.writeInt(size);
            ihdr.write(new byte[] {8, 2, 0, 0, 0});
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
