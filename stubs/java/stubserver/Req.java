/*
 * Stand-in for the app's backend server: one parsed request. Parameters arrive in three forms
 * (@QueryMap/@Query on the URL, @Body JSON maps or objects, multipart form fields); param() looks
 * in the query, then the JSON body, then multipart text fields.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {
    public static final String TOKEN_HEADER = "X-haoyouzu-Token";

    /** One multipart part: form field name, filename (URL-decoded; null for text fields), bytes. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private final HttpExchange ex;
    private final StubServer server;
    private final String path;
    private final String rest;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final byte[] raw;
    private JSONObject body;
    private Map<String, Part> parts;

    Req(HttpExchange ex, StubServer server, String path, String rest) throws IOException {
        this.ex = ex;
        this.server = server;
        this.path = path;
        this.rest = rest;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        raw = readAll(ex.getRequestBody());
    }

    public StubServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    public String method() {
        return ex.getRequestMethod();
    }

    /** The request path without the leading slash, e.g. "houses/selectById". */
    public String path() {
        return path;
    }

    /** For prefix routes ("files/*"): the part of the path after the prefix; else null. */
    public String rest() {
        return rest;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public int queryInt(String name, int def) {
        return toInt(query(name), def);
    }

    public Map<String, String> queryMap() {
        return query;
    }

    public String bodyText() {
        return new String(raw, StandardCharsets.UTF_8);
    }

    /** The body as a plain string; a JSON string literal ("\"x\"", as Gson sends @Body String) is unquoted. */
    public String bodyString() {
        String t = bodyText().trim();
        if (t.startsWith("\"") && t.endsWith("\"") && t.length() >= 2) {
            try {
                return JSON.parseObject(t, String.class);
            } catch (RuntimeException ignored) {
                // not a valid literal: fall through
            }
        }
        return t;
    }

    /** The JSON object body; an empty object when the body is empty or not a JSON object. */
    public JSONObject body() {
        if (body == null) {
            String t = bodyText().trim();
            JSONObject parsed = null;
            if (t.startsWith("{")) {
                try {
                    parsed = JSON.parseObject(t);
                } catch (RuntimeException ignored) {
                    // leave empty
                }
            }
            body = parsed != null ? parsed : new JSONObject();
        }
        return body;
    }

    /** A parameter from the query string, else the JSON body, else a multipart text field. */
    public String param(String name) {
        String v = query(name);
        if (v != null) return v;
        Object b = body().get(name);
        if (b != null) return b instanceof String ? (String) b : JSON.toJSONString(b);
        Part p = parts().get(name);
        return p != null && p.filename == null ? p.text() : null;
    }

    public int paramInt(String name, int def) {
        return toInt(param(name), def);
    }

    /** A required parameter; missing or blank → ApiError(40000, "缺少参数 name"). */
    public String need(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError(40000, "缺少参数 " + name);
        return v.trim();
    }

    /** Pages a list with the currentPage/pageSize parameters (defaults 1 and 10). */
    public Object page(List<?> all) {
        return StubServer.page(all, paramInt("currentPage", 1), paramInt("pageSize", 10));
    }

    public String token() {
        String t = header(TOKEN_HEADER);
        return t == null || t.isEmpty() ? null : t;
    }

    /** The logged-in user, or null without a valid token. */
    public Store.User userOrNull() {
        return token() == null ? null : store().userByToken(token());
    }

    /** The logged-in user; no or unknown token → ApiError(40001, "请先登录"). */
    public Store.User user() {
        Store.User u = userOrNull();
        if (u == null) throw new ApiError(40001, "请先登录");
        return u;
    }

    /** Multipart parts by field name (empty unless the request is multipart/form-data). */
    public Map<String, Part> parts() {
        if (parts == null) parts = parseMultipart();
        return parts;
    }

    public byte[] file(String partName) {
        Part p = parts().get(partName);
        return p == null ? null : p.bytes;
    }

    public String fileName(String partName) {
        Part p = parts().get(partName);
        return p == null ? null : p.filename;
    }

    private Map<String, Part> parseMultipart() {
        Map<String, Part> out = new LinkedHashMap<>();
        String ct = header("Content-Type");
        if (ct == null || !ct.toLowerCase().startsWith("multipart/")) return out;
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return out;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break; // closing
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            Matcher ctm = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
            if (name != null) {
                out.put(name, new Part(name, filename == null ? null : decode(filename),
                        ctm.find() ? ctm.group(1).trim() : null, content));
            }
            pos = next;
        }
        return out;
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static int toInt(String v, int def) {
        if (v == null) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
