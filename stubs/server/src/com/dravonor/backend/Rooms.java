// The app's backend stand-in: rooms of a house and the devices placed in them (RoomApi).
package com.dravonor.backend;

import com.dravonor.backend.BackendServer.Call;
import com.dravonor.backend.Model.Device;
import com.dravonor.backend.Model.House;
import com.dravonor.backend.Model.Room;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dravonor.backend.Model.err;

public class Rooms {
    private final Model m;

    Rooms(BackendServer s) {
        m = s.model;
        s.route("/room/list", true, c -> {
            House h = m.house(c);
            List<Object> out = new ArrayList<>();
            for (Room r : h.rooms) out.add(Model.room(h, r));
            return out;
        });
        s.route("/room/add", true, c -> {
            House h = m.manage(c);
            Room r = add(m, h, c.need("roomName"));
            m.event(h, "ADD_ROOM", null, Model.room(h, r));
            m.message(h, "family", "添加房间", c.user.nickname + "添加了房间" + r.roomName, null, c.user.nickname);
            return r.roomId;
        });
        s.route("/room/update", true, c -> {
            House h = m.manage(c);
            Room r = m.room(h, c.num("roomId"));
            String old = r.roomName;
            r.roomName = name(c.need("roomName"));
            m.event(h, "MODIFY_ROOM", null, Model.room(h, r));
            m.message(h, "family", "房间改名", c.user.nickname + "将房间" + old + "改名为" + r.roomName, null, c.user.nickname);
            return null;
        });
        s.route("/room/delete", true, c -> {
            House h = m.manage(c);
            Room r = m.room(h, c.num("roomId"));
            for (Device d : h.devices) if (d.roomId == r.roomId) throw err("25005", "remove the devices of this room first");
            h.rooms.remove(r);
            m.event(h, "DEL_ROOM", null, Map.of("roomId", r.roomId, "roomName", r.roomName));
            m.message(h, "family", "删除房间", c.user.nickname + "删除了房间" + r.roomName, null, c.user.nickname);
            return null;
        });
        s.route("/room/sort", true, c -> {
            House h = m.manage(c);
            Model.reorder(h.rooms, c.need("roomIds"), id -> m.room(h, (int) Double.parseDouble(id)));
            return null;
        });
        s.route("/room/detail", true, c -> {
            House h = m.house(c);
            Room r = m.room(h, c.num("roomId"));
            List<Object> in = new ArrayList<>(), out = new ArrayList<>();
            for (Device d : inRoom(h, r.roomId)) in.add(Devices.bean(m, h, d));
            for (Device d : h.devices) if (d.roomId != r.roomId) out.add(Devices.bean(m, h, d));
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("roomId", r.roomId);
            res.put("roomName", r.roomName);
            res.put("insideDevices", in);
            res.put("outsideDevices", out);
            return res;
        });
        // the room then holds exactly these devices, in this order; the ones taken out have no room
        s.route("/room/device/update", true, c -> {
            House h = m.manage(c);
            Room r = m.room(h, c.num("roomId"));
            List<String> ids = Model.strings(c.need("virtualIds"));
            for (String id : ids) m.device(h, id);
            for (Device d : h.devices) if (d.roomId == r.roomId && !ids.contains(d.virtualId)) d.roomId = 0;
            for (int i = 0; i < ids.size(); i++) {
                Device d = m.device(h, ids.get(i));
                d.roomId = r.roomId;
                d.roomSort = i;
            }
            m.event(h, "ROOM_DEVICE_CHANGE", null, Map.of("roomId", r.roomId));
            return null;
        });
        s.route("/room/device/bind", true, c -> {
            House h = m.manage(c);
            for (JsonElement e : Model.array(c.need("roomDevice"))) {
                JsonObject o = e.getAsJsonObject();
                Device d = m.device(h, o.get("virtualId").getAsString());
                Room r = m.room(h, o.get("roomId").getAsInt());
                d.roomId = r.roomId;
                d.roomSort = inRoom(h, r.roomId).size();
            }
            m.event(h, "ROOM_DEVICE_CHANGE", null, Map.of("houseId", h.houseId));
            return null;
        });
        s.route("/room/device/sort", true, c -> {
            House h = m.manage(c);
            Room r = m.room(h, c.num("roomId"));
            List<String> ids = Model.strings(c.need("virtualIds"));
            for (int i = 0; i < ids.size(); i++) {
                Device d = m.device(h, ids.get(i));
                if (d.roomId != r.roomId) throw err("23003", "device is not in this room");
                d.roomSort = i;
            }
            return null;
        });
        s.route("/room/devices", true, c -> {
            House h = m.house(c);
            List<Object> out = new ArrayList<>();
            for (Device d : inRoom(h, m.room(h, c.num("roomId")).roomId)) out.add(Devices.bean(m, h, d));
            return out;
        });
        s.route("/room/devices/byTCA", true, c -> {
            House h = m.house(c);
            List<Device> list = c.str("roomId") == null ? h.devices : inRoom(h, c.num("roomId"));
            return Devices.byTca(m, h, list, c.str("tcaType"));
        });
    }

    static String name(String roomName) {
        if (roomName.trim().isEmpty() || roomName.length() > 20) throw err("10000", "invalid room name");
        return roomName;
    }

    static Room add(Model m, House h, String roomName) {
        if (h.rooms.size() >= Model.MAX_ROOMS) throw err("25004", "too many rooms");
        Room r = new Room();
        r.roomId = m.nextRoom++;
        r.roomName = name(roomName);
        h.rooms.add(r);
        return r;
    }

    /** The devices of a room in the room's own order. */
    static List<Device> inRoom(House h, int roomId) {
        List<Device> out = new ArrayList<>();
        for (Device d : h.devices) if (d.roomId == roomId) out.add(d);
        out.sort(Comparator.comparingLong(d -> d.roomSort));
        return out;
    }
}
