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

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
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

    /** Adds an endpoint; auth = it needs a valid token. */
    public void route(String path, boolean auth, Handler handler) {
        routes.put(path, new Route(auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(FileStore.PREFIX)) {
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
                out = envelope(e.code, e.getMessage(), false, null);
            } catch (Exception e) {
                e.printStackTrace();
                out = envelope("10000", String.valueOf(e), false, null);
            }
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
        publish("user/" + userId, type, data);
    }

    public synchronized void publish(String topic, String type, Object data) {
        if (mqttUri == null) return;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", eventId.incrementAndGet());
        m.put("type", type);
        m.put("version", "1.0");
        m.put("data", data);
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
