/*
 * Stand-in for the maker's cloud server (and the Lemeng and Hanshow endpoints the app reaches):
 * a small HTTP server on this machine that keeps users, stores, POS machines, products,
 * price-tag templates and the latest app / remote-tool versions loaded from a JSON file, issues
 * login tokens, pages and filters products, keeps uploaded files, AI samples and vectors, and
 * answers in the {code, message, data, timestamp} shape the app's WrapperResponseEntity reads.
 * Start: java stubs.cloud.CloudServer [data.json] [port] (see README).
 */
package stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Serves the cloud API over HTTP by turning each exchange into a Request and routing it under a
 * lock on this object, so one request at a time reads or changes the JSON data loaded at start and
 * the two token maps. Login, refresh, MAC lookup, files, Lemeng and Hanshow paths are answered
 * before the bearer-token check; every other path needs an unexpired access token from login or
 * refresh, and a refresh token works once. Answers built with ok() or fail() are wrapped as {code,
 * message, data, timestamp}, and ok() rewrites "files/" links under keys ending in "url" into
 * absolute URLs taken from the request's Host header. Changes stay in memory and are not written
 * back to the data file, while uploaded files go to a temporary directory.
 */
public class CloudServer {
    /** Business codes in the answer's "code": 0 is success, 20 means the login has expired. */
    public static final int OK = 0;
    public static final int WRONG_PASSWORD = 10;
    public static final int LOGIN_EXPIRED = 20;
    public static final int BAD_REQUEST = 30;
    public static final int NOT_FOUND = 40;

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final Path filesDir;
    private final long tokenLifeSeconds;
    private final long refreshLifeSeconds;
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private HttpServer server;

    private static class Session {
        final String username;
        final long expiresAt;

        Session(String username, long expiresAt) {
            this.username = username;
            this.expiresAt = expiresAt;
        }
    }

    private static class Request {
        String method;
        String path;
        Map<String, List<String>> query = new LinkedHashMap<>();
        byte[] body;
        String contentType;
        String baseUrl;
        String token;
        String username;

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        JsonObject json() {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** An answer: HTTP status and the JSON body. */
    private static class Answer {
        final int status;
        final JsonElement body;
        final byte[] raw;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
            this.raw = null;
        }

        Answer(byte[] raw) {
            this.status = 200;
            this.body = null;
            this.raw = raw;
        }
    }

