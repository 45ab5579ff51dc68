// The app's backend stand-in: one-click scenes and automations (device/timing/weather triggers, device/delay/scene/automation/notice tasks) with their execution log (SceneApi).
package com.dravonor.backend;

import com.dravonor.backend.BackendServer.Call;
import com.dravonor.backend.Model.Device;
import com.dravonor.backend.Model.House;
import com.dravonor.backend.Model.Room;
import com.dravonor.backend.Model.Scene;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.dravonor.backend.Model.err;

public class Scenes {
    /** Scales DELAY tasks (1 = real time). */
    public static double delayScale = 1.0;
    static final int[] ICON_COLORS = {0xff8a65, 0x4db6ac, 0x9575cd, 0xf06292, 0x64b5f6, 0xaed581};
    private final BackendServer s;
    private final Model m;
    private final Map<Integer, String> lastTimed = new HashMap<>();

    Scenes(BackendServer s) {
        this.s = s;
        this.m = s.model;
        s.route("/intelligentize/list", true, c -> {
            House h = m.house(c);
            List<Object> out = new ArrayList<>();
            for (Scene x : h.scenes) {
                if (c.str("type") != null && !x.type.equalsIgnoreCase(c.str("type"))) continue;
                if (c.str("showInHome") != null && x.showInHome != Boolean.parseBoolean(c.str("showInHome"))) continue;
                out.add(item(h, x));
            }
            return out;
        });
        s.route("/intelligentize/add/v2", true, c -> {
            House h = m.house(c);
            Scene x = new Scene();
            x.id = m.nextScene++;
            x.houseId = h.houseId;
            x.type = c.need("type").toLowerCase();
            fill(h, x, c);
            if (c.str("enable") != null) x.enable = Boolean.parseBoolean(c.str("enable")) || "1".equals(c.str("enable"));
            h.scenes.add(x);
            m.event(h, auto(x) ? "ADD_AUTOMATE" : "ADD_SCENE", null, item(h, x));
            return x.id;
        });
        s.route("/intelligentize/update", true, c -> {
            House h = m.house(c);
            Scene x = scene(h, c.num("id"));
            fill(h, x, c);
            m.event(h, auto(x) ? "MODIFY_AUTOMATE" : "MODIFY_SCENE", null, item(h, x));
            return null;
        });
        s.route("/intelligentize/detail", true, c -> {
            House h = m.house(c);
            return detail(h, scene(h, c.num("id")));
        });
        s.route("/intelligentize/delete", true, c -> {
            House h = m.house(c);
            Scene x = scene(h, c.num("id"));
            h.scenes.remove(x);
            m.event(h, auto(x) ? "DEL_AUTOMATE" : "DEL_SCENE", null, Map.of(auto(x) ? "automationId" : "sceneId", String.valueOf(x.id)));
            return null;
        });
        s.route("/intelligentize/enable", true, c -> {
            House h = m.house(c);
            Scene x = scene(h, c.num("id"));
            x.enable = Boolean.parseBoolean(c.need("enable"));
            m.event(h, auto(x) ? "MODIFY_AUTOMATE" : "MODIFY_SCENE", null, item(h, x));
            return null;
        });
        s.route("/intelligentize/run", true, c -> {
            House h = m.house(c);
            Scene x = scene(h, c.num("id"));
            if (auto(x)) throw err("10000", "automations run on their triggers");
            run(h, x, 0);
            return null;
        });
        s.route("/intelligentize/sort", true, c -> {
            House h = m.house(c);
            Model.reorder(h.scenes, c.need("ids"), id -> scene(h, (int) Double.parseDouble(id)));
            return null;
        });
        s.route("/intelligentize/icon/list", true, c -> {
            List<String> out = new ArrayList<>();
            for (int i = 0; i < ICON_COLORS.length; i++) out.add(s.files.image("scene/" + ("automation".equalsIgnoreCase(c.str("type")) ? "a" : "s") + i, ICON_COLORS[i]));
            return out;
        });
        s.route("/log/scene-execute/page", true, c -> {
            House h = m.house(c);
            // pages count from 0 here (SceneLogFrag), newest first
            int no = c.str("pageNo") == null ? 0 : Math.max(0, c.num("pageNo")), size = c.str("pageSize") == null ? 20 : Math.max(1, c.num("pageSize"));
            List<Object> out = new ArrayList<>();
            for (int i = h.logs.size() - 1 - no * size; i >= 0 && out.size() < size; i--) out.add(h.logs.get(i));
            return out;
        });
        m.timer.scheduleAtFixedRate(() -> {
            synchronized (s.accounts) {
                try {
                    tick(LocalDateTime.now());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, 5, 20, TimeUnit.SECONDS);
    }

    static boolean auto(Scene x) {
        return "automation".equalsIgnoreCase(x.type);
    }

    private Scene scene(House h, int id) {
        for (Scene x : h.scenes) if (x.id == id) return x;
        throw err("26025", "scene not found");
    }

    private void fill(House h, Scene x, Call c) {
        String name = c.str("name");
        if (name != null) {
            if (name.trim().isEmpty()) throw err("10000", "name is empty");
            for (Scene o : h.scenes) if (o != x && o.type.equals(x.type) && o.name.equals(name)) throw err(auto(x) ? "27000" : "26000", "name already used");
            x.name = name;
        }
        if (x.name == null) throw err("10000", "missing parameter name");
        if (c.str("icon") != null) x.icon = c.str("icon");
        if (c.str("triggerLimit") != null) x.triggerLimit = c.str("triggerLimit");
        if (c.str("showInHome") != null) x.showInHome = Boolean.parseBoolean(c.str("showInHome"));
        if (c.str("triggersJson") != null) x.triggers = Model.array(c.str("triggersJson"));
        if (c.str("tasksJson") != null) {
            JsonArray tasks = Model.array(c.str("tasksJson"));
            if (tasks.size() == 0) throw err("26001", "no task");
            String prev = "";
            for (JsonElement t : tasks) {
                String type = String.valueOf(str(t.getAsJsonObject(), "type")).toUpperCase(); // the app sends TaskType names (delay, scene...)
                if ("DELAY".equals(type) && "DELAY".equals(prev)) throw err("27044", "two delays in a row");
                prev = type;
            }
            x.tasks = tasks;
        }
        if (auto(x) && x.triggers.size() == 0) throw err("26001", "an automation needs a trigger");
        String eff = c.str("effectiveTime");
        if (eff != null) x.effectiveTime = eff.equals("null") || eff.isEmpty() ? null : JsonParser.parseString(eff);
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private Device device(House h, JsonObject data) {
        String vid = str(data, "virtualId");
        if (vid == null) return null;
        for (Device d : h.devices) if (d.virtualId.equals(vid)) return d;
        return null;
    }

    private Scene byRef(House h, JsonObject data, String idKey, String type) {
        String id = str(data, idKey), name = str(data, "sceneName");
        for (Scene x : h.scenes) {
            if (!x.type.equalsIgnoreCase(type)) continue;
            if (id != null && !id.isEmpty() ? id.equals(String.valueOf(x.id)) : x.name.equals(name)) return x;
        }
        return null;
    }

    private static String roomName(House h, Device d) {
        for (Room r : h.rooms) if (r.roomId == d.roomId) return r.roomName;
        return null;
    }

    /** The app's SmartItem. */
    private Map<String, Object> item(House h, Scene x) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", x.id);
        r.put("name", x.name);
        r.put("icon", x.icon);
        r.put("type", x.type);
        List<String> triggers = new ArrayList<>(), tasks = new ArrayList<>();
        List<Object> triggerIcons = new ArrayList<>(), taskIcons = new ArrayList<>();
        for (JsonElement e : x.triggers) {
            JsonObject t = e.getAsJsonObject();
            triggers.add(str(t, "triggerDescription"));
            String type = String.valueOf(str(t, "triggerType"));
            Device d = device(h, obj(t, "triggerData"));
            triggerIcons.add(icon(type.startsWith("device") ? "DEVICE" : type.toUpperCase(), d));
        }
        boolean executable = x.tasks.size() > 0;
        for (JsonElement e : x.tasks) {
            JsonObject t = e.getAsJsonObject();
            tasks.add(str(t, "description"));
            String type = String.valueOf(str(t, "type")).toUpperCase();
            Device d = device(h, obj(t, "data"));
            executable &= d != null || obj(t, "data") == null || str(obj(t, "data"), "virtualId") == null;
            taskIcons.add(icon(obj(t, "data") != null && str(obj(t, "data"), "virtualId") != null ? "DEVICE" : type, d));
        }
        r.put("executable", !auto(x) && executable);
        r.put("enable", x.enable);
        r.put("showInHome", x.showInHome);
        r.put("taskNum", x.tasks.size());
        r.put("houseId", h.houseId);
        r.put("triggers", triggers);
        r.put("tasks", tasks);
        r.put("taskIcons", taskIcons);
        r.put("triggerIcons", triggerIcons);
        r.put("effectiveTime", x.effectiveTime == null ? null : x.effectiveTime.toString());
        return r;
    }

    private static Map<String, Object> icon(String type, Device d) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("type", type);
        i.put("iconUrl", d == null ? null : d.deviceIcon);
        return i;
    }

    /** The app's AutomationInfo: the stored triggers and tasks with the devices' current names, rooms and state. */
    private Map<String, Object> detail(House h, Scene x) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "houseId", "icon", "type", "taskNum", "enable", "showInHome"}) r.put(k, item(h, x).get(k));
        r.put("triggerLimit", x.triggerLimit);
        r.put("effectiveTime", x.effectiveTime);
        JsonArray triggers = x.triggers.deepCopy(), tasks = x.tasks.deepCopy();
        for (JsonElement e : triggers) {
            JsonObject data = obj(e.getAsJsonObject(), "triggerData");
            Device d = device(h, data);
            String[] w = data == null ? null : Weather.type(String.valueOf(str(data, "weatherType")));
            if (w != null) { // the app shows a weather row by the type's name and data type
                data.addProperty("weatherName", w[1]);
                data.addProperty("dataType", w[2]);
            }
            if (data != null && str(data, "virtualId") != null) {
                e.getAsJsonObject().addProperty("iconUrl", d == null ? null : d.deviceIcon);
                data.addProperty("deleted", d == null);
                data.addProperty("online", d != null && d.online);
                if (d != null) {
                    data.addProperty("nickName", d.nickname);
                    data.addProperty("roomName", roomName(h, d));
                }
            }
        }
        for (JsonElement e : tasks) {
            JsonObject data = obj(e.getAsJsonObject(), "data");
            if (data == null) continue;
            Device d = device(h, data);
            if (str(data, "virtualId") != null) {
                e.getAsJsonObject().addProperty("iconUrl", d == null ? null : d.deviceIcon);
                data.addProperty("deleted", d == null);
                data.addProperty("online", d != null && d.online);
                if (d != null) {
                    data.addProperty("nickName", d.nickname);
                    data.addProperty("deviceName", d.deviceName);
                    data.addProperty("productId", d.productId);
                    data.addProperty("roomId", d.roomId);
                    data.addProperty("roomName", roomName(h, d));
                    // an attribute task's name and definition, from the catalogue as the function list gives them
                    JsonObject at = obj(data, "attribute");
                    if (at != null) Devices.forEach(d.product, "attributes", (ep, cl, a) -> {
                        if (ep.equals(str(at, "endpointKey")) && cl.equals(str(at, "clusterKey")) && a.get("key").getAsString().equals(str(at, "attributeKey"))) {
                            at.addProperty("attributeName", a.get("name").getAsString());
                            at.add("definition", a.get("definition"));
                        }
                    });
                    JsonObject cmd = obj(data, "command"); // a command task's name, likewise
                    if (cmd != null) Devices.forEach(d.product, "commands", (ep, cl, c) -> {
                        if (ep.equals(str(cmd, "endpointKey")) && cl.equals(str(cmd, "clusterKey")) && c.get("key").getAsString().equals(str(cmd, "commandKey"))) {
                            cmd.addProperty("commandName", c.get("name").getAsString());
                        }
                    });
                }
            }
            String type = String.valueOf(str(e.getAsJsonObject(), "type")).toUpperCase();
            Scene ref = "SCENE".equals(type) ? byRef(h, data, "sceneId", "scene") : "AUTOMATION".equals(type) ? byRef(h, data, "automationId", "automation") : null;
            if (ref != null) {
                data.addProperty(auto(ref) ? "automationId" : "sceneId", ref.id);
                data.addProperty(auto(ref) ? "automationName" : "sceneName", ref.name);
            }
        }
        r.put("triggers", triggers);
        r.put("tasks", tasks);
        return r;
    }

    /** Runs a scene's (or a fired automation's) tasks in order, DELAY tasks waiting, and logs the outcome. */
    void run(House h, Scene x, int depth) {
        List<String> failed = new ArrayList<>();
        runFrom(h, x, 0, depth, failed);
    }

    private void runFrom(House h, Scene x, int from, int depth, List<String> failed) {
        for (int i = from; i < x.tasks.size(); i++) {
            JsonObject t = x.tasks.get(i).getAsJsonObject();
            JsonObject data = obj(t, "data");
            String type = String.valueOf(str(t, "type")).toUpperCase();
            if (type.equals("DELAY")) {
                String[] p = String.valueOf(str(data, "delayTime")).split(":");
                long ms = p.length == 3 ? (Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2])) * 1000 : 0;
                int next = i + 1;
                m.later((long) (ms * delayScale), () -> {
                    if (m.houses.get(h.houseId) == h && h.scenes.contains(x)) runFrom(h, x, next, depth, failed);
                });
                return;
            }
            try {
                task(h, x, type, data, depth);
            } catch (BackendServer.ApiError e) {
                failed.add((str(t, "description") == null ? type : str(t, "description")) + ": " + e.getMessage());
            }
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("id", String.valueOf(m.nextLog++));
        log.put("houseId", h.houseId);
        log.put("sceneId", x.id);
        log.put("sceneName", x.name);
        log.put("sceneIcon", x.icon);
        log.put("type", x.type);
        log.put("result", failed.isEmpty() ? "success" : "fail");
        log.put("resultDesc", failed.isEmpty() ? "执行成功" : String.join("; ", failed));
        log.put("actionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        h.logs.add(log);
    }

    private void task(House h, Scene x, String type, JsonObject data, int depth) {
        if (type.equals("NOTIFICATION")) {
            m.message(h, "notify", "智能通知", (auto(x) ? "自动化“" : "场景“") + x.name + "”已执行", null, null);
            return;
        }
        if (type.equals("SCENE") || type.equals("AUTOMATION")) {
            Scene ref = byRef(h, data, type.equals("SCENE") ? "sceneId" : "automationId", type.toLowerCase());
            if (ref == null) throw err("26025", "scene not found");
            if (type.equals("AUTOMATION")) {
                ref.enable = !"false".equals(str(data, "enable"));
                m.event(h, "MODIFY_AUTOMATE", null, item(h, ref));
            } else if (depth < 4) {
                run(h, ref, depth + 1);
            }
            return;
        }
        Device d = device(h, data);
        if (d == null) throw err("23003", "device does not exist");
        if (!d.online) throw err("23002", "device offline");
        List<String[]> changed = new ArrayList<>();
        JsonObject a = obj(data, "attribute"), cmd = obj(data, "command");
        if (a != null) {
            String ep = str(a, "endpointKey"), cl = str(a, "clusterKey"), key = str(a, "attributeKey");
            if (Devices.set(d, ep, cl, key, a.get("attributeValue").getAsNumber(), false)) changed.add(new String[]{ep, cl, key});
        } else if (cmd != null) {
            String ep = str(cmd, "endpointKey"), cl = str(cmd, "clusterKey");
            Number now = d.state.get(ep + "/" + cl + "/onOff");
            if (now == null || !"toggle".equals(str(cmd, "commandKey"))) throw err("23005", "unknown command");
            Devices.set(d, ep, cl, "onOff", 1 - now.intValue(), false);
            changed.add(new String[]{ep, cl, "onOff"});
        } else {
            throw err("26001", "task without attribute or command");
        }
        m.event(h, "DEVICE_ATTRIBUTE", d.virtualId, Devices.shortcuts(s, d));
        if (depth < 4) fire(s, h, d, changed, null, depth + 1);
    }

    static void fire(BackendServer s, House h, Device d, List<String[]> changed, String report) {
        fire(s, h, d, changed, report, 0);
    }

    private static Scenes of(BackendServer s) {
        return s.scenes;
    }

    /** Fires the enabled automations whose device triggers this change (an attribute or a report) meets. */
    static void fire(BackendServer s, House h, Device d, List<String[]> changed, String report, int depth) {
        Scenes me = of(s);
        for (Scene x : new ArrayList<>(h.scenes)) {
            if (!auto(x) || !x.enable || !me.effective(x, LocalDateTime.now())) continue;
            boolean hit = false, all = true;
            for (JsonElement e : x.triggers) {
                JsonObject t = e.getAsJsonObject(), data = obj(t, "triggerData");
                Device td = me.device(h, data);
                boolean met, touched = false;
                JsonObject a = obj(data, "attribute"), r = obj(data, "report");
                if (td != null && a != null) {
                    String key = str(a, "endpointKey") + "/" + str(a, "clusterKey") + "/" + str(a, "attributeKey");
                    Number v = td.state.get(key);
                    met = v != null && a.has("attributeValue") && compare(v.doubleValue(), str(a, "compare"), a.get("attributeValue").getAsDouble());
                    for (String[] k : changed) touched |= td == d && String.join("/", k).equals(key);
                } else if (td != null && r != null) {
                    met = touched = td == d && (str(r, "endpointKey") + "/" + str(r, "clusterKey") + "/" + str(r, "reportKey")).equals(report);
                } else {
                    met = false;
                    if (str(t, "triggerType") != null && str(t, "triggerType").startsWith("device")) all = false;
                    continue;
                }
                hit |= touched && met;
                all &= met;
            }
            if (hit && ("ALL".equalsIgnoreCase(x.triggerLimit) ? all : true)) me.run(h, x, depth);
        }
    }

    static boolean compare(double v, String op, double ref) {
        switch (op == null ? "==" : op) {
            case ">": return v > ref;
            case ">=": return v >= ref;
            case "<": return v < ref;
            case "<=": return v <= ref;
            case "!=": return v != ref;
            default: return v == ref;
        }
    }

    /** Whether now lies in the automation's effective time ("HH:mm-HH:mm", repeatDays 1 = Sunday .. 7 = Saturday). */
    boolean effective(Scene x, LocalDateTime now) {
        if (x.effectiveTime == null || !x.effectiveTime.isJsonObject()) return true;
        JsonObject e = x.effectiveTime.getAsJsonObject();
        String days = str(e, "repeatDays"), time = str(e, "time");
        int dow = now.getDayOfWeek().getValue() % 7 + 1;
        if (days != null && !days.isEmpty() && !("," + days + ",").contains("," + dow + ",")) return false;
        if (time == null || !time.matches("\\d{1,2}:\\d{2}-\\d{1,2}:\\d{2}")) return true;
        String[] p = time.split("-");
        int t = now.getHour() * 60 + now.getMinute(), from = minutes(p[0]), to = minutes(p[1]);
        return from <= to ? t >= from && t <= to : t >= from || t <= to;
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Timing triggers (cron "s m h dom mon dow", dow 1 = Sunday) and weather triggers, checked once a minute. */
    void tick(LocalDateTime now) {
        String minute = now.withSecond(0).withNano(0).toString();
        for (House h : new ArrayList<>(m.houses.values())) {
            for (Scene x : new ArrayList<>(h.scenes)) {
                if (!auto(x) || !x.enable || minute.equals(lastTimed.get(x.id)) || !effective(x, now)) continue;
                boolean hit = false, all = true;
                for (JsonElement e : x.triggers) {
                    JsonObject t = e.getAsJsonObject(), data = obj(t, "triggerData");
                    String type = String.valueOf(str(t, "triggerType"));
                    boolean met;
                    if (type.equals("timing")) met = cron(String.valueOf(str(data, "cron")), now);
                    else if (type.equals("weather")) met = weather(h, data, now);
                    else continue;
                    hit |= met;
                    all &= met;
                }
                if (hit && (!"ALL".equalsIgnoreCase(x.triggerLimit) || all)) {
                    lastTimed.put(x.id, minute);
                    run(h, x, 0);
                }
            }
        }
    }

    static boolean cron(String cron, LocalDateTime now) {
        String[] f = cron.trim().split("\\s+");
        if (f.length < 6) return false;
        int[] v = {now.getSecond(), now.getMinute(), now.getHour(), now.getDayOfMonth(), now.getMonthValue(), now.getDayOfWeek().getValue() % 7 + 1};
        for (int i = 1; i < 6; i++) {
            if (f[i].equals("*") || f[i].equals("?")) continue;
            boolean any = false;
            for (String part : f[i].split(",")) any |= part.matches("\\d+") && Integer.parseInt(part) == v[i];
            if (!any) return false;
        }
        return true;
    }

    private boolean weather(House h, JsonObject data, LocalDateTime now) {
        JsonObject a = h.address;
        String merger = a == null ? null : str(a, "mergerName");
        if (merger == null || merger.split(",").length < 2) return false;
        double[] w;
        try {
            w = Weather.now(merger.split(",")[1], now);
        } catch (BackendServer.ApiError e) {
            return false;
        }
        String type = String.valueOf(str(data, "weatherType")), value = str(data, "weatherValue");
        if (value == null) return false;
        switch (type) {
            case "temperature": return compare(w[0], str(data, "compare"), Double.parseDouble(value));
            case "humidity": return compare(w[1], str(data, "compare"), Double.parseDouble(value));
            case "weather": return Weather.SKIES[(int) w[3]].equals(value);
            case "quality": return value.equals(Weather.AIR[w[2] <= 50 ? 0 : w[2] <= 100 ? 1 : w[2] <= 150 ? 2 : w[2] <= 200 ? 3 : 4]);
            default: return false;
        }
    }
}
