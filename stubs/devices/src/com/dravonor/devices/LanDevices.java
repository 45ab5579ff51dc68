// Device stand-in (devices on the phone's LAN can't be had here): answers the app's home/udp discovery and provisioning on loopback.
package com.dravonor.devices;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Devices listening on 127.0.0.1:9091 as the app's UdpCall expects; they reply to the sender's address at port 9090. */
public final class LanDevices implements Closeable {
    public static final int DEVICE_PORT = 9091, PHONE_PORT = 9090;

    /** One device on the LAN; provision: true/false = its dev_conn_info status, null = it stays silent. */
    public static final class Device {
        public final String productKey, deviceName;
        public volatile boolean reset;
        public volatile Boolean provision = true;
        /** Answers provisioning as this other device name (a reply the app must ignore), or null. */
        public volatile String answerAs;
        /** The last dev_conn_info data the device received (productId, deviceName, deviceToken, http, MQTT). */
        public volatile JsonObject connInfo;

        Device(String productKey, String deviceName, boolean reset) {
            this.productKey = productKey;
            this.deviceName = deviceName;
            this.reset = reset;
        }
    }

    public final List<Device> devices = new CopyOnWriteArrayList<>();
    /** Discovery requests whose signatures did not verify (ignored, as a device does). */
    public volatile int badSigns;
    private final DatagramSocket socket;
    private final Gson gson = new Gson();

    private LanDevices() throws Exception {
        socket = bind();
        Thread t = new Thread(this::serve, "lan-devices");
        t.setDaemon(true);
        t.start();
    }

    /** The device port, waiting (up to a minute) while another test run on this machine holds it. */
    private static DatagramSocket bind() throws Exception {
        for (int i = 0; ; i++) {
            try {
                // Binds to the loopback address only, so unlike devices on a real LAN these can be
                // reached just from the same machine, and each reply goes back to the requester's
                // address at PHONE_PORT.
                return new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), DEVICE_PORT));
            } catch (java.net.BindException e) {
                if (i >= 120) throw e;
                Thread.sleep(500);
            }
        }
    }

    public static LanDevices start() throws Exception {
        return new LanDevices();
    }

    public Device add(String productKey, String deviceName, boolean reset) {
        Device d = new Device(productKey, deviceName, reset);
        devices.add(d);
        return d;
    }

    public Device device(String deviceName) {
        for (Device d : devices) if (d.deviceName.equals(deviceName)) return d;
        return null;
    }

    private void serve() {
        byte[] buf = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                JsonObject req = gson.fromJson(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8).trim(), JsonObject.class);
                for (Map<String, Object> reply : answer(req)) {
                    byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(out, out.length, p.getAddress(), PHONE_PORT));
                }
            } catch (Exception e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    private List<Map<String, Object>> answer(JsonObject req) throws Exception {
        List<Map<String, Object>> out = new CopyOnWriteArrayList<>();
        String type = req.get("type").getAsString();
        if (type.endsWith("_discovery")) {
            String pk = req.has("productKey") ? req.get("productKey").getAsString() : null;
            if (!verified(req, pk)) {
                badSigns++;
                return out;
            }
            for (Device d : devices) {
                if (pk != null && !pk.equals(d.productKey)) continue;
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("deviceName", d.deviceName);
                device.put("productKey", d.productKey);
                device.put("reset", d.reset);
                out.add(signed(type, d.productKey, d.deviceName, Map.of("device", device, "id", 0, "mode", 0)));
            }
        } else if ("dev_conn_info".equals(type)) {
            JsonObject data = req.getAsJsonObject("data");
            Device d = device(data.get("deviceName").getAsString());
            if (d == null || !d.productKey.equals(data.get("productId").getAsString()) || d.provision == null) return out;
            // The received connection data is only stored here for tests to inspect; unlike a real
            // device, the stub makes no connection with it.
            d.connInfo = data;
            String name = d.answerAs != null ? d.answerAs : d.deviceName;
            out.add(signed(type, d.productKey, name, Map.of("productKey", d.productKey, "deviceName", name, "status", d.provision)));
        }
        return out;
    }

    /** The request's signatures as SignUtil computes them: MD5 over type/version/signMethod/(random|productKey), HmacSHA256 over those without signMethod, with signMethod_hash. */
    private static boolean verified(JsonObject req, String productKey) throws Exception {
        Map<String, String> hashed = new TreeMap<>();
        hashed.put("type", req.get("type").getAsString());
        hashed.put("version", req.get("version").getAsString());
        if (productKey != null) hashed.put("productKey", productKey);
        else hashed.put("random", req.get("random").getAsString());
        Map<String, String> md5 = new TreeMap<>(hashed);
        hashed.put("signMethod_hash", "HmacSHA256");
        md5.put("signMethod", "MD5");
        return hmac(content(hashed)).equals(req.get("sign_hash").getAsString()) && md5(content(md5)).equals(req.get("sign").getAsString());
    }

    private static Map<String, Object> signed(String type, String productKey, String deviceName, Map<String, Object> body) throws Exception {
        Map<String, Object> reply = new LinkedHashMap<>(body);
        reply.put("type", type);
        reply.put("version", "1.0.0");
        Map<String, String> signed = new TreeMap<>(Map.of("type", type, "version", "1.0.0", "productKey", productKey, "deviceName", deviceName));
        reply.put("signMethod", "MD5");
        reply.put("sign", md5(content(signed)));
        return reply;
    }

    private static String content(Map<String, String> params) throws Exception {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (b.length() > 0) b.append('&');
            b.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return b.toString();
    }

    private static String md5(String s) throws Exception {
        return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hmac(String s) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("YOUR_HMAC_SECRET".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return hex(mac.doFinal(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02X", x));
        return b.toString();
    }

    @Override
    public void close() {
        socket.close();
    }
}