    public CloudServer(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : new String[]{"users", "stores", "posMachines", "products", "priceTagTemplates", "aiProducts", "vectors", "lemengRecords", "hanshowBatches"}) {
            if (!data.has(key)) data.add(key, new JsonArray());
        }
        if (!data.has("appVersions")) data.add("appVersions", new JsonObject());
        tokenLifeSeconds = data.has("tokenExpiresIn") ? data.get("tokenExpiresIn").getAsLong() : 7200;
        refreshLifeSeconds = data.has("refreshExpiresIn") ? data.get("refreshExpiresIn").getAsLong() : 7 * 24 * 3600;
        filesDir = Files.createTempDirectory("cloud-files");
        filesDir.toFile().deleteOnExit();
        // Files named in the data file ("files": {name: text, or "base64:" and bytes}) are served
        // under files/<name>.
        if (data.has("files")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("files").entrySet()) {
                String content = e.getValue().getAsString();
                byte[] bytes = content.startsWith("base64:") ? Base64.getDecoder().decode(content.substring(7))
                        : content.getBytes(StandardCharsets.UTF_8);
                Files.write(filesDir.resolve(new File(e.getKey()).getName()), bytes);
            }
        }
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static CloudServer start(File dataFile, int port) throws IOException {
        CloudServer s = new CloudServer(dataFile);
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::handle);
        s.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-server");
            t.setDaemon(true);
            return t;
        }));
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's cloud client is pointed at, ending with "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        File dataFile = new File(args.length > 0 ? args[0] : "stubs/java/stubs/cloud/sample-data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        CloudServer s = start(dataFile, port);
        System.out.println("Cloud stand-in serving " + dataFile + " at " + s.getBaseUrl());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Answer answer;
        try {
            Request r = new Request();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            r.body = readAll(ex.getRequestBody());
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String host = ex.getRequestHeaders().getFirst("Host");
            r.baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7).trim();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int i = pair.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                    String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                    r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            synchronized (this) {
                answer = route(r);
            }
        } catch (Exception e) {
            answer = new Answer(500, wrap(500, String.valueOf(e), null));
        }
        byte[] bytes = answer.raw != null ? answer.raw : gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer.raw != null ? "application/octet-stream" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private JsonObject wrap(int code, String message, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", payload == null ? JsonNull.INSTANCE : payload);
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    private Answer ok(Request r, JsonElement payload) {
        return new Answer(200, wrap(OK, "success", absolute(payload == null ? null : payload.deepCopy(), r.baseUrl)));
    }

    private Answer ok(Request r, String payload) {
        return ok(r, payload == null ? null : new JsonPrimitive(payload));
    }

    private Answer fail(int code, String message) {
        return new Answer(200, wrap(code, message, null));
    }

    /** Relative file links kept in the data ("files/x.apk") go out as URLs on this server. */
    private static JsonElement absolute(JsonElement e, String baseUrl) {
        if (e == null) return null;
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) absolute(item, baseUrl);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && entry.getKey().toLowerCase().endsWith("url")
                        && v.getAsString().startsWith("files/")) {
                    entry.setValue(new JsonPrimitive(baseUrl + v.getAsString()));
                } else {
                    absolute(v, baseUrl);
                }
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- routes

    private Answer route(Request r) throws IOException {
        String p = r.path;
        String m = r.method;
        // Open paths: login, token refresh, finding a POS by MAC address, files, Lemeng and Hanshow.
        if (m.equals("POST") && p.equals("api/auth/login")) return login(r);
        if (m.equals("POST") && p.equals("api/auth/refresh-token")) return refreshToken(r);
        if (m.equals("GET") && p.equals("api/pos-machines/by-mac")) return posByMac(r);
        if (m.equals("GET") && p.startsWith("files/")) return file(p.substring(6));
        if (p.startsWith("lemeng/")) return lemeng(r);
        if (p.startsWith("hanshow/")) return hanshow(r);

        Session s = r.token == null ? null : accessTokens.get(r.token);
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            if (s != null) accessTokens.remove(r.token);
            return fail(LOGIN_EXPIRED, "登录已过期，请重新登录");
        }
        r.username = s.username;

        if (m.equals("GET") && p.equals("api/users/current")) return currentUser(r);
        if (m.equals("GET") && p.matches("api/stores/[^/]+/barcode-options")) return barcodeOptions(r, p.split("/")[2]);
        if (m.equals("POST") && p.matches("api/pos-machines/[^/]+/settings")) return posSettings(r, p.split("/")[2]);
        if (m.equals("GET") && p.matches("api/pos-machines/[^/]+/config")) return posConfig(r, p.split("/")[2]);
        if (m.equals("POST") && p.equals("api/store-products")) return saveStoreProduct(r);
        if (m.equals("GET") && p.startsWith("api/stores/")) return store(r, p.substring("api/stores/".length()));
        if (m.equals("POST") && p.matches("api/stores/[^/]+/hanshow-config")) return hanshowConfig(r, p.split("/")[2]);
        if (m.equals("GET") && p.equals("api/app-versions/latest")) return latestVersion(r);
        if (m.equals("GET") && p.equals("api/app-versions/remote-tool")) return remoteTool(r);
        if (m.equals("GET") && p.equals("api/price-tag-templates")) return templates(r);
        if (m.equals("POST") && p.equals("api/products/match")) return productMatch(r);
        if (m.equals("POST") && p.equals("api/products/update")) return updateProduct(r);
        if (m.equals("GET") && p.equals("api/store-products/changes")) return productChanges(r);
        if (m.equals("GET") && p.equals("api/store-products")) return productsById(r);
        if (m.equals("GET") && p.equals("api/yp/products")) return ypProducts(r);
        if (m.equals("POST") && p.equals("api/attachments")) return upload(r);
        if (m.equals("POST") && p.equals("api/ai-products")) return saveAiProduct(r);
        if (m.equals("GET") && p.equals("api/ai-products")) return listAiProducts(r);
        if (m.equals("POST") && p.equals("api/ai-products/clear")) return clearAiProduct(r);
        if (m.equals("GET") && p.equals("api/ai-products/day-collect")) return dayCollect(r);
        if (m.equals("POST") && p.equals("api/product-pos-vectors")) return createVector(r);
        if (m.equals("POST") && p.equals("api/product-pos-vectors/disable")) return disableVector(r);
        if (m.equals("GET") && p.equals("api/product-pos-vectors")) return listVectors(r);
        return new Answer(404, wrap(NOT_FOUND, "no such path: " + m + " /" + p, null));
    }

    private JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject find(String key, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(key)) {
            if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date());
    }

    private static long timeOf(String time) {
        if (time == null || time.isEmpty()) return 0;
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- login

    private Answer login(Request r) {
        JsonObject body = r.json();
        JsonObject user = find("users", "username", str(body, "username"));
        if (user == null) return fail(WRONG_PASSWORD, "用户不存在");
        if (!String.valueOf(str(user, "password")).equals(str(body, "password"))) return fail(WRONG_PASSWORD, "用户名或密码错误");
        return ok(r, issueTokens(str(user, "username")));
    }

    private JsonObject issueTokens(String username) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        accessTokens.put(access, new Session(username, now + tokenLifeSeconds * 1000));
        refreshTokens.put(refresh, new Session(username, now + refreshLifeSeconds * 1000));
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", access);
        o.addProperty("refreshToken", refresh);
        o.addProperty("expiresIn", tokenLifeSeconds);
        o.addProperty("refreshExpiresIn", refreshLifeSeconds);
        return o;
    }

    private Answer refreshToken(Request r) {
        String refresh = str(r.json(), "refreshToken");
        Session s = refresh == null ? null : refreshTokens.remove(refresh);
        if (s == null || s.expiresAt < System.currentTimeMillis()) return fail(LOGIN_EXPIRED, "登录已过期，请重新登录");
        return ok(r, issueTokens(s.username));
    }

    private Answer currentUser(Request r) {
        JsonObject user = find("users", "username", r.username).deepCopy();
        user.remove("password");
        return ok(r, user);
    }

    private JsonObject userStore(Request r) {
        JsonObject user = find("users", "username", r.username);
        JsonObject org = user == null ? null : user.getAsJsonObject("workingOrg");
        return find("stores", "id", str(org, "id"));
    }

    private Answer store(Request r, String id) {
        JsonObject store = find("stores", "id", id);
        if (store == null) return fail(NOT_FOUND, "门店不存在");
        JsonObject copy = store.deepCopy();
        copy.remove("hanshowConfig");
        return ok(r, copy);
    }

    private Answer hanshowConfig(Request r, String storeId) {
        JsonObject store = find("stores", "id", storeId);
        if (store == null) return fail(NOT_FOUND, "门店不存在");
        if (!store.has("hanshowConfig")) return fail(NOT_FOUND, "门店未配置电子价签");
        return ok(r, store.get("hanshowConfig"));
    }

    /** The POS of this MAC; one on trial ("trialDays" in the data) ends it that many days from now ("trialExpiredDate", ms). */
    private Answer posByMac(Request r) {
        String mac = r.q("macAddress");
        for (JsonElement e : list("posMachines")) {
            if (mac == null || !mac.equalsIgnoreCase(str(e.getAsJsonObject(), "macAddress"))) continue;
            JsonObject pos = e.getAsJsonObject().deepCopy();
            if (pos.has("trialDays")) pos.addProperty("trialExpiredDate", System.currentTimeMillis() + pos.get("trialDays").getAsLong() * 24 * 3600 * 1000);
            return ok(r, pos);
        }
        return fail(NOT_FOUND, "未找到该MAC地址的POS机");
    }

    // ---------------------------------------------------------------- versions, templates

    private Answer latestVersion(Request r) {
        JsonObject latest = data.getAsJsonObject("appVersions").getAsJsonObject(String.valueOf(r.q("appType")));
        long current = r.q("versionCode") == null ? 0 : Long.parseLong(r.q("versionCode"));
        if (latest == null || latest.get("versionCode").getAsLong() <= current) return ok(r, (JsonElement) null);
        return ok(r, latest);
    }

    private Answer remoteTool(Request r) {
        return ok(r, data.getAsJsonObject("appVersions").get(String.valueOf(r.q("appType"))));
    }

    private Answer templates(Request r) {
        String posId = r.q("posId");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("priceTagTemplates")) {
            JsonObject t = e.getAsJsonObject();
            // A template without "posIds" belongs to every POS.
            if (!t.has("posIds") || t.getAsJsonArray("posIds").contains(new JsonPrimitive(String.valueOf(posId)))) {
                JsonObject copy = t.deepCopy();
                copy.remove("posIds");
                out.add(copy);
            }
        }
        return ok(r, out);
    }

    // ---------------------------------------------------------------- products

    private List<JsonObject> storeProducts(String storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (storeId == null || storeId.isEmpty() || storeId.equals(str(p, "storeId"))) out.add(p);
        }
        return out;
    }

    private Answer page(Request r, List<JsonObject> rows) {
        int pageNum = Math.max(1, r.q("pageNum") == null ? 1 : Integer.parseInt(r.q("pageNum")));
        int pageSize = Math.max(1, r.q("pageSize") == null ? 20 : Integer.parseInt(r.q("pageSize")));
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) records.add(rows.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        return ok(r, page);
    }

    /** Products of a store whose shelves status is listed and that changed after lastAccessTime (ms). */
    private Answer productChanges(Request r) {
        List<String> statuses = r.q("shelvesStatusIn") == null ? null : Arrays.asList(r.q("shelvesStatusIn").split(","));
        long since = r.q("lastAccessTime") == null ? 0 : Long.parseLong(r.q("lastAccessTime"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : storeProducts(r.q("storeId"))) {
            if (statuses != null && !statuses.contains(String.valueOf(str(p, "shelvesStatus")))) continue;
            if (timeOf(str(p, "updateTime")) <= since && since > 0) continue;
            rows.add(p);
        }
        return page(r, rows);
    }

    private Answer productsById(Request r) {
        List<String> ids = new ArrayList<>();
        for (String v : r.query.getOrDefault("idIn", new ArrayList<>())) ids.addAll(Arrays.asList(v.split(",")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : storeProducts(r.q("storeId"))) {
            if (ids.isEmpty() || ids.contains(str(p, "id"))) rows.add(p);
        }
        return page(r, rows);
    }

    /** Products changed after updateTimeBigger ("yyyy-MM-dd HH:mm:ss"; empty means all). */
    private Answer ypProducts(Request r) {
        String storeCode = r.q("storeCode");
        String after = r.q("updateTimeBigger");
        JsonObject store = storeCode == null || storeCode.isEmpty() ? userStore(r) : find("stores", "code", storeCode);
        JsonArray out = new JsonArray();
        for (JsonObject p : storeProducts(store == null ? null : str(store, "id"))) {
            if (after != null && !after.isEmpty() && timeOf(str(p, "updateTime")) <= timeOf(after)) continue;
            out.add(p);
        }
        return ok(r, out);
    }

    /** Each asked product gets the stored product with the same (or containing) name that has a picture. */
    private Answer productMatch(Request r) {
        JsonArray asked = r.json().has("productList") ? r.json().getAsJsonArray("productList") : new JsonArray();
        JsonObject store = userStore(r);
        List<JsonObject> pictured = new ArrayList<>();
        for (JsonObject p : storeProducts(store == null ? null : str(store, "id"))) {
            if (str(p, "imageUrl") != null && !str(p, "imageUrl").isEmpty()) pictured.add(p);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : asked) {
            JsonObject a = e.getAsJsonObject();
            String name = str(a, "productName");
            if (name == null || name.isEmpty()) continue;
            JsonObject match = null;
            for (JsonObject p : pictured) {
                if (name.equals(str(p, "name"))) {
                    match = p;
                    break;
                }
            }
            if (match == null) {
                for (JsonObject p : pictured) {
                    String pn = str(p, "name");
                    if (pn != null && (pn.contains(name) || name.contains(pn))) {
                        match = p;
                        break;
                    }
                }
            }
            if (match == null) continue;
            JsonObject m = new JsonObject();
            m.addProperty("productName", name);
            m.addProperty("productNumber", str(a, "productNumber"));
            m.addProperty("matchProductName", str(match, "name"));
            m.addProperty("matchProductUrl", str(match, "imageUrl"));
            out.add(m);
        }
        JsonObject result = new JsonObject();
        result.add("productList", out);
        return ok(r, result);
    }

    /** Writes the given fields into every product with that product number; later queries show them. */
    private Answer updateProduct(Request r) {
        JsonObject body = r.json();
        String number = str(body, "productNumber");
        int n = 0;
        for (JsonElement e : list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (number == null || !number.equals(str(p, "productNumber"))) continue;
            for (Map.Entry<String, JsonElement> f : body.entrySet()) {
                if (!f.getKey().equals("id") && !f.getValue().isJsonNull()) p.add(f.getKey(), f.getValue());
            }
            p.addProperty("updateTime", now());
            p.addProperty("updatorName", r.username);
            n++;
        }
        if (n == 0) return fail(NOT_FOUND, "商品不存在");
        return ok(r, String.valueOf(n));
    }

    // ---------------------------------------------------------------- options, POS settings and config, product upload

    /** The store's "barcodeOptions" from the data file (data null when it has none). */
    private Answer barcodeOptions(Request r, String storeId) {
        JsonObject store = find("stores", "id", storeId);
        if (store == null) return fail(NOT_FOUND, "门店不存在");
        return ok(r, store.get("barcodeOptions"));
    }

    /** Keeps the POS's settings as its "settings". */
    private Answer posSettings(Request r, String posId) {
        JsonObject pos = find("posMachines", "id", posId);
        if (pos == null) return fail(NOT_FOUND, "POS不存在");
        pos.add("settings", r.json());
        return ok(r, (JsonElement) null);
    }

    /** The POS's "config" from the data file ("scaleSetting", "cameraCropPoints"; an empty object when it has none). */
    private Answer posConfig(Request r, String posId) {
        JsonObject pos = find("posMachines", "id", posId);
        if (pos == null) return fail(NOT_FOUND, "POS不存在");
        return ok(r, pos.has("config") ? pos.get("config") : new JsonObject());
    }

    /** Adds the product (a new id) or, with a known id or product number in the store, updates it; answers its id. */
    private Answer saveStoreProduct(Request r) {
        JsonObject body = r.json();
        if (str(body, "storeId") == null) {
            JsonObject store = userStore(r);
            if (store != null) body.addProperty("storeId", str(store, "id"));
        }
        JsonObject product = find("products", "id", str(body, "id"));
        if (product == null) {
            for (JsonObject p : storeProducts(str(body, "storeId"))) {
                if (str(body, "productNumber") != null && str(body, "productNumber").equals(str(p, "productNumber"))) {
                    product = p;
                    break;
                }
            }
        }
        if (product == null) {
            long max = 2000;
            for (JsonElement e : list("products")) {
                try {
                    max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), "id")));
                } catch (NumberFormatException ignored) {
                }
            }
            product = new JsonObject();
            product.addProperty("id", String.valueOf(max + 1));
            list("products").add(product);
        }
        for (Map.Entry<String, JsonElement> f : body.entrySet()) {
            if (!f.getKey().equals("id") && !f.getValue().isJsonNull()) product.add(f.getKey(), f.getValue());
        }
        product.addProperty("updateTime", now());
        return ok(r, str(product, "id"));
    }

    // ---------------------------------------------------------------- files

    private Answer upload(Request r) throws IOException {
        String ct = r.contentType == null ? "" : r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) return fail(BAD_REQUEST, "需要 multipart/form-data");
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = r.body;
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, sep, 0);
        while (start >= 0) {
            int headerStart = start + sep.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, sep, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                String fileName = "upload";
                int f = headers.indexOf("filename=\"");
                if (f >= 0) fileName = headers.substring(f + 10, headers.indexOf('"', f + 10));
                String stored = UUID.randomUUID().toString().replace("-", "") + "_" + new File(fileName).getName();
                Files.write(filesDir.resolve(stored), Arrays.copyOfRange(body, headerEnd + 4, next - 2));
                JsonObject oss = new JsonObject();
                oss.addProperty("url", "files/" + stored);
                oss.addProperty("fileName", fileName);
                return ok(r, oss);
            }
            start = next;
        }
        return fail(BAD_REQUEST, "缺少文件");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private Answer file(String name) throws IOException {
        Path path = filesDir.resolve(new File(name).getName());
        if (!Files.isRegularFile(path)) return new Answer(404, wrap(NOT_FOUND, "文件不存在", null));
        return new Answer(Files.readAllBytes(path));
    }

    // ---------------------------------------------------------------- AI samples and vectors

    private Answer saveAiProduct(Request r) {
        JsonObject sample = r.json();
        String id = UUID.randomUUID().toString();
        sample.addProperty("id", id);
        sample.addProperty("createTime", now());
        sample.addProperty("creatorName", r.username);
        list("aiProducts").add(sample);
        return ok(r, id);
    }

    private Answer listAiProducts(Request r) {
        String productId = r.q("productId");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("aiProducts")) {
            if (productId == null || productId.equals(str(e.getAsJsonObject(), "productId"))) out.add(e);
        }
        return ok(r, out);
    }

    private Answer clearAiProduct(Request r) {
        String productId = str(r.json(), "productId");
        if (productId == null) return fail(BAD_REQUEST, "缺少商品ID");
        int n = 0;
        for (int i = list("aiProducts").size() - 1; i >= 0; i--) {
            if (productId.equals(str(list("aiProducts").get(i).getAsJsonObject(), "productId"))) {
                list("aiProducts").remove(i);
                n++;
            }
        }
        return ok(r, String.valueOf(n));
    }

    /** Today's collection by this user: the number of AI samples saved today. */
    private Answer dayCollect(Request r) {
        String today = now().substring(0, 10);
        int n = 0;
        for (JsonElement e : list("aiProducts")) {
            JsonObject s = e.getAsJsonObject();
            if (String.valueOf(str(s, "createTime")).startsWith(today) && r.username.equals(str(s, "creatorName"))) n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("productCount", n);
        return ok(r, o);
    }

    private Answer createVector(Request r) {
        JsonObject v = r.json();
        if (str(v, "vector") == null || str(v, "productId") == null) return fail(BAD_REQUEST, "缺少向量或商品ID");
        String id = UUID.randomUUID().toString();
        v.addProperty("id", id);
        v.addProperty("disabled", false);
        v.addProperty("createTime", now());
        list("vectors").add(v);
        return ok(r, id);
    }

    private Answer disableVector(Request r) {
        JsonObject v = find("vectors", "id", str(r.json(), "id"));
        if (v == null) return fail(NOT_FOUND, "向量不存在");
        v.addProperty("disabled", true);
        return ok(r, str(v, "id"));
    }

    private Answer listVectors(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("vectors")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("disabled").getAsBoolean()) continue;
            if (r.q("storeId") != null && !r.q("storeId").equals(str(v, "storeId"))) continue;
            if (r.q("productId") != null && !r.q("productId").equals(str(v, "productId"))) continue;
            out.add(v);
        }
        return ok(r, out);
    }

    // ---------------------------------------------------------------- Lemeng and Hanshow

    private Answer lemeng(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", true);
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        if (r.method.equals("GET") && r.path.equals("lemeng/weighting-record-url")) {
            o.addProperty("data", r.baseUrl + "lemeng/weighting-records");
        } else if (r.method.equals("POST") && r.path.equals("lemeng/weighting-records")) {
            list("lemengRecords").add(JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)));
            o.addProperty("data", String.valueOf(list("lemengRecords").size()));
        } else {
            return new Answer(404, wrap(NOT_FOUND, "no such path", null));
        }
        return new Answer(200, o);
    }

    /** POST hanshow/{customerCode}/{customerStoreCode}/products keeps the batch. */
    private Answer hanshow(Request r) {
        String[] parts = r.path.split("/");
        JsonObject o = new JsonObject();
        if (!r.method.equals("POST") || parts.length != 4 || !parts[3].equals("products")) {
            return new Answer(404, wrap(NOT_FOUND, "no such path", null));
        }
        JsonObject batch = r.json();
        batch.addProperty("customerCode", parts[1]);
        batch.addProperty("customerStoreCode", parts[2]);
        list("hanshowBatches").add(batch);
        o.addProperty("code", 0);
        o.addProperty("message", "success");
        return new Answer(200, o);
    }
}
