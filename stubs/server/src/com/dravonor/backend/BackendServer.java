// The app's backend stand-in (the vendor's server can't be had): in-memory HTTP server checking the app's request signature.
package com.dravonor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String OK = "0";

    /** Handles one call; returns the envelope's data. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A failed call: sent as {code, message, success:false}. */
    public static class ApiError extends RuntimeException {
        public final String code;
        public final Object data;

        public ApiError(String code, String message) {
            this(code, message, null);
        }

        public ApiError(String code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: parsed JSON body, the signed-in user (for routes that need one) and the raw exchange. */
    public static class Call {
        public final JsonElement json;
        public final JsonObject body;
        public final Accounts.User user;
        public final String token;
        public final HttpExchange exchange;

        Call(JsonElement json, Accounts.User user, String token, HttpExchange exchange) {
            this.json = json;
            this.body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            this.user = user;
            this.token = token;
            this.exchange = exchange;
        }

        /** The first present, non-null field of the body among keys, as text. */
        public String str(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && !e.isJsonNull()) return e.getAsString();
            }
            return null;
        }

        public String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new ApiError("10000", "missing parameter " + key);
            return v;
        }

        public int num(String key) {
            return (int) Double.parseDouble(need(key));
        }
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static volatile BackendServer current;
    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public final Accounts accounts = new Accounts(this);
    public final FileStore files = new FileStore(this);
    public final Model model = new Model(this);
    Scenes scenes;
    Houses houses;
    final Map<String, Map<String, Object>> panels = new ConcurrentHashMap<>();
    public final JsonArray products;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final AtomicInteger eventId = new AtomicInteger();
    private final HttpServer http;
    private ExecutorService pool;
    private final String mqttUri;
    private MqttClient mqtt;

    private BackendServer(int port, String mqttUri) throws IOException {
        this.mqttUri = mqttUri;
        products = loadProducts();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        accounts.register();
        new Houses(this);
        new Rooms(this);
        new Devices(this);
        new Messages(this);
        scenes = new Scenes(this);
        Panels.build(this);
        new Weather(this);
    }

    public static synchronized BackendServer start(int httpPort, String mqttUri) throws IOException {
        if (current != null) current.stop();
        BackendServer s = new BackendServer(httpPort, mqttUri);
        s.http.start();
        current = s;
        System.out.println("[backend] listening on http://127.0.0.1:" + s.port() + (mqttUri == null ? "" : ", events to " + mqttUri));
        return s;
    }

    public synchronized void stop() {
        http.stop(0);
        pool.shutdownNow();
        model.timer.shutdownNow();
        try {
            if (mqtt != null) {
                if (mqtt.isConnected()) mqtt.disconnect();
                mqtt.close();
            }
        } catch (Exception ignored) {
        }
        mqtt = null;
        if (current == this) current = null;
    }

    public static BackendServer current() {
        return current;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS code sent to mobile for the given type, or null (for tests). */
    public static String lastSmsCode(String mobile, int type) {
        BackendServer s = current;
        return s == null ? null : s.accounts.smsCode(mobile, type);
    }

    /** Adds a registered user directly (for tests); returns its userId. */
    public static int addUser(String mobile, String password, String nickname) {
        return current.accounts.add(mobile, password, nickname).userId;
    }

    // ---- test hooks (static, on the running backend, under its lock) ----

    private static <T> T locked(java.util.function.Supplier<T> f) {
        synchronized (current.accounts) {
            return f.get();
        }
    }

    /** Adds a house owned by the user of mobile, located in mergerName ("省,市,区", may be null), with rooms; returns its houseId. */
    public static int addHouse(String mobile, String name, String mergerName, String... rooms) {
        return locked(() -> (int) Houses.create(current, current.accounts.user(mobile), name, mergerName, rooms));
    }

    /** Adds a house owned by userId, with rooms; returns its houseId. */
    public static int addHouse(int userId, String name, String... rooms) {
        return locked(() -> (int) Houses.create(current, current.accounts.byId(userId), name, null, rooms));
    }

    /** Adds a house with a chosen id owned by the user of mobile (fails if the id is taken); returns houseId. */
    public static int addHouse(String mobile, int houseId, String name) {
        return locked(() -> {
            if (current.model.houses.containsKey(houseId)) throw new IllegalStateException("house id taken: " + houseId);
            int next = current.model.nextHouse;
            current.model.nextHouse = houseId;
            Houses.create(current, current.accounts.user(mobile), name, null);
            current.model.nextHouse = Math.max(next, houseId + 1);
            return houseId;
        });
    }

    /** Adds a house nobody owns yet, to be handed over (/house/deliver) with authCode (null = none needed); returns its houseId. */
    public static int addDeliverableHouse(String name, String build, String unit, String authCode) {
        return locked(() -> {
            Model.House h = new Model.House();
            h.houseId = current.model.nextHouse++;
            h.houseName = name;
            h.build = build;
            h.unit = unit;
            h.authCode = authCode;
            current.model.houses.put(h.houseId, h);
            return h.houseId;
        });
    }

    /** Adds userId to a house with a role; joined = false leaves a pending invitation as /house/member/add does (no event). */
    public static void addMember(int houseId, int userId, int role, boolean joined) {
        locked(() -> {
            Accounts.User u = current.accounts.byId(userId);
            Model.Member m = new Model.Member();
            m.userId = userId;
            m.mobile = u.mobile;
            m.nickname = u.nickname;
            m.role = role;
            m.status = joined;
            current.model.house(houseId).members.add(m);
            return null;
        });
    }

    public static void addMember(int houseId, int userId, int role) {
        addMember(houseId, userId, role, true);
    }

    /** The house as its owner's /house/detail shows it, as JSON text (null when gone). */
    public static String houseJson(int houseId) {
        return locked(() -> {
            Model.House h = current.model.houses.get(houseId);
            return h == null ? null : current.gson.toJson(Houses.detail(current, h, h.members.isEmpty() ? 0 : h.members.get(0).userId));
        });
    }

    /** Runs a route as the signed-in user of mobile without HTTP (same handler, state and events); returns the reply data as JSON, throws ApiError on failure. */
    public static String call(String mobile, String path, String jsonBody) throws Exception {
        synchronized (current.accounts) {
            Route r = current.routes.get(path);
            if (r == null) throw new ApiError("404", "no such endpoint " + path);
            JsonElement json = jsonBody == null || jsonBody.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(jsonBody);
            Accounts.User u = current.accounts.user(mobile);
            if (r.auth && u == null) throw new ApiError("401", "unauthorized");
            return current.gson.toJson(r.handler.handle(new Call(json, u, "", null)));
        }
    }

    /** Creates an invitation code row exactly as /qrcode/generate does; returns the 6-character code. */
    public static String inviteCode(int houseId) {
        return locked(() -> (String) current.houses.invite(current.model.house(houseId)).get("qrCode"));
    }

    /** The house's /room/list JSON ([{roomId,roomName,deviceCount}] in order). */
    public static String rooms(int houseId) {
        return locked(() -> {
            Model.House h = current.model.house(houseId);
            java.util.List<Object> out = new java.util.ArrayList<>();
            for (Model.Room r : h.rooms) out.add(Model.room(h, r));
            return current.gson.toJson(out);
        });
    }

    /** The virtualIds of a room's devices in the room's order. */
    public static java.util.List<String> roomDevices(int houseId, int roomId) {
        return locked(() -> {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (Model.Device d : Rooms.inRoom(current.model.house(houseId), roomId)) out.add(d.virtualId);
            return out;
        });
    }

    /** The productIds of a house's devices, in the house's device order. */
    public static java.util.List<String> deviceProducts(int houseId) {
        return locked(() -> {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (Model.Device d : current.model.house(houseId).devices) out.add(d.productId);
            return out;
        });
    }

    public static int addRoom(int houseId, String name) {
        return locked(() -> Rooms.add(current.model, current.model.house(houseId), name).roomId);
    }

    /** The room id of roomName in a house, or 0. */
    public static int roomId(int houseId, String roomName) {
        return locked(() -> {
            for (Model.Room r : current.model.house(houseId).rooms) if (r.roomName.equals(roomName)) return r.roomId;
            return 0;
        });
    }

    /** Withdraws a product's own panel, so its devices name none and open the default one; the Runnable publishes it again. */
    public static Runnable withdrawPanel(String productId) {
        Map<String, Object> own = locked(() -> current.panels.remove(productId));
        return () -> current.panels.put(productId, own);
    }

    /** Binds a new device of productId (products.json) into a house and room (0 = none), as pairing would; returns its virtualId. */
    public static String addDevice(int houseId, String productId, int roomId) {
        return locked(() -> Devices.bind(current, current.model.house(houseId), productId, null, roomId).virtualId);
    }

    public static String addDevice(int houseId, int roomId, String productId, String nickname) {
        return locked(() -> {
            Model.Device d = Devices.bind(current, current.model.house(houseId), productId, null, roomId);
            if (nickname != null) d.nickname = nickname;
            return d.virtualId;
        });
    }

    /** Removes a device from its house (as /devices/delete would). */
    public static void removeDevice(String virtualId) {
        locked(() -> {
            Model.Device d = current.model.anyDevice(virtualId);
            Devices.remove(current, current.model.house(d.houseId), d);
            return null;
        });
    }

    /** Adds a product to the catalogue: a copy of templateProductId under productId. */
    public static void addProduct(String productId, String templateProductId) {
        locked(() -> {
            com.google.gson.JsonObject p = Devices.product(current, templateProductId).deepCopy();
            p.addProperty("productId", productId);
            current.products.add(p);
            return null;
        });
    }

    /** A device's current attribute value ("endpoint/cluster/attribute", e.g. "ep1/onOff/onOff"). */
    public static Number state(String virtualId, String key) {
        return locked(() -> current.model.anyDevice(virtualId).state.get(key));
    }

    /** The device reports a change: an attribute value, an alarm report ("ep1/power/lowBattery", value null) and/or going on/offline (online null = unchanged). */
    public static void report(String virtualId, String key, Number value, Boolean online) {
        locked(() -> {
            Devices.report(current, current.model.anyDevice(virtualId), key, value, online);
            return null;
        });
    }

    /** Sets the hand-over auth code of a house (null = none needed). */
    public static void deliverCode(int houseId, String authCode) {
        locked(() -> current.model.house(houseId).authCode = authCode);
    }

    /** Stores a message of kind alarm/family/notify for userId; returns its messageId. */
    public static int addMessage(int userId, String kind, String title, String content) {
        return locked(() -> {
            Model.Message m = new Model.Message();
            m.messageId = current.model.nextMessage++;
            m.userId = userId;
            m.kind = kind;
            m.title = m.operation = title;
            m.content = content;
            m.time = System.currentTimeMillis();
            current.model.messages.add(m);
            return m.messageId;
        });
    }

    /** A user's stored messages, oldest first, as JSON [{messageId,kind,title,read}]. */
    public static String messages(int userId) {
        return locked(() -> {
            java.util.List<Object> out = new java.util.ArrayList<>();
            for (Model.Message m : current.model.messages) if (m.userId == userId) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("messageId", m.messageId);
                x.put("kind", m.kind);
                x.put("title", m.title);
                x.put("read", m.read);
                out.add(x);
            }
            return current.gson.toJson(out);
        });
    }

    /** The user's message settings as /message/config/get returns them, as JSON text. */
    public static String messageConfig(int userId) {
        return locked(() -> Messages.config(current.model, userId).toString());
    }

    /** Adds a scene or automation as /intelligentize/add/v2 stores it (enabled); returns its id. */
    public static int addScene(int houseId, String type, String name, String triggersJson, String tasksJson) {
        return locked(() -> {
            Model.Scene x = new Model.Scene();
            x.id = current.model.nextScene++;
            x.houseId = houseId;
            x.type = type;
            x.name = name;
            x.triggerLimit = "ONE";
            x.triggers = Model.array(triggersJson);
            x.tasks = Model.array(tasksJson);
            current.model.house(houseId).scenes.add(x);
            return x.id;
        });
    }

    /** A stored scene/automation as JSON text (null when deleted). */
    public static String scene(int houseId, int id) {
        return locked(() -> {
            for (Model.Scene x : current.model.house(houseId).scenes) if (x.id == id) return current.gson.toJson(x);
            return null;
        });
    }

    /** The ids of a house's scenes of a type ("scene"/"automation") in list order. */
    public static java.util.List<Integer> sceneIds(int houseId, String type) {
        return locked(() -> {
            java.util.List<Integer> ids = new java.util.ArrayList<>();
            for (Model.Scene x : current.model.house(houseId).scenes) if (x.type.equalsIgnoreCase(type)) ids.add(x.id);
            return ids;
        });
    }

    /** Adds an endpoint; auth = it needs a valid token. */
    public void route(String path, boolean auth, Handler handler) {
        routes.put(path, new Route(auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(FileStore.PREFIX) || path.startsWith(Panels.DEFAULT)) {
                files.serve(ex);
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String bodyText = new String(raw, StandardCharsets.UTF_8);
            Route route = routes.get(path);
            Object out;
            try {
                if (route == null) throw new ApiError("404", "no such endpoint " + path);
                String token = header(ex, "token");
                if (!sign(ex, token, bodyText).equals(header(ex, "sign"))) throw new ApiError("10001", "signature error");
                JsonElement json = bodyText.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(bodyText);
                Accounts.User user = null;
                synchronized (accounts) {
                    if (route.auth) user = accounts.userOfToken(token);
                    out = envelope(OK, "success", true, route.handler.handle(new Call(json, user, token, ex)));
                }
            } catch (ApiError e) {
                out = envelope(e.code, e.getMessage(), false, e.data);
            } catch (Exception e) {
                e.printStackTrace();
                out = envelope("10000", String.valueOf(e), false, null);
            }
            System.out.println("[backend] " + path + " " + bodyText + " -> " + ((Map<?, ?>) out).get("code"));
            byte[] reply = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(String code, String message, boolean success, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("success", success);
        m.put("data", data);
        return m;
    }

    static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** The sign the app computes for this request (see BaseInterceptors.SignInterceptor). */
    static String sign(HttpExchange ex, String token, String body) throws Exception {
        TreeMap<String, String> query = new TreeMap<>(String::compareToIgnoreCase);
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            Map<String, String> first = new LinkedHashMap<>();
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                first.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
            query.putAll(first);
        }
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=').append(e.getValue());
        String text = header(ex, "client_id") + token + header(ex, "timestamp") + header(ex, "nonce")
                + ex.getRequestMethod().toUpperCase() + "\n" + hex(MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8)))
                + "\n" + ex.getRequestURI().getRawPath() + q;
        return hmac(APP_SECRET, text).toUpperCase();
    }

    public static String hmac(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** Publishes {"id","type","version","data"} to user/<userId> (when an MQTT URI was given). */
    public void publishUserEvent(int userId, String type, Object data) {
        publish("user/" + userId, type, data, null);
    }

    public synchronized void publish(String topic, String type, Object data, String virtualId) {
        if (mqttUri == null) return;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", eventId.incrementAndGet());
        m.put("type", type);
        m.put("version", "1.0");
        m.put("data", data);
        if (virtualId != null) m.put("virtualId", virtualId);
        try {
            if (mqtt == null || !mqtt.isConnected()) {
                if (mqtt != null) mqtt.close();
                String clientId = "acme_app_backend|biztype=1,signmethod=hmacsha256,timestamp=" + System.currentTimeMillis() + "|";
                mqtt = new MqttClient(mqttUri, clientId, new MemoryPersistence());
                MqttConnectOptions o = new MqttConnectOptions();
                o.setUserName("backend");
                o.setPassword(MqttBroker.password("backend", clientId).toCharArray());
                mqtt.connect(o);
            }
            mqtt.publish(topic, gson.toJson(m).getBytes(StandardCharsets.UTF_8), 1, false);
            System.out.println("[backend] mqtt " + topic + " " + gson.toJson(m));
        } catch (Exception e) {
            System.out.println("[backend] mqtt publish to " + topic + " failed: " + e);
        }
    }

    private static JsonArray loadProducts() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/products.json");
        if (in == null) in = Files.newInputStream(Paths.get(System.getProperty("backend.products", "stubs/server/resources/products.json")));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonArray();
        }
    }

    /** Standalone: BackendServer [httpPort=18080] [mqttPort=1883]; starts the broker and the server. */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : 1883;
        MqttBroker.start(mqttPort);
        start(httpPort, "tcp://127.0.0.1:" + mqttPort);
    }
}
