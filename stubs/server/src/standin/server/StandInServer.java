// Part of the stand-in for the Velvoro app's back end (stubs/server): the HTTP server, its route
// registry and the response envelope.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in for the app's back end. Serves the routes registered by the routes classes under
 * /api/ (what the app's DEFAULT_SERVER_URL points at) and a few at the root, each answer wrapped
 * in the app's envelope {"status":1,"error":null,"data":...}.
 *
 * <pre>
 *   StandInServer s = StandInServer.start(0);   // any free port on 127.0.0.1
 *   System.setProperty("velvoro.server.url", s.baseUrl());
 *   ...
 *   s.reset();   // fresh seed, no sessions
 *   s.stop();
 * </pre>
 */
public final class StandInServer {
    /** Decides every charge; declines unless test code installs another gate. See {@link ChargeGate}. */
    public static volatile ChargeGate chargeGate = ChargeGate.DECLINE_ALL;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Map<String, Handler>> routes = new LinkedHashMap<>(); // path -> method -> handler
    private final Object lock = new Object();
    private final List<String> requestLog = new ArrayList<>();
    private final Path dataFile;
    private volatile Store store;
    private HttpServer http;
    private ExecutorService executor;

    /** Registers every area's routes. A new area adds its line here. */
    private StandInServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        this.store = Store.load(dataFile);
        StartRoutes.register(this);
        MemberRoutes.register(this);
        EventShopsRoutes.register(this);
        ExpressRoutes.register(this);
        PaymentRoutes.register(this);
        UserRoutes.register(this);
        ShopRoutes.register(this);
        OrderRoutes.register(this);
        RideRoutes.register(this);
        CheckoutRoutes.register(this);
        BrowseRoutes.register(this);
        RemoteConfigRoutes.register(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data file of -Dstandin.data. */
    public static StandInServer start(int port) {
        return start(port, Paths.get(System.getProperty("standin.data", "stubs/server/data.json")));
    }

    public static StandInServer start(int port, Path dataFile) {
        try {
            StandInServer s = new StandInServer(dataFile);
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.executor);
            s.http.createContext("/", s::exchange);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(Integer.getInteger("standin.port", 8080));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in server at " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The URL the app's DEFAULT_SERVER_URL should hold, e.g. "http://127.0.0.1:8080/api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /** Reloads the data file and drops all state (sessions, users created, codes, ...). */
    public void reset() {
        synchronized (lock) {
            try {
                store = Store.load(dataFile);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            requestLog.clear();
            chargeGate = ChargeGate.DECLINE_ALL;
        }
    }

    /** The live store (for tests that inspect or arrange state). */
    public Store store() {
        return store;
    }

    /** The last verification code requested for a phone (any notation), or null. For tests. */
    public String verificationCodeFor(String phone) {
        synchronized (lock) {
            JsonObject c = store.verificationCodes.get(Store.phoneKey(phone));
            return c == null ? null : Json.str(c, "code");
        }
    }

    /** "METHOD path" of each request served since start or reset, in order. For tests. */
    public List<String> requests() {
        synchronized (lock) {
            return new ArrayList<>(requestLog);
        }
    }

    /**
     * Registers a handler. A path without a leading "/" is under /api/ ("global_settings" serves
     * /api/global_settings); a path with one is at the root ("/tmp/share/poster").
     */
    public void route(String method, String path, Handler handler) {
        String key = path.startsWith("/") ? path : "/api/" + path;
        Map<String, Handler> byMethod = routes.computeIfAbsent(key, k -> new LinkedHashMap<>());
        if (byMethod.put(method.toUpperCase(Locale.ROOT), handler) != null) {
            throw new IllegalStateException("route registered twice: " + method + " " + key);
        }
    }

    // ---- request handling ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim();
            Map<String, Handler> byMethod = routes.get(path);
            if (byMethod == null && path.endsWith("/")) byMethod = routes.get(path.substring(0, path.length() - 1));
            if (byMethod == null) {
                send(ex, 404, "application/json; charset=utf-8", envelope(0, "not found: " + path, JsonNull.INSTANCE));
                return;
            }
            Handler handler = byMethod.get(ex.getRequestMethod().toUpperCase(Locale.ROOT));
            if (handler == null) {
                send(ex, 405, "application/json; charset=utf-8", envelope(0, "method not allowed", JsonNull.INSTANCE));
                return;
            }
            String routePath = path.startsWith("/api/") ? path.substring(5) : path;
            Map<String, List<String>> query = parseUrlEncoded(ex.getRequestURI().getRawQuery());
            Map<String, List<String>> form = new LinkedHashMap<>();
            Map<String, Request.Part> files = new LinkedHashMap<>();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                parseMultipart(body, type, form, files);
            } else if (body.length > 0) {
                form = parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
            String token = cookie(ex.getRequestHeaders().getFirst("Cookie"), "token");

            Object result;
            Request req;
            synchronized (lock) {
                requestLog.add(ex.getRequestMethod() + " " + routePath);
                req = new Request(ex.getRequestMethod(), routePath, query, form, files, ex.getRequestHeaders(), store, token);
                try {
                    result = handler.handle(req);
                    if (result == null) throw new IllegalStateException("handler returned null for " + routePath);
                } catch (ApiError e) {
                    result = e;
                }
            }
            if (Boolean.getBoolean("standin.log")) System.err.println("[stand-in] " + ex.getRequestMethod() + " " + routePath);
            for (String[] h : req.responseHeaders) ex.getResponseHeaders().add(h[0], h[1]);
            if (result instanceof RawResponse) {
                RawResponse raw = (RawResponse) result;
                send(ex, raw.status, raw.contentType, raw.body);
            } else if (result instanceof ApiError) {
                send(ex, 200, "application/json; charset=utf-8", envelope(0, ((ApiError) result).code, JsonNull.INSTANCE));
            } else {
                JsonElement data = result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
                send(ex, 200, "application/json; charset=utf-8", envelope(1, null, data));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(0, "internal error: " + e, JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    private static byte[] envelope(int status, String error, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.addProperty("error", error);
        env.add("data", data);
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, List<String>> parseUrlEncoded(String s) throws IOException {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    /** Splits a multipart/form-data body: parts with a filename go to files, the rest to form. */
    static void parseMultipart(byte[] body, String contentType, Map<String, List<String>> form,
                               Map<String, Request.Part> files) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.ISO_8859_1);
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null, filename = null, partType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = dispositionValue(line, "name");
                    filename = dispositionValue(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) files.put(name, new Request.Part(filename, partType, content));
                else form.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String dispositionValue(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The value of one cookie in a Cookie header ("token=abc;" or "a=1; token=abc"), or null. */
    static String cookie(String header, String name) {
        if (header == null) return null;
        for (String p : header.split(";")) {
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equals(name)) {
                String v = p.substring(eq + 1).trim();
                return v.isEmpty() ? null : v;
            }
        }
        return null;
    }
}
