// Stand-in for the shop's servers (b2cdev/dev.shopapi.example and the other hosts in stubs/hosts), which cannot be
// reached: one in-memory server on 127.0.0.1:443 (HTTPS) and :80 (HTTP), seeded from stubs/seed.json. OTPs go to its log,
// since no SMS can be sent. The test JVM points the app's host names here with -Djdk.net.hosts.file=stubs/hosts.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in shop server. {@link #start()} binds it once per JVM; tests read what it got through
 * {@link #requests()} / {@link #lastRequest(String)}, the OTPs it issued through {@link #lastOtp(String)}, and its
 * state through {@link #user(String)} and {@link #orders()}. {@link #reset()} reloads the seed.
 */
public final class StubServer {

    /** One request as received: host name, method, path without the leading "/", query, first header values, body. */
    public static final class Request {
        public final String host, method, path, query, body;
        public final Map<String, String> headers;
        /** The body's bytes as sent (multipart uploads). */
        public final byte[] bytes;

        Request(String host, String method, String path, String query, Map<String, String> headers, byte[] bytes) {
            this.host = host;
            this.method = method;
            this.path = path;
            this.query = query == null ? "" : query;
            this.headers = headers;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8).trim();
        }

        /** A query parameter (decoded), or "". */
        public String param(String name) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name)) {
                    return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                }
            }
            return "";
        }

            /** The body as JSON (an empty object for an empty body). */
        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        @Override
        public String toString() {
            return method + " " + host + "/" + path + " " + body;
        }
    }

    /** A reply that is not JSON: bytes with their content type (a PDF, an image, a page). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /**
     * One area of the shop's endpoints (catalogue, orders, profile, ...), in a file of its own with state of its own.
     * {@link #route} answers a JsonElement, a {@link Raw}, or null when the path is not the area's.
     */
    abstract static class Area {
        final StubServer server;

        Area(StubServer server) {
            this.server = server;
        }

        /** Reloads the area's state from the seed; called on every reset. */
        void reset() {
        }

        /** The reply to the request; {@code session} is the caller's session (null when it sent none). */
        abstract Object route(Request req, JsonObject body, JsonObject session);
    }

    /** Robolectric may load this class once per sandbox: the live listener is kept where every class loader sees it. */
    private static final String LIVE_KEY = "stubserver.live";
    private static final Set<String> SESSION_PATHS = Set.of("auth/getuserstatus", "cart/viewcart",
            "products/getalltrending", "address/getaddress", "orders/addorder", "auth/logout");
    private static final Set<String> PRIVATE_USER_KEYS = Set.of("mobile", "pin", "cart", "addresses", "groupStores",
            "nlite_location_id");
    private static final String[] REQUIRED_USER_KEYS = {"firstname", "lastname", "email", "address", "address2", "address3",
            "city", "pincode", "state", "country", "user_type", "point", "dp_price_threshold"};
    /** inviteuser field -> user field; fields named alike are copied as they are. */
    private static final Map<String, String> INVITE_KEYS = Map.of("first_name", "firstname", "last_name", "lastname",
            "address1", "address", "education", "user_education", "profession", "user_profession");

    private static StubServer instance;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastReply;
    private final Random random = new Random();
    private AutoCloseable listener;
    /** The areas in their own files, asked in turn for a path this class does not route. */
    private final List<Area> areas = List.of(new CatalogueApi(this), new ProductApi(this), new CartApi(this),
            new OrdersApi(this), new ProfileApi(this), new AddressApi(this), new WalletApi(this),
            new SubscriptionApi(this), new AdminApi(this));

    JsonObject seed;
    Map<String, JsonObject> users;
    Map<String, JsonObject> sessions;
    private Map<String, String> otps;
    private Set<String> otpVerified;
    List<JsonObject> orders;
    int nextOrder;

    private StubServer() {
        reset();
    }

    /** Starts the server (or returns the running one). The keystore comes from the javax.net.ssl.trustStore property. */
    public static synchronized StubServer start() {
        if (instance == null) {
            instance = new StubServer();
        }
        if (instance.listener == null || System.getProperties().get(LIVE_KEY) != instance.listener) {
            instance.listen();
        }
        return instance;
    }

    /** Reloads the seed and forgets sessions, OTPs, orders and the request log. */
    public synchronized void reset() {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.seed",
                    "stubs/seed.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read its seed file", e);
        }
        users = new LinkedHashMap<>();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("mobile").getAsString(), u.getAsJsonObject());
        }
        sessions = new HashMap<>();
        otps = new HashMap<>();
        otpVerified = new HashSet<>();
        orders = new ArrayList<>();
        nextOrder = 1;
        requests.clear();
        areas.forEach(Area::reset);
    }

    /** A seed file of an area, stubs/seed/NAME.json (beside stubs/seed.json). */
    JsonObject seedFile(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.seed",
                    "stubs/seed.json")).resolveSibling("seed").resolve(name + ".json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read seed/" + name + ".json", e);
        }
    }

    /** The last OTP issued for the number and not yet used, or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** Every request received since the start or the last reset, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** Whether a request is being answered, or one was answered within the last {@code millis}. */
    public boolean busy(long millis) {
        return inFlight.get() > 0 || System.nanoTime() - lastReply < millis * 1_000_000;
    }

    /** The last request to the path (e.g. "auth/login"), or null. */
    public Request lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** A copy of the user's record (pin, cart, addresses, profile), or null. */
    public synchronized JsonObject user(String mobile) {
        return users.containsKey(mobile) ? users.get(mobile).deepCopy() : null;
    }

    /** Copies of the orders placed through orders/addorder. */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> copy = new ArrayList<>();
        orders.forEach(o -> copy.add(o.deepCopy()));
        return copy;
    }

    /** Opens a session as a login to the store would, for tests that start logged in; returns its session_id. */
    public synchronized String openSession(String mobile, String storeId) {
        String id = UUID.randomUUID().toString();
        JsonObject s = new JsonObject();
        s.addProperty("mobile", mobile);
        s.addProperty("store", storeId);
        sessions.put(id, s);
        return id;
    }

    /** The number of open sessions of the user. */
    public synchronized int openSessions(String mobile) {
        return (int) sessions.values().stream().filter(s -> s.get("mobile").getAsString().equals(mobile)).count();
    }

    private void listen() {
        try {
            Object running = System.getProperties().get(LIVE_KEY);
            if (running instanceof AutoCloseable) {
                ((AutoCloseable) running).close();
            }
            String keystore = System.getProperty("javax.net.ssl.trustStore");
            if (keystore == null) {
                throw new IllegalStateException("stand-in server: -Djavax.net.ssl.trustStore=<stub-server.p12> is not set");
            }
            char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            String address = System.getProperty("stubserver.address", "127.0.0.1");
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
            for (HttpServer server : new HttpServer[]{https, http}) {
                server.createContext("/", this::handle);
                server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            }
            listener = () -> {
                https.stop(0);
                http.stop(0);
            };
            System.getProperties().put(LIVE_KEY, listener);
            log("listening on " + address + ":443 (https) and :80 (http)");
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server: cannot start", e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastReply = System.nanoTime();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String host = headers.getOrDefault("host", "").replaceAll(":\\d+$", "");
        Request req = new Request(host, ex.getRequestMethod(), ex.getRequestURI().getPath().substring(1),
                ex.getRequestURI().getRawQuery(), headers, body);
        requests.add(req);
        Object reply;
        try {
            synchronized (this) {
                reply = route(req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail("Server error");
        }
        int code = reply == null ? 404 : 200;
        byte[] out = reply instanceof Raw ? ((Raw) reply).bytes
                : gson.toJson(reply == null ? fail("Not found") : reply).getBytes(StandardCharsets.UTF_8);
        log(req.method + " " + host + "/" + req.path + " -> " + code + " "
                + (reply instanceof JsonObject ? ((JsonObject) reply).get("status") : ""));
        ex.getResponseHeaders().set("Content-Type", reply instanceof Raw ? ((Raw) reply).type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(Request req) {
        JsonObject b = req.body.startsWith("{") ? req.json() : new JsonObject();
        JsonObject session = sessions.get(req.headers.get("session_id"));
        if (SESSION_PATHS.contains(req.path) && session == null) {
            return withSmsHeader(req.path, fail("Session Expired."));
        }
        switch (req.path) {
            case "auth/uservalidate": return userValidate(str(b, "username"));
            case "auth/checkNewUserOTP": return checkOtp(str(b, "username"), str(b, "otp"));
            case "auth/updateNewUserPassword": return updatePassword(str(b, "username"), str(b, "password"));
            case "auth/forgotpassword": return forgotPassword(str(b, "mobile_number"));
            case "auth/resetpin": return resetPin(str(b, "mobile_number"), str(b, "otp"), str(b, "password"));
            case "auth/login": return withSmsHeader(req.path, login(b));
            case "auth/getuserstatus": return withSmsHeader(req.path, userStatus(session));
            case "auth/logout":
                sessions.values().remove(session);
                return ok("Logged out successfully");
            case "auth/inviteuser": return invite(b);
            case "auth/getNLiteLocations": return put(ok("Locations"), "data", seed.get("locations").deepCopy());
            case "auth/addNLiteLocations": return addLocation(str(b, "mobile_number"), str(b, "nlite_store_location_id"));
            case "products/getalltrending": return trending(b);
            default:
                for (Area area : areas) {
                    Object reply = area.route(req, b, session);
                    if (reply != null) {
                        return reply;
                    }
                }
                return null;
        }
    }

    private JsonObject userValidate(String mobile) {
        JsonObject u = users.get(mobile);
        if (u == null) {
            return fail("User not registered");
        }
        if (!u.has("pin")) {
            issueOtp(mobile);
            return ok("RegistrationSuccess", "OTP sent to " + mobile);
        }
        return withLocation(u, ok("Registered user"));
    }

    private JsonObject checkOtp(String mobile, String otp) {
        if (otp.isEmpty() || !otp.equals(otps.get(mobile))) {
            return fail("Invalid OTP");
        }
        otps.remove(mobile);
        otpVerified.add(mobile);
        return ok("OTP verified");
    }

    private JsonObject updatePassword(String mobile, String pin) {
        JsonObject u = users.get(mobile);
        if (u == null || !otpVerified.contains(mobile)) {
            return fail("OTP not verified");
        }
        if (!pin.matches("\\d{4}")) {
            return fail("Invalid PIN");
        }
        otpVerified.remove(mobile);
        u.addProperty("pin", pin);
        return withLocation(u, ok("PIN updated successfully"));
    }

    private JsonObject forgotPassword(String mobile) {
        if (!users.containsKey(mobile)) {
            return fail("Mobile number not registered");
        }
        issueOtp(mobile);
        return ok("OTP sent to your registered mobile number");
    }

    private JsonObject resetPin(String mobile, String otp, String pin) {
        if (!users.containsKey(mobile) || otp.isEmpty() || !otp.equals(otps.get(mobile))) {
            return fail("Invalid OTP");
        }
        if (!pin.matches("\\d{4}")) {
            return fail("Invalid PIN");
        }
        otps.remove(mobile);
        users.get(mobile).addProperty("pin", pin);
        return ok("PIN reset successfully");
    }

    private JsonObject login(JsonObject b) {
        String mobile = str(b, "mobile_number");
        String store = str(b, "store_id");
        JsonObject u = users.get(mobile);
        if (u == null) {
            return fail("User does not exist");
        }
        if (!u.has("pin") || !u.get("pin").getAsString().equals(str(b, "password"))) {
            return fail("Invalid PIN");
        }
        if (!stores().has(store)) {
            return fail("Invalid store");
        }
        JsonObject reply = ok("Login Success");
        reply.addProperty("user_id", str(u, "user_id"));
        reply.addProperty("session_id", openSession(mobile, store));
        if (u.has("groupStores")) {
            JsonArray group = new JsonArray();
            for (JsonElement code : u.getAsJsonArray("groupStores")) {
                JsonObject s = stores().getAsJsonObject(code.getAsString());
                JsonObject g = new JsonObject();
                g.addProperty("name", str(s, "storename"));
                g.addProperty("unit_key", code.getAsString());
                g.addProperty("activeStatus", str(s, "activeStatus"));
                g.addProperty("store_icon", str(s, "store_icon"));
                g.addProperty("city", str(s, "storecity"));
                g.addProperty("state", str(s, "storestate"));
                g.addProperty("unit_type", str(s, "unit_type"));
                g.addProperty("pincode", str(s, "storepincode"));
                group.add(g);
            }
            reply.add("groupStores", group);
        }
        return reply;
    }

    /** User, store and catalogue for the session's user in the session's store. */
    private JsonObject userStatus(JsonObject session) {
        String mobile = str(session, "mobile");
        JsonObject u = users.get(mobile);
        if (u == null) {
            return fail("User does not exist");
        }
        JsonObject reply = ok("User details");
        seed.getAsJsonObject("userstatus").entrySet().forEach(e -> reply.add(e.getKey(), e.getValue().deepCopy()));
        stores().getAsJsonObject(str(session, "store")).entrySet().forEach(e -> reply.add(e.getKey(), e.getValue().deepCopy()));
        for (String k : REQUIRED_USER_KEYS) {
            reply.addProperty(k, "");
        }
        u.entrySet().stream().filter(e -> !PRIVATE_USER_KEYS.contains(e.getKey())).forEach(e -> reply.add(e.getKey(), e.getValue().deepCopy()));
        reply.addProperty("contactnumber", mobile);
        reply.addProperty("storeid", str(session, "store"));
        JsonArray items = items(), outOfStock = new JsonArray(), hidden = new JsonArray();
        for (JsonElement i : items) {
            if (i.getAsJsonObject().get("qty").getAsInt() <= 0) {
                outOfStock.add(str(i.getAsJsonObject(), "itemcode"));
            }
            if (i.getAsJsonObject().get("display_in_app").getAsInt() == 0) {
                hidden.add(str(i.getAsJsonObject(), "itemcode"));
            }
        }
        reply.add("itemdetail", items);
        reply.add("outOfStockItems", outOfStock);
        reply.add("non_display_in_app", hidden);
        return reply;
    }

    private JsonObject invite(JsonObject b) {
        String mobile = str(b, "customer_phone");
        if (!mobile.matches("\\d{10}") || str(b, "first_name").isEmpty()) {
            return fail("Missing mandatory fields");
        }
        JsonObject u = users.get(mobile);
        if (u != null && u.has("pin")) {
            return fail("User already registered");
        }
        if (u == null) {
            u = new JsonObject();
            u.addProperty("mobile", mobile);
            u.addProperty("user_id", String.valueOf(500 + users.size() + 1));
            u.addProperty("country", "India");
            u.addProperty("user_type", str(b, "storeType"));
            users.put(mobile, u);
        }
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !e.getKey().equals("customer_phone")) {
                u.add(INVITE_KEYS.getOrDefault(e.getKey(), e.getKey()), e.getValue());
            }
        }
        return ok("Invitation sent successfully");
    }

    private JsonObject addLocation(String mobile, String locationId) {
        JsonObject u = users.get(mobile);
        if (u == null || locationId.isEmpty() || location(locationId) == null) {
            return fail("Missing mandatory fields");
        }
        if (u.has("nlite_location_id")) {
            return fail("Already has a nlite store location id");
        }
        u.addProperty("nlite_location_id", locationId);
        return ok("nLite location updated");
    }

    /** One page of the catalogue: stlimit..endlimit, counted from 1. */
    private JsonObject trending(JsonObject b) {
        JsonArray all = items(), page = new JsonArray();
        int from = Math.max(1, b.has("stlimit") ? b.get("stlimit").getAsInt() : 1);
        int to = Math.min(all.size(), b.has("endlimit") ? b.get("endlimit").getAsInt() : all.size());
        for (int i = from; i <= to; i++) {
            page.add(all.get(i - 1));
        }
        JsonObject reply = put(ok("Products"), "data", page);
        reply.addProperty("totalcount", all.size());
        reply.addProperty("is_gst_included", 0);
        return reply;
    }

    private void issueOtp(String mobile) {
        String otp = String.format("%04d", 1000 + random.nextInt(9000));
        otps.put(mobile, otp);
        log("OTP for " + mobile + ": " + otp + " (no SMS can be sent)");
    }

    private JsonObject withLocation(JsonObject u, JsonObject reply) {
        JsonObject loc = u.has("nlite_location_id") ? location(str(u, "nlite_location_id")) : null;
        if (loc != null) {
            JsonArray a = new JsonArray();
            a.add(loc.deepCopy());
            reply.add("nlite_location", a);
        }
        return reply;
    }

    private JsonObject withSmsHeader(String path, JsonObject reply) {
        if (path.equals("auth/login") || path.equals("auth/getuserstatus")) {
            reply.add("smsHeader", seed.get("smsHeader"));
        }
        return reply;
    }

    private JsonObject location(String id) {
        for (JsonElement l : seed.getAsJsonArray("locations")) {
            if (str(l.getAsJsonObject(), "locationId").equals(id)) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /** The catalogue, each item completed with the default fields. */
    JsonArray items() {
        JsonArray all = new JsonArray();
        for (JsonElement i : seed.getAsJsonArray("items")) {
            JsonObject item = seed.getAsJsonObject("itemDefaults").deepCopy();
            i.getAsJsonObject().entrySet().forEach(e -> item.add(e.getKey(), e.getValue().deepCopy()));
            all.add(item);
        }
        return all;
    }

    JsonObject item(String code) {
        for (JsonElement i : items()) {
            if (str(i.getAsJsonObject(), "itemcode").equals(code)) {
                return i.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject stores() {
        return seed.getAsJsonObject("stores");
    }

    static JsonArray list(JsonObject o, String key) {
        return o != null && o.has(key) ? o.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    static JsonObject put(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    static JsonObject ok(String message) {
        return ok("Success", message);
    }

    static JsonObject ok(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("statusmessage", message);
        return o;
    }

    static JsonObject fail(String message) {
        return ok("Failure", message);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }
}
