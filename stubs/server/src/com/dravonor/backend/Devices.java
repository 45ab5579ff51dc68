// The app's backend stand-in: devices of products.json, binding, control and state, gateways and their sub-devices (DeviceApi, GatewayApi, device parts of HouseApi).
package com.dravonor.backend;

import com.dravonor.backend.BackendServer.Call;
import com.dravonor.backend.Model.Device;
import com.dravonor.backend.Model.House;
import com.dravonor.backend.Model.Room;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.dravonor.backend.Model.err;

public class Devices {
    /** How long after /gateway/notify a gateway reports each requested sub-device it found. */
    public static long pairingDelayMs = 300;
    /** The sub-devices (productIds) a gateway finds when pairing is opened without a product list (type 0 or no data). */
    public static List<String> nearbySubDevices = new ArrayList<>(List.of("pk_switch_2g"));
    private final BackendServer s;
    private final Model m;
    private static final Map<String, String[]> tokens = new HashMap<>();
    private final Map<String, Boolean> pairing = new HashMap<>();

    Devices(BackendServer s) {
        this.s = s;
        this.m = s.model;
        s.route("/house/devices", true, c -> {
            House h = m.house(c);
            List<Object> out = new ArrayList<>();
            for (Device d : c.str("roomId") == null || c.num("roomId") == 0 ? h.devices : Rooms.inRoom(h, c.num("roomId"))) out.add(bean(m, h, d));
            return out;
        });
        s.route("/house/devices/byTCA", true, c -> {
            House h = m.house(c);
            return byTca(m, h, c.str("roomId") == null || c.num("roomId") == 0 ? h.devices : Rooms.inRoom(h, c.num("roomId")), c.str("tcaType"));
        });
        s.route("/house/device/sort", true, c -> {
            House h = m.manage(c);
            Model.reorder(h.devices, c.need("virtualIds"), id -> m.device(h, id));
            return null;
        });
        s.route("/device/update", true, c -> {
            House h = m.manage(c);
            Device d = m.device(h, c.need("virtualId"));
            Map<String, Object> data = new LinkedHashMap<>();
            if (c.str("nickname") != null) {
                if (c.str("nickname").trim().isEmpty() || c.str("nickname").length() > 20) throw err("10000", "invalid nickname");
                data.put("nickname", d.nickname = c.str("nickname"));
            }
            if (c.str("deviceIcon") != null) data.put("deviceIcon", d.deviceIcon = c.str("deviceIcon"));
            m.event(h, "MODIFY_DEVICE", d.virtualId, data);
            return null;
        });
        s.route("/devices/delete", true, c -> {
            House h = m.manage(c);
            for (String id : Model.strings(c.need("devices"))) remove(h, m.device(h, id));
            return null;
        });
        s.route("/device/deep/delete", true, c -> {
            House h = m.manage(c);
            remove(h, m.device(h, c.need("virtualId")));
            return null;
        });
        s.route("/virtual/device/add", true, c -> bind(s, m.manage(c), c.need("productId"), null, 0).virtualId);
        s.route("/house/device/bind", true, c -> {
            House h = m.manage(c);
            Device old = bound(c.need("productId"), c.need("deviceName"));
            if (old != null && old.houseId != h.houseId) throw err("23008", "the device is bound to another house");
            return bean(m, h, old != null ? old : bind(s, h, c.need("productId"), c.need("deviceName"), 0));
        });
        s.route("/house/qr_code/bind", true, c -> {
            House h = m.manage(c);
            String[] t = tokens.get(c.need("deviceToken"));
            if (t == null) throw err("23001", "unknown device token");
            Device old = bound(t[0], t[1]);
            if (old != null && old.houseId != h.houseId) throw err("23008", "the device is bound to another house");
            if (old == null) bind(s, h, t[0], t[1], 0);
            return null;
        });
        s.route("/category/tree", true, c -> categories());
        s.route("/device/function/list/byTCA/v3", true, c -> {
            Device d = m.anyDevice(c.need("virtualId"));
            if (d == null) throw err("23003", "device does not exist");
            Model.member(m.house(d.houseId), c.user.userId);
            return functions(d, c.str("tcaType"));
        });
        s.route("/multi-control/device/list", true, c -> {
            House h = m.house(c);
            List<Object> out = new ArrayList<>();
            for (Device d : h.devices) {
                if (d.virtualId.equals(c.str("virtualId")) || d.product.get("nodeType").getAsInt() == 1) continue;
                if (c.str("categoryId") != null && !c.str("categoryId").isEmpty() && !c.str("categoryId").equals(d.product.get("categoryId").getAsString())) continue;
                if (c.str("roomId") != null && !c.str("roomId").isEmpty() && !c.str("roomId").equals("0") && Integer.parseInt(c.str("roomId")) != d.roomId) continue;
                Map<String, Object> b = bean(m, h, d);
                List<Object> eps = new ArrayList<>();
                for (JsonElement e : d.product.getAsJsonArray("endpoints")) {
                    JsonObject ep = e.getAsJsonObject();
                    List<String> clusters = new ArrayList<>();
                    for (JsonElement cl : ep.getAsJsonArray("clusters")) clusters.add(cl.getAsJsonObject().get("key").getAsString());
                    eps.add(Map.of("endpointKey", ep.get("key").getAsString(), "endpointName", ep.get("name").getAsString(),
                            "deviceType", d.product.get("categoryId").getAsString(), "clusters", clusters));
                }
                b.put("endpoints", eps);
                b.put("available", d.online);
                out.add(b);
            }
            return out;
        });
        s.route("/device/control/v2", true, this::control);
        // gateways
        s.route("/gateway/get", true, c -> gateway(c.need("productId"), c.need("deviceName"), null));
        s.route("/device/token", true, this::token);
        s.route("/gateway/sub_devices/get", true, c -> {
            House h = m.house(c);
            m.device(h, c.need("gwVirtualId"));
            List<Object> out = new ArrayList<>();
            for (Device d : h.devices) if (c.str("gwVirtualId").equals(d.gwVirtualId)) out.add(bean(m, h, d));
            return out;
        });
        s.route("/gateway/notify", true, this::notifyGateway);
        s.route("/gateway/cancel_notify", true, c -> {
            pairing.remove(c.need("gwVirtualId"));
            Device gw = m.anyDevice(c.str("gwVirtualId"));
            if (gw != null) gw.state.put("ep0/basic/permitJoin", 0);
            return null;
        });
    }

