/*
 * Stand-in for the app's servers (not a part of the app): a small HTTPS server on
 * 127.0.0.1:18443 (or the port of -Dstub.server.port) that answers the requests of the app's start path (SSO login, login info,
 * password age, tab list, mine functions, sellers, CMS documents) in the JSON shapes of the app's
 * models. Its data (users with passwords, platforms, tabs, functions, sellers, CMS documents) is
 * read at start from stubs/server-data.json; what the app sends (logins, logouts, password
 * changes) is kept in memory and later answers are made from it. Routes by path; an unknown path
 * gets a 404 JSON answer. Clients trust its certificate through StubTls.trustStorePath().
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = Integer.getInteger("stub.server.port", 18443);

    /** System property naming the data file; by default stubs/server-data.json is looked up. */
    public static final String DATA_PROPERTY = "stub.server.data";

    private static StubServer running;

    private final HttpsServer server;
    private final ExecutorService executor;
    private final StubApi api;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    private StubServer(JsonObject data) throws Exception {
        api = new StubApi(data);
        server = HttpsServer.create(new InetSocketAddress(HOST, PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(StubTls.serverContext()));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server, or returns the one already running in this process. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer(loadData());
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server could not start on " + HOST + ":" + PORT, e);
            }
        }
        return running;
    }

    public synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
        synchronized (StubServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    /** The address clients use: host:port, as BASE_HOST takes it. */
    public String hostAndPort() {
        return HOST + ":" + PORT;
    }

    /** Every request received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public StubApi api() {
        return api;
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = start();
        System.out.println("Stand-in server on https://" + stub.hostAndPort() + "/");
        System.out.println("Clients: -Djavax.net.ssl.trustStore=" + StubTls.trustStorePath()
                + " -Djavax.net.ssl.trustStorePassword=" + StubTls.PASSWORD
                + " -Djavax.net.ssl.trustStoreType=" + StubTls.STORE_TYPE);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------

    static JsonObject loadData() throws IOException {
        String named = System.getProperty(DATA_PROPERTY);
        List<File> candidates = new ArrayList<>();
        if (named != null && !named.isEmpty()) {
            candidates.add(new File(named));
        } else {
            File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
            for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParentFile()) {
                candidates.add(new File(dir, "stubs/server-data.json"));
            }
        }
        for (File file : candidates) {
            if (file.isFile()) {
                try (Reader reader = new InputStreamReader(new java.io.FileInputStream(file), StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
        }
        URL resource = StubServer.class.getClassLoader().getResource("stubs/server-data.json");
        if (resource != null) {
            try (Reader reader = new InputStreamReader(resource.openStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        throw new IOException("stand-in server data not found; looked at " + candidates
                + " (set -D" + DATA_PROPERTY + "=path)");
    }

    /** One part's data: stubs/server-data/NAME.json, found like stubs/server-data.json. */
    public static JsonObject loadPartData(String name) {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParentFile()) {
            File file = new File(dir, "stubs/server-data/" + name + ".json");
            if (file.isFile()) {
                try (Reader reader = new InputStreamReader(new java.io.FileInputStream(file), StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                } catch (IOException e) {
                    throw new IllegalStateException("stand-in data " + file + " could not be read", e);
                }
            }
        }
        throw new IllegalStateException("stand-in data stubs/server-data/" + name + ".json not found");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        Request request = null;
        try {
            request = Request.read(exchange);
            requests.add(request);
            response = api.route(request);
        } catch (Exception e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "500");
            error.addProperty("message", "stand-in server error: " + e);
            response = Response.json(500, error);
        }
        byte[] body = response.body;
        if (response.contentType.startsWith("application/json") && request != null) {
            // ${HOST} in the data stands for the address the request was sent to.
            String text = new String(body, StandardCharsets.UTF_8).replace("${HOST}", request.host);
            body = text.getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request as received: method, path, query and form fields, body, cookies. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String host;
        public final String contentType;
        public final String body;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Map<String, String> cookies;
        /** the body's bytes as received (a file upload's content) */
        public final byte[] raw;

        private Request(String method, String path, String host, String contentType, String body,
                        Map<String, String> query, Map<String, String> form, Map<String, String> cookies, byte[] raw) {
            this.method = method;
            this.path = path;
            this.host = host;
            this.contentType = contentType;
            this.body = body;
            this.query = query;
            this.form = form;
            this.cookies = cookies;
            this.raw = raw;
        }

        static Request read(HttpExchange exchange) throws IOException {
            String contentType = header(exchange, "Content-Type");
            byte[] raw;
            try (InputStream in = exchange.getRequestBody()) {
                raw = StubTls.readAll(in);
            }
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, String> form = contentType.startsWith("application/x-www-form-urlencoded")
                    ? parsePairs(body) : new LinkedHashMap<String, String>();
            Map<String, String> cookies = new LinkedHashMap<>();
            for (String line : exchange.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList())) {
                for (String part : line.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) {
                        cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                    }
                }
            }
            String host = header(exchange, "Host");
            if (host.isEmpty()) {
                host = HOST + ":" + PORT;
            }
            return new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), host, contentType,
                    body, parsePairs(exchange.getRequestURI().getRawQuery()), form, cookies, raw);
        }

        /** A query or form field, from either. */
        public String param(String name) {
            String value = form.get(name);
            return value != null ? value : query.get(name);
        }

        /** The body as a JSON object, or null if it is not one. */
        public JsonObject jsonBody() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        private static String header(HttpExchange exchange, String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value != null ? value : "";
        }

        private static Map<String, String> parsePairs(String text) {
            Map<String, String> pairs = new LinkedHashMap<>();
            if (text == null || text.isEmpty()) {
                return pairs;
            }
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                try {
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    // a key sent twice keeps its first value, as the servers read it
                    pairs.putIfAbsent(key, value);
                } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                    // a malformed pair is left out
                }
            }
            return pairs;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query) + (body.isEmpty() ? "" : " body=" + body);
        }
    }

    /** An answer: status, content type, body and extra headers. */
    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, JsonElement json) {
            return new Response(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Response json(JsonElement json) {
            return json(200, json);
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
