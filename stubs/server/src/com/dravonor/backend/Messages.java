// The app's backend stand-in: alarm, family and notice messages (paging, read, delete) and each user's message settings with do-not-disturb periods (MessageApi).
package com.dravonor.backend;

import com.dravonor.backend.BackendServer.Call;
import com.dravonor.backend.Model.Message;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dravonor.backend.Model.err;

public class Messages {
    private static final String[] SWITCHES = {"alarmNeed", "marketingNotifyNeed", "messageFamilyNeed", "noDisturbingActive", "notifyNeed", "pushNeed", "systemNotifyNeed"};
    private final Model m;

    Messages(BackendServer s) {
        m = s.model;
        for (String kind : new String[]{"alarm", "family", "notify"}) s.route("/message/" + kind + "/page", true, c -> page(c, kind));
        s.route("/message/alarm/read", true, c -> {
            List<String> ids = Model.strings(c.str("virtualIds"));
            for (Message x : m.messages) if (x.userId == c.user.userId && (ids.isEmpty() ? x.kind.equals("alarm") : ids.contains(String.valueOf(x.messageId)))) x.read = true;
            return null;
        });
        s.route("/message/family/delete", true, c -> {
            List<String> ids = Model.strings(c.need("messageIds"));
            m.messages.removeIf(x -> x.userId == c.user.userId && ids.contains(String.valueOf(x.messageId)));
            return null;
        });
        s.route("/message/config/get", true, c -> config(m, c.user.userId));
        s.route("/message/config/update", true, c -> {
            JsonObject cfg = config(m, c.user.userId);
            for (String k : SWITCHES) if (c.str(k) != null) cfg.addProperty(k, Boolean.parseBoolean(c.str(k)));
            // the app sends "[]" with every switch: only a non-empty list replaces the periods
            JsonArray periods = Model.array(c.str("timeQuantumList"));
            if (periods.size() > 0) cfg.add("timeQuantumList", periods);
            return null;
        });
        s.route("/message/config/timeQuantum/add", true, c -> {
            String span = c.need("timeQuantum");
            if (!span.matches("\\d{1,2}:\\d{2}-.*\\d{1,2}:\\d{2}")) throw err("10000", "invalid time span " + span);
            JsonObject p = new JsonObject();
            JsonArray list = config(m, c.user.userId).getAsJsonArray("timeQuantumList");
            p.addProperty("id", list.size() + 1);
            p.addProperty("repeatDays", c.need("repeatDays"));
            p.addProperty("timeQuantum", span);
            p.addProperty("type", c.need("type"));
            p.add("deviceList", Model.array(c.str("deviceListJson")));
            int devices = 0;
            for (JsonElement e : p.getAsJsonArray("deviceList")) {
                Model.House h = m.house(e.getAsJsonObject().get("houseId").getAsInt());
                Model.member(h, c.user.userId);
                for (JsonElement v : e.getAsJsonObject().getAsJsonArray("houseDeviceList")) {
                    m.device(h, v.getAsString());
                    devices++;
                }
            }
            if ("N-ALL".equals(c.str("type")) && devices == 0) throw err("10000", "choose at least one device");
            list.add(p);
            return null;
        });
    }

    static JsonObject config(Model m, int userId) {
        return m.configs.computeIfAbsent(userId, k -> {
            JsonObject o = new JsonObject();
            for (String s : SWITCHES) o.addProperty(s, !s.equals("noDisturbingActive"));
            o.add("timeQuantumList", new JsonArray());
            return o;
        });
    }

    /** Whether the user takes messages of this kind (alarm/family/notify). */
    static boolean wants(Model m, int userId, String kind) {
        JsonObject cfg = config(m, userId);
        return cfg.get(kind.equals("alarm") ? "alarmNeed" : kind.equals("family") ? "messageFamilyNeed" : "notifyNeed").getAsBoolean();
    }

    /** Whether a push to the user would be held back now by an active do-not-disturb period ("22:30-次日06:15", repeatDays 1..7 = Mon..Sun). */
    static boolean quiet(Model m, int userId, String virtualId) {
        JsonObject cfg = config(m, userId);
        if (!cfg.get("pushNeed").getAsBoolean()) return true;
        if (!cfg.get("noDisturbingActive").getAsBoolean()) return false;
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int day = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        for (JsonElement e : cfg.getAsJsonArray("timeQuantumList")) {
            JsonObject p = e.getAsJsonObject();
            if (!("," + p.get("repeatDays").getAsString() + ",").contains("," + day + ",")) continue;
            if (virtualId != null && "N-ALL".equals(p.get("type").getAsString()) && !p.get("deviceList").toString().contains("\"" + virtualId + "\"")) continue;
            String[] t = p.get("timeQuantum").getAsString().replaceAll("[^0-9:-]", "").split("-");
            int from = minutes(t[0]), to = minutes(t[1]);
            if (from <= to ? minute >= from && minute < to : minute >= from || minute < to) return true;
        }
        return false;
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private Object page(Call c, String kind) {
        int no = c.str("pageNo") == null ? 1 : Math.max(1, c.num("pageNo")), size = c.str("pageSize") == null ? 10 : Math.max(1, c.num("pageSize"));
        String vid = c.str("virtualId");
        List<Message> mine = new ArrayList<>();
        for (Message x : m.messages) if (x.userId == c.user.userId && x.kind.equals(kind) && (vid == null || vid.isEmpty() || vid.equals(x.virtualId))) mine.add(0, x);
        List<Object> items = new ArrayList<>();
        for (int i = (no - 1) * size; i < Math.min(mine.size(), no * size); i++) {
            Message x = mine.get(i);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("content", x.content);
            b.put("deviceImg", x.deviceImg);
            b.put("virtualId", x.virtualId);
            b.put("lastTime", new SimpleDateFormat("HH:mm").format(new Date(x.time)));
            b.put("messageId", x.messageId);
            b.put("user", x.nickName);
            b.put("nickName", x.nickName);
            b.put("operation", x.operation);
            b.put("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(x.time)));
            b.put("title", x.title);
            b.put("userId", String.valueOf(x.userId));
            b.put("read", x.read);
            items.add(b);
        }
        return Map.of("data", items);
    }
}
