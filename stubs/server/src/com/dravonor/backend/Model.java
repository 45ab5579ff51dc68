// The app's backend stand-in: the shared in-memory model (houses, members, rooms, devices, scenes, messages) and its house events.
package com.dravonor.backend;

import com.dravonor.backend.BackendServer.ApiError;
import com.dravonor.backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class Model {
    /** Member roles as the app reads them: 0 owner, 1 administrator, 2 ordinary member. */
    public static final int OWNER = 0, ADMIN = 1, MEMBER = 2, MAX_ROOMS = 20, MAX_HOUSES = 20;
    static final String NO_PERMISSION = "10004";

    static class Member {
        int userId, role, joinType;
        String nickname, mobile, qrCode;
        boolean status;
        long expireAt;
    }

    static class Room {
        int roomId;
        String roomName;
    }

    static class Device {
        String virtualId, productId, deviceName, nickname, deviceIcon, gwVirtualId, ip = "192.168.1.20", token;
        int houseId, roomId;
        long roomSort;
        boolean online = true;
        JsonObject product;
        final Map<String, Number> state = new LinkedHashMap<>();
    }

    static class Scene {
        int id, houseId;
        String type, name, icon, triggerLimit;
        boolean enable = true, showInHome;
        JsonArray triggers = new JsonArray(), tasks = new JsonArray();
        JsonElement effectiveTime;
    }

    static class Message {
        int messageId, userId;
        String kind, title, content, virtualId, deviceImg, operation, nickName;
        long time;
        boolean read;
    }

    static class House {
        int houseId;
        String houseName, authCode, build, unit;
        JsonObject address;
        final List<Member> members = new ArrayList<>();
        final List<Room> rooms = new ArrayList<>();
        final List<Device> devices = new ArrayList<>();
        final List<Scene> scenes = new ArrayList<>();
        final List<Map<String, Object>> logs = new ArrayList<>();
    }

    final BackendServer server;
    final Map<Integer, House> houses = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<Integer, JsonObject> configs = new LinkedHashMap<>();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-timer");
        t.setDaemon(true);
        return t;
    });
    int nextHouse = 1001, nextRoom = 1, nextScene = 1, nextMessage = 1, nextDevice = 1, nextLog = 1;

    Model(BackendServer server) {
        this.server = server;
    }

    /** Runs r after ms under the backend's lock. */
    void later(long ms, Runnable r) {
        timer.schedule(() -> {
            synchronized (server.accounts) {
                try {
                    r.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, ms, TimeUnit.MILLISECONDS);
    }

    static ApiError err(String code, String message) {
        return new ApiError(code, message);
    }

    static JsonArray array(String json) {
        if (json == null || json.trim().isEmpty()) return new JsonArray();
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(String json) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array(json)) out.add(e.getAsString());
        return out;
    }

    /** Puts the items the JSON id array names first, in its order; the others follow in theirs. */
    static <T> void reorder(List<T> list, String idsJson, Function<String, T> lookup) {
        List<T> sorted = new ArrayList<>();
        for (String id : strings(idsJson)) sorted.add(lookup.apply(id));
        for (T x : list) if (!sorted.contains(x)) sorted.add(x);
        list.clear();
        list.addAll(sorted);
    }

    House house(int houseId) {
        House h = houses.get(houseId);
        if (h == null) throw err("25000", "house does not exist");
        return h;
    }

    /** The house named by the body's houseId, which the caller must have joined. */
    House house(Call c) {
        House h = house(Integer.parseInt(c.need("houseId")));
        member(h, c.user.userId);
        return h;
    }

    /** Like house(c), but the caller must be owner or admin. */
    House manage(Call c) {
        House h = house(c);
        if (member(h, c.user.userId).role > ADMIN) throw err(NO_PERMISSION, "ordinary members cannot operate");
        return h;
    }

    static Member find(House h, int userId) {
        for (Member m : h.members) if (m.userId == userId && userId != 0) return m;
        return null;
    }

    static Member member(House h, int userId) {
        Member m = find(h, userId);
        if (m == null || !m.status) throw err(NO_PERMISSION, "not a member of this house");
        return m;
    }

    Room room(House h, int roomId) {
        for (Room r : h.rooms) if (r.roomId == roomId) return r;
        throw err("25000", "room does not exist");
    }

    Device device(House h, String virtualId) {
        for (Device d : h.devices) if (d.virtualId.equals(virtualId)) return d;
        throw err("23003", "device does not exist");
    }

    Device anyDevice(String virtualId) {
        for (House h : houses.values()) for (Device d : h.devices) if (d.virtualId.equals(virtualId)) return d;
        return null;
    }

    /** The app's House bean for a member. */
    Map<String, Object> houseBean(House h, Member m) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("houseId", h.houseId);
        r.put("houseName", h.houseName);
        r.put("role", m == null ? MEMBER : m.role);
        r.put("status", m != null && m.status);
        r.put("address", h.address);
        return r;
    }

    static Map<String, Object> room(House h, Room r) {
        int n = 0;
        for (Device d : h.devices) if (d.roomId == r.roomId) n++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomId", r.roomId);
        m.put("roomName", r.roomName);
        m.put("deviceCount", n);
        return m;
    }

    /** Publishes {"id","type","version","data"[,"virtualId"]} to user_app/house/<houseId>. */
    void event(House h, String type, String virtualId, Object data) {
        server.publish("user_app/house/" + h.houseId, type, data, virtualId);
    }

    /** Stores a message of kind alarm/family/notify for each joined member who wants that kind. */
    void message(House h, String kind, String title, String content, Device d, String operator) {
        for (Member m : h.members) {
            if (!m.status || !Messages.wants(this, m.userId, kind)) continue;
            Message msg = new Message();
            msg.messageId = nextMessage++;
            msg.userId = m.userId;
            msg.kind = kind;
            msg.title = title;
            msg.content = content;
            msg.operation = title;
            msg.nickName = operator;
            msg.time = System.currentTimeMillis();
            if (d != null) {
                msg.virtualId = d.virtualId;
                msg.deviceImg = d.deviceIcon;
            }
            messages.add(msg);
            if (!Messages.quiet(this, m.userId, msg.virtualId)) System.out.println("[backend] push to user " + m.userId + ": " + title + " " + content);
        }
    }
}
