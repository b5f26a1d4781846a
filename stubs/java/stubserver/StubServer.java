/*
 * Stand-in for the app's backend server: an in-process HTTP server with a route table. Handlers
 * return the "data" of the envelope {"code":20000,"message":"成功","data":...}; throwing ApiError
 * gives that code and message; any other exception gives code 50000. Endpoint groups are classes
 * with a static register(StubServer) method, listed in the constructor.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** Handles one request; the return value becomes the envelope's data (null: no data). */
    @FunctionalInterface
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Return this from a handler to bypass the envelope (raw strings, files, bare status codes). */
    public static final class Raw {
        public final int status;
        public final String contentType;
        public final byte[] bytes;

        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes == null ? new byte[0] : bytes;
        }

        public static Raw text(String text) {
            return new Raw(200, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Raw json(Object value) {
            return new Raw(200, JSON_TYPE, toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Raw bytes(String contentType, byte[] bytes) {
            return new Raw(200, contentType, bytes);
        }

        public static Raw status(int status) {
            return new Raw(status, "text/plain;charset=UTF-8", String.valueOf(status).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final int OK = 20000;
    public static final int SERVER_ERROR = 50000;
    static final String JSON_TYPE = "application/json;charset=UTF-8";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    /** "GET houses/x" → handler; keys ending in "/*" match any path below that prefix. */
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(Store.defaultDataDir(), baseUrl());
        // One line per endpoint group.
        LoginEndpoints.register(this);
        FileEndpoints.register(this);
        ChatEndpoints.register(this);
        CoopEndpoints.register(this);
        MyEndpoints.register(this);
        ListingEndpoints.register(this);
        DetailEndpoints.register(this);
        RankEndpoints.register(this);
        UploadEndpoints.register(this);
        BuildingEndpoints.register(this);
        ElectronEndpoints.register(this);

        http.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** The last SMS code "sent" to this phone (null if none is pending). */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void get(String path, Handler h) {
        route("GET", path, h);
    }

    public void post(String path, Handler h) {
        route("POST", path, h);
    }

    private void route(String method, String path, Handler h) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (routes.putIfAbsent(method + " " + p, h) != null) {
            throw new IllegalStateException("route registered twice: " + method + " " + p);
        }
    }

    /** The JSON shape the app reads for paged lists; currentPage is 1-based. */
    public static Object page(List<?> all, int currentPage, int pageSize) {
        if (pageSize <= 0) pageSize = 10;
        if (currentPage <= 0) currentPage = 1;
        int total = all.size();
        int from = (int) Math.min((long) (currentPage - 1) * pageSize, total);
        int to = Math.min(from + pageSize, total);
        JSONObject page = new JSONObject(true);
        page.put("list", new ArrayList<Object>(all.subList(from, to)));
        page.put("total", total);
        page.put("currentPage", currentPage);
        page.put("pageSize", pageSize);
        page.put("pages", (total + pageSize - 1) / pageSize);
        page.put("hasNextPage", to < total);
        return page;
    }

    /** The standard envelope; also usable as data for the endpoints that wrap twice. */
    public static JSONObject envelope(int code, String message, Object data) {
        JSONObject env = new JSONObject(true);
        env.put("code", code);
        env.put("message", message);
        if (data != null) env.put("data", data);
        return env;
    }

    static String toJson(Object value) {
        return JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod().toUpperCase();
            String rest = null;
            Handler h = routes.get(method + " " + path);
            if (h == null) {
                // Longest matching prefix route ("files/*" etc.).
                String best = null;
                for (String key : routes.keySet()) {
                    if (key.endsWith("/*")) {
                        String prefix = key.substring(0, key.length() - 1);
                        if ((method + " " + path).startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                            best = prefix;
                        }
                    }
                }
                if (best != null) {
                    h = routes.get(best + "*");
                    rest = (method + " " + path).substring(best.length());
                }
            }
            Object out;
            if (h == null) {
                out = Raw.status(404);
                System.out.println("[stubserver] 404 " + method + " /" + path);
            } else {
                Req req = new Req(ex, this, path, rest);
                try {
                    Object data = h.handle(req);
                    out = data instanceof Raw ? data : envelope(OK, "成功", data);
                } catch (ApiError e) {
                    out = envelope(e.code, e.getMessage(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    out = envelope(SERVER_ERROR, String.valueOf(e.getMessage()), null);
                }
            }
            Raw raw = out instanceof Raw ? (Raw) out : Raw.json(out);
            ex.getResponseHeaders().set("Content-Type", raw.contentType);
            ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.bytes);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // headers already sent
            }
        } finally {
            ex.close();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer s = start(port);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
