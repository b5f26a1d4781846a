/*
 * Stand-in for the app's backend server: the in-memory store, one per server. Collections are
 * lists of JSON rows loaded from <dataDir>/<collection>.json (a JSON array each); the data
 * directory comes from system property "stubserver.data", else "stubs/data" under the working
 * directory. Also holds stored files, pending SMS codes and the logged-in users' tokens.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

    /** A user row seen through typed accessors; setters write through to the row in "users". */
    public static final class User {
        public final JSONObject row;

        User(JSONObject row) {
            this.row = row;
        }

        public int id() { return row.getIntValue("id"); }
        public String phone() { return row.getString("phone"); }
        public String token() { return row.getString("token"); }
        public String imToken() { return row.getString("imToken"); }
        /** "0" for admins/brokers (users.json "admin": true), "1" for ordinary users. */
        public String remark() { return row.getString("remark"); }
        public String pictureUrl() { return row.getString("pictureUrl"); }
        public String nickName() { return row.getString("nickName"); }
        public boolean admin() { return row.getBooleanValue("admin"); }

        public void setPictureUrl(String url) { row.put("pictureUrl", url); }
        public void setNickName(String name) { row.put("nickName", name); }
    }

    private final File dataDir;
    private final Map<String, List<JSONObject>> collections = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final AtomicInteger fileCounter = new AtomicInteger();
    private volatile String baseUrl = "http://127.0.0.1/";

    /** Seed rows may name stored pictures as "{base}files/<name>": {base} becomes baseUrl. */
    public Store(File dataDir, String baseUrl) {
        this.dataDir = dataDir;
        this.baseUrl = baseUrl;
        File[] seeds = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (seeds == null) {
            System.out.println("[stubserver] no data directory at " + dataDir.getAbsolutePath());
            return;
        }
        for (File f : seeds) {
            try {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{base}", baseUrl);
                JSONArray arr = JSON.parseArray(text);
                List<JSONObject> rows = all(f.getName().substring(0, f.getName().length() - 5));
                for (int i = 0; i < arr.size(); i++) rows.add(arr.getJSONObject(i));
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("bad seed file " + f + ": " + e.getMessage(), e);
            }
        }
    }

    public static File defaultDataDir() {
        return new File(System.getProperty("stubserver.data", "stubs/data"));
    }

    public String baseUrl() {
        return baseUrl;
    }

    public File dataDir() {
        return dataDir;
    }

    // ---- collections ----

    /** The live list of a collection (created empty if unknown); safe to iterate while others add. */
    public List<JSONObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new CopyOnWriteArrayList<>());
    }

    public List<JSONObject> where(String collection, Predicate<JSONObject> filter) {
        return all(collection).stream().filter(filter).collect(Collectors.toList());
    }

    public JSONObject byId(String collection, int id) {
        return first(collection, r -> r.getIntValue("id") == id);
    }

    public JSONObject first(String collection, Predicate<JSONObject> filter) {
        for (JSONObject r : all(collection)) {
            if (filter.test(r)) return r;
        }
        return null;
    }

    /** One more than the largest "id" in the collection (1 for an empty one). */
    public synchronized int nextId(String collection) {
        int max = 0;
        for (JSONObject r : all(collection)) max = Math.max(max, r.getIntValue("id"));
        return max + 1;
    }

    /** Adds a row, giving it the next id first when it has none. */
    public synchronized void add(String collection, JSONObject row) {
        if (row.getIntValue("id") == 0) row.put("id", nextId(collection));
        all(collection).add(row);
    }

    public boolean remove(String collection, int id) {
        return all(collection).removeIf(r -> r.getIntValue("id") == id);
    }

    // ---- users ----

    public User userByToken(String token) {
        JSONObject r = first("users", u -> token.equals(u.getString("token")));
        return r == null ? null : new User(r);
    }

    public User userByPhone(String phone) {
        JSONObject r = first("users", u -> phone.equals(u.getString("phone")));
        return r == null ? null : new User(r);
    }

    public User userById(int id) {
        JSONObject r = byId("users", id);
        return r == null ? null : new User(r);
    }

    // ---- SMS codes ----

    void putCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    /** The pending code last "sent" to a phone, or null. */
    public String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True and consumes the code when it matches the pending one for the phone. */
    boolean takeCode(String phone, String code) {
        return code != null && smsCodes.remove(phone, code);
    }

    // ---- files ----

    /** Stores bytes under a new unique name built from the given one; returns the file's full URL. */
    public String storeFile(String name, byte[] bytes) {
        String base = name == null ? "file" : new File(name).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        String stored = System.currentTimeMillis() + "_" + fileCounter.incrementAndGet() + "_" + base;
        files.put(stored, bytes);
        return fileUrl(stored);
    }

    public String fileUrl(String storedName) {
        return baseUrl + "files/" + storedName;
    }

    /** A stored file, else a seeded one under <dataDir>/files/; null when neither exists. */
    public byte[] file(String name) {
        byte[] b = files.get(name);
        if (b != null) return b;
        File seeded = new File(new File(dataDir, "files"), name);
        try {
            File root = new File(dataDir, "files").getCanonicalFile();
            File f = seeded.getCanonicalFile();
            if (!f.getPath().startsWith(root.getPath() + File.separator) || !f.isFile()) return null;
            return Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