    static JsonObject product(BackendServer s, String productId) {
        for (JsonElement e : s.products) if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) return e.getAsJsonObject();
        throw err("22000", "product not found");
    }

    static String icon(BackendServer s, JsonObject p) {
        return s.files.image("product/" + p.get("productId").getAsString(), Integer.parseInt(p.get("color").getAsString(), 16));
    }

    private Device bound(String productId, String deviceName) {
        for (House h : m.houses.values()) for (Device d : h.devices) if (productId.equals(d.productId) && deviceName.equals(d.deviceName)) return d;
        return null;
    }

    /** Binds a new device into a house (room 0 = none), with its attributes at their defaults; publishes ADD_DEVICE. */
    static Device bind(BackendServer s, House h, String productId, String deviceName, int roomId) {
        Model m = s.model;
        Device d = new Device();
        d.product = product(s, productId);
        d.productId = productId;
        d.virtualId = "vd" + (100000 + m.nextDevice++);
        d.deviceName = deviceName != null ? deviceName : UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        d.nickname = d.product.get("productName").getAsString();
        d.deviceIcon = icon(s, d.product);
        d.houseId = h.houseId;
        if (roomId != 0) d.roomId = m.room(h, roomId).roomId;
        d.roomSort = Rooms.inRoom(h, d.roomId).size();
        forEach(d.product, "attributes", (ep, cl, a) -> {
            JsonObject def = a.getAsJsonObject("definition");
            double v = def.has("defaultValue") ? def.get("defaultValue").getAsDouble() : 0;
            d.state.put(ep + "/" + cl + "/" + a.get("key").getAsString(), def.get("type").getAsString().equals("float") ? (Number) v : (Number) (int) v);
        });
        h.devices.add(d);
        m.event(h, "ADD_DEVICE", d.virtualId, bean(m, h, d));
        m.message(h, "family", "添加设备", "添加了设备" + d.nickname, d, null);
        return d;
    }

    private void remove(House h, Device d) {
        remove(s, h, d);
    }

    static void remove(BackendServer s, House h, Device d) {
        Model m = s.model;
        for (Device sub : new ArrayList<>(h.devices)) if (d.virtualId.equals(sub.gwVirtualId)) remove(s, h, sub);
        h.devices.remove(d);
        m.event(h, "DEL_DEVICE", d.virtualId, Map.of("virtualId", d.virtualId));
        m.message(h, "family", "删除设备", "删除了设备" + d.nickname, d, null);
    }

    interface Visitor {
        void visit(String endpoint, String cluster, JsonObject item);
    }

    /** Visits the product's items of one kind (attributes, commands, reports) with their endpoint and cluster keys. */
    static void forEach(JsonObject product, String kind, Visitor v) {
        for (JsonElement e : product.getAsJsonArray("endpoints")) {
            JsonObject ep = e.getAsJsonObject();
            for (JsonElement c : ep.getAsJsonArray("clusters")) {
                JsonObject cl = c.getAsJsonObject();
                if (cl.has(kind)) for (JsonElement a : cl.getAsJsonArray(kind)) v.visit(ep.get("key").getAsString(), cl.get("key").getAsString(), a.getAsJsonObject());
            }
        }
    }

    static String endpointName(JsonObject product, String endpoint) {
        for (JsonElement e : product.getAsJsonArray("endpoints")) if (e.getAsJsonObject().get("key").getAsString().equals(endpoint)) return e.getAsJsonObject().get("name").getAsString();
        return endpoint;
    }

    static List<Object> shortcuts(BackendServer s, Device d) {
        List<Object> out = new ArrayList<>();
        forEach(d.product, "attributes", (ep, cl, a) -> {
            if (!a.has("shortcut")) return;
            Map<String, Object> sc = new LinkedHashMap<>();
            sc.put("attributeKey", a.get("key").getAsString());
            sc.put("attributeValue", d.state.get(ep + "/" + cl + "/" + a.get("key").getAsString()).intValue());
            sc.put("clusterKey", cl);
            sc.put("endpointKey", ep);
            sc.put("endpointName", endpointName(d.product, ep));
            sc.put("endpointIcon", d.deviceIcon);
            out.add(sc);
        });
        return out;
    }

    /** The app's DeviceBean. */
    static Map<String, Object> bean(Model m, House h, Device d) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("categoryId", d.product.get("categoryId").getAsString());
        b.put("deviceIcon", d.deviceIcon);
        b.put("deviceName", d.deviceName);
        List<String> eps = new ArrayList<>();
        for (JsonElement e : d.product.getAsJsonArray("endpoints")) eps.add(e.getAsJsonObject().get("key").getAsString());
        b.put("endpoints", eps);
        b.put("firmwareVersion", "1.0.0");
        b.put("houseId", h.houseId);
        b.put("ipAddress", d.ip);
        b.put("nickname", d.nickname);
        b.put("nodeType", d.product.get("nodeType").getAsInt());
        b.put("online", d.online);
        b.put("productId", d.productId);
        b.put("roomId", d.roomId);
        String roomName = null;
        for (Room r : h.rooms) if (r.roomId == d.roomId) roomName = r.roomName;
        b.put("roomName", roomName);
        b.put("timeZone", "Asia/Shanghai");
        b.put("virtualId", d.virtualId);
        b.put("shortcutControls", shortcuts(m.server, d));
        b.put("state", d.state);
        Map<String, Object> rn = Panels.version(m.server, d.productId);
        if (rn != null) b.put("androidRnVersion", rn);
        return b;
    }

    /** The devices that have functions usable as a trigger ("trigger") or an action ("action"). */
    static List<Object> byTca(Model m, House h, List<Device> list, String tcaType) {
        List<Object> out = new ArrayList<>();
        for (Device d : list) if (tcaType == null || !functions(d, tcaType).isEmpty()) out.add(bean(m, h, d));
        return out;
    }

    /** EndpointInfo list of a device: triggers use attributes and reports, actions use writable attributes and commands. */
    static List<Object> functions(Device d, String tcaType) {
        boolean trigger = !"action".equals(tcaType);
        Map<String, List<Object>> byEp = new LinkedHashMap<>();
        for (String kind : new String[]{"attributes", "commands", "reports"}) {
            if (trigger ? kind.equals("commands") : kind.equals("reports")) continue;
            forEach(d.product, kind, (ep, cl, a) -> {
                boolean writable = a.has("writable") || kind.equals("commands");
                if (!trigger && !writable) return;
                String type = kind.substring(0, kind.length() - 1);
                Map<String, Object> spec = new LinkedHashMap<>();
                spec.put("identifier", a.get("key").getAsString());
                spec.put("name", a.get("name").getAsString());
                spec.put("paramsType", type);
                if (a.has("definition")) spec.put("definition", a.get("definition"));
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("functionName", cl + "_" + a.get("name").getAsString());
                f.put("functionKey", ep + "_" + cl + "_" + a.get("key").getAsString());
                f.put("functionType", type);
                f.put("deviceType", d.product.get("categoryId").getAsString());
                f.put("params", kind.equals("commands") ? List.of() : List.of(spec)); // the catalogue's commands take no inputs
                f.put("readable", !kind.equals("commands"));
                f.put("writable", writable);
                byEp.computeIfAbsent(ep, k -> new ArrayList<>()).add(f);
            });
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byEp.entrySet()) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("endpointKey", e.getKey());
            info.put("endpointName", endpointName(d.product, e.getKey()));
            info.put("deviceType", d.product.get("categoryId").getAsString());
            info.put("productId", d.productId);
            info.put("functions", e.getValue());
            out.add(info);
        }
        return out;
    }

    private Object categories() {
        Map<String, Map<String, Object>> cats = new LinkedHashMap<>();
        for (JsonElement e : s.products) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> cat = cats.computeIfAbsent(p.get("categoryId").getAsString(), k -> {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("categoryId", k);
                x.put("categoryName", p.get("categoryName").getAsString());
                x.put("parentId", "0");
                x.put("products", new ArrayList<>());
                Map<String, Object> section = new LinkedHashMap<>(x);
                section.put("parentId", k);
                section.put("products", new ArrayList<>());
                section.put("children", new ArrayList<>());
                x.put("children", new ArrayList<>(List.of(section)));
                return x;
            });
            Map<String, Object> b = new LinkedHashMap<>();
            for (String k : new String[]{"productId", "productName", "categoryId", "netType", "protocolType"}) b.put(k, p.get(k).getAsString());
            b.put("nodeType", p.get("nodeType").getAsInt());
            b.put("productIconUrl", icon(s, p));
            b.put("dataFormat", 1);
            b.put("thirdParty", "0");
            ((List<Object>) ((Map<String, Object>) ((List<Object>) cat.get("children")).get(0)).get("products")).add(b);
        }
        return new ArrayList<>(cats.values());
    }

    /** Sets one attribute; checks it exists, is writable (unless the device reports it) and fits its definition. */
    static boolean set(Device d, String ep, String cl, String key, Number value, boolean byDevice) {
        JsonObject[] found = new JsonObject[1];
        forEach(d.product, "attributes", (e, c, a) -> {
            if (e.equals(ep) && c.equals(cl) && a.get("key").getAsString().equals(key)) found[0] = a;
        });
        if (found[0] == null || !byDevice && !found[0].has("writable")) throw err("23005", "no such writable attribute " + ep + "/" + cl + "/" + key);
        JsonObject def = found[0].getAsJsonObject("definition");
        String type = def.get("type").getAsString();
        double v = value.doubleValue();
        boolean ok = type.equals("bool") ? v == 0 || v == 1 : !def.has("min") || v >= def.get("min").getAsDouble() && v <= def.get("max").getAsDouble();
        if (type.equals("enum")) {
            ok = false;
            for (JsonElement o : def.getAsJsonArray("enumValues")) ok |= o.getAsJsonObject().get("key").getAsInt() == v;
        }
        if (!ok) throw err("23005", "value out of range for " + key);
        Number old = d.state.put(ep + "/" + cl + "/" + key, type.equals("float") ? (Number) v : (Number) (int) v);
        return old == null || old.doubleValue() != v;
    }

    private Object control(Call c) {
        House h = m.house(c);
        Device d = m.device(h, c.need("virtualId"));
        if (!d.online) throw err("23002", "device offline");
        List<String[]> changed = new ArrayList<>();
        for (JsonElement e : Model.array(c.need("attributes"))) {
            JsonObject a = e.getAsJsonObject();
            String ep = a.get("endpointKey").getAsString(), cl = a.get("clusterKey").getAsString();
            if ("command".equals(c.str("type"))) {
                String key = a.get("commandKey").getAsString();
                if (!key.equals("toggle")) throw err("23005", "unknown command " + key);
                Number now = d.state.get(ep + "/" + cl + "/onOff");
                if (now == null) throw err("23005", "no onOff on " + ep);
                set(d, ep, cl, "onOff", 1 - now.intValue(), false);
                changed.add(new String[]{ep, cl, "onOff"});
            } else if (set(d, ep, cl, a.get("attributeKey").getAsString(), a.get("attributeValue").getAsNumber(), false)) {
                changed.add(new String[]{ep, cl, a.get("attributeKey").getAsString()});
            }
        }
        changed(s, h, d, changed, null);
        return null;
    }

    /** After a state change: DEVICE_ATTRIBUTE (the device's shortcut controls) and the automations it triggers. */
    static void changed(BackendServer s, House h, Device d, List<String[]> changed, String report) {
        if (changed.isEmpty() && report == null) return;
        s.model.event(h, "DEVICE_ATTRIBUTE", d.virtualId, shortcuts(s, d));
        Scenes.fire(s, h, d, changed, report);
    }

    /** A report from the device itself (test hook): an attribute value, an alarm report (value null) or going on/offline. */
    static void report(BackendServer s, Device d, String key, Number value, Boolean online) {
        House h = s.model.house(d.houseId);
        if (online != null && online != d.online) {
            d.online = online;
            s.model.event(h, "MODIFY_DEVICE", d.virtualId, Map.of("online", online));
            if (!online) s.model.message(h, "alarm", "设备离线", d.nickname + "已离线", d, null);
        }
        if (key == null) return;
        String[] k = key.split("/");
        if (value != null) {
            List<String[]> changed = new ArrayList<>();
            if (set(d, k[0], k[1], k[2], value, true)) changed.add(k);
            changed(s, h, d, changed, null);
            return;
        }
        String[] name = new String[1];
        forEach(d.product, "reports", (ep, cl, r) -> {
            if ((ep + "/" + cl + "/" + r.get("key").getAsString()).equals(key)) name[0] = r.get("name").getAsString();
        });
        if (name[0] == null) throw err("23005", "no such report " + key);
        s.model.message(h, "alarm", name[0], d.nickname + ": " + name[0], d, null);
        changed(s, h, d, new ArrayList<>(), key);
    }

    /** A found device as the app's GatewayBean (token = a pairing token, or null). */
    private Map<String, Object> gateway(String productId, String deviceName, String token) {
        JsonObject p = product(s, productId);
        Device d = bound(productId, deviceName);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("deviceIcon", d != null ? d.deviceIcon : icon(s, p));
        g.put("deviceName", deviceName);
        g.put("deviceToken", token);
        g.put("nickname", d != null ? d.nickname : p.get("productName").getAsString());
        g.put("productId", productId);
        g.put("gwVirtualId", d == null ? null : d.virtualId);
        g.put("online", d == null || d.online);
        g.put("http", s.baseUrl());
        g.put("mqtt", "");
        g.put("ip", d == null ? null : d.ip);
        g.put("nodeType", p.get("nodeType").getAsInt());
        return g;
    }

    /** A pairing token for a device found on the LAN; 24012 (with the device) when another house has it, 24014 when this house already has it. */
    private Object token(Call c) {
        House h = m.manage(c);
        String pk = c.need("productId"), name = c.need("deviceName");
        Device d = bound(pk, name);
        if (d != null && d.houseId == h.houseId) throw new BackendServer.ApiError("24014", "the device is already in this house");
        if (d != null && !Boolean.parseBoolean(c.str("reset"))) throw new BackendServer.ApiError("24012", "unbind the device first", gateway(pk, name, null));
        if (d != null) remove(m.house(d.houseId), d);
        return gateway(pk, name, deviceToken(pk, name));
    }

    /** A device's pairing token (also what its QR code carries, for tests). */
    public static synchronized String deviceToken(String productId, String deviceName) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new String[]{productId, deviceName});
        return t;
    }

    /** Opens the gateway for pairing: after pairingDelayMs it finds one sub-device of each requested product (data; none given = nearbySubDevices), binds it and reports it on gateway/subDev/<gw>. */
    private Object notifyGateway(Call c) {
        House h = m.manage(c);
        Device gw = m.device(h, c.need("gwVirtualId"));
        if (!gw.online) throw err("23002", "device offline");
        pairing.put(gw.virtualId, true);
        gw.state.put("ep0/basic/permitJoin", 1);
        List<String> wanted = Model.strings(c.str("data"));
        for (String pk : wanted.isEmpty() ? new ArrayList<>(nearbySubDevices) : wanted) {
            product(s, pk);
            m.later(pairingDelayMs, () -> {
                if (pairing.get(gw.virtualId) == null || !h.devices.contains(gw)) return;
                Device d = bind(s, h, pk, null, 0);
                d.gwVirtualId = gw.virtualId;
                s.publish("gateway/subDev/" + gw.virtualId, "ADD_SUB_DEVICE", bean(m, h, d), d.virtualId);
            });
        }
        return true;
    }
}
