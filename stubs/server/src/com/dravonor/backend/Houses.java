// The app's backend stand-in: houses, members, invitations (codes), hand-over and recommended room names (HouseApi, /frequency_room/get).
package com.dravonor.backend;

import com.dravonor.backend.BackendServer.Call;
import com.dravonor.backend.Model.House;
import com.dravonor.backend.Model.Member;
import com.dravonor.backend.Model.Room;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.dravonor.backend.Model.ADMIN;
import static com.dravonor.backend.Model.MEMBER;
import static com.dravonor.backend.Model.NO_PERMISSION;
import static com.dravonor.backend.Model.OWNER;
import static com.dravonor.backend.Model.err;

public class Houses {
    static final String[] DEFAULT_ROOMS = {"客厅", "主卧", "次卧", "厨房", "餐厅", "书房"};
    static final String[] MORE_ROOMS = {"卫生间", "阳台", "儿童房", "衣帽间", "储物间", "玄关", "车库", "花园"};
    public static long inviteTtlMs = 7 * 24 * 3600_000L;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final BackendServer s;
    private final Model m;
    private final SecureRandom random = new SecureRandom();

    Houses(BackendServer s) {
        this.s = s;
        this.m = s.model;
        s.houses = this;
        s.route("/house/list", true, this::list);
        s.route("/house/detail", true, c -> {
            m.house(c);
            return detail(s, m.house(c.num("houseId")), c.user.userId);
        });
        s.route("/house/add", true, c -> create(s, c.user, c.need("houseName"), null, Model.strings(c.str("roomNames")).toArray(new String[0]), address(c.str("address"))));
        s.route("/house/update", true, this::update);
        s.route("/house/delete", true, this::delete);
        s.route("/house/member/add", true, this::addMember);
        s.route("/house/member/confirm", true, this::confirm);
        s.route("/house/member/update", true, this::updateMember);
        s.route("/house/member/remove", true, this::removeMember);
        s.route("/house/member/leave", true, c -> {
            House h = m.house(c);
            if (Model.member(h, c.user.userId).role == OWNER) throw err(NO_PERMISSION, "the owner cannot leave; transfer or disband the house");
            drop(h, Model.find(h, c.user.userId));
            return null;
        });
        s.route("/house/transfer", true, this::transfer);
        s.route("/qrcode/generate", true, this::invite);
        s.route("/qrcode/parse", true, this::join);
        s.route("/qrcode/remove", true, c -> {
            House h = m.manage(c);
            String code = c.need("qrCode");
            if (!h.members.removeIf(x -> code.equalsIgnoreCase(x.qrCode) && !x.status)) throw err("25006", "invitation code does not exist");
            return null;
        });
        s.route("/house/deliver/detail", true, c -> {
            House h = m.house(Integer.parseInt(c.need("houseId").trim()));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("houseId", h.houseId);
            r.put("houseName", h.houseName);
            JsonObject a = h.address;
            String[] parts = a == null || !a.has("mergerName") ? new String[0] : a.get("mergerName").getAsString().split(",");
            r.put("build", h.build != null ? h.build : parts.length > 1 ? parts[1] : "");
            r.put("unit", h.unit != null ? h.unit : parts.length > 2 ? parts[parts.length - 1] : "");
            r.put("needAuthCode", h.authCode != null);
            return r;
        });
        s.route("/house/deliver", true, this::deliver);
        s.route("/frequency_room/get", true, this::frequentRooms);
    }

    static JsonObject address(String json) {
        if (json == null || json.trim().isEmpty() || json.equals("null")) return null;
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Creates a house owned by u with the given rooms; returns the new houseId. */
    static long create(BackendServer s, Accounts.User u, String name, String mergerName, String[] rooms, JsonObject address) {
        Model m = s.model;
        if (name == null || name.trim().isEmpty() || name.length() > 20) throw err("10000", "invalid house name");
        int owned = 0;
        for (House h : m.houses.values()) if (Model.find(h, u.userId) != null) owned++;
        if (owned >= Model.MAX_HOUSES) throw err("25003", "too many houses");
        if (rooms.length > Model.MAX_ROOMS) throw err("25004", "too many rooms");
        House h = new House();
        h.houseId = m.nextHouse++;
        h.houseName = name;
        h.address = address;
        if (address == null && mergerName != null) {
            h.address = new JsonObject();
            h.address.addProperty("mergerName", mergerName);
        }
        Member o = new Member();
        o.userId = u.userId;
        o.nickname = u.nickname;
        o.mobile = u.mobile;
        o.role = OWNER;
        o.status = true;
        h.members.add(o);
        for (String r : rooms) Rooms.add(m, h, r);
        m.houses.put(h.houseId, h);
        m.message(h, "family", "创建房屋", u.nickname + "创建了" + name, null, u.nickname);
        return h.houseId;
    }

    static long create(BackendServer s, Accounts.User u, String name, String mergerName, String... rooms) {
        return create(s, u, name, mergerName, rooms, null);
    }

    private Object list(Call c) {
        List<Object> out = new ArrayList<>();
        for (House h : m.houses.values()) {
            Member me = Model.find(h, c.user.userId);
            if (me != null) out.add(m.houseBean(h, me));
        }
        return out;
    }

    /** The app's mine HouseInfo as viewer sees it. */
    static Map<String, Object> detail(BackendServer s, House h, int viewer) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("address", h.address);
        r.put("houseId", h.houseId);
        r.put("houseName", h.houseName);
        List<Object> members = new ArrayList<>();
        long now = System.currentTimeMillis();
        h.members.removeIf(x -> x.qrCode != null && !x.status && x.expireAt < now);
        for (Member x : h.members) {
            Accounts.User u = x.userId == 0 ? null : s.accounts.user(x.mobile);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("avatar", u == null ? s.files.avatars().get(1) : u.avatar);
            b.put("expireInDays", x.qrCode == null ? 0 : (int) Math.ceil((x.expireAt - now) / 86400_000.0));
            b.put("status", x.status);
            b.put("joinType", x.joinType);
            b.put("mobile", x.mobile);
            b.put("nickname", x.nickname);
            b.put("qrCode", x.qrCode);
            b.put("role", x.role);
            b.put("userId", x.userId);
            members.add(b);
        }
        r.put("members", members);
        Member v = Model.find(h, viewer);
        r.put("role", v == null ? Model.MEMBER : v.role);
        r.put("roomCount", h.rooms.size());
        return r;
    }

    private Object update(Call c) {
        House h = m.manage(c);
        String name = c.str("houseName");
        if (name != null) {
            if (name.trim().isEmpty() || name.length() > 20) throw err("10000", "invalid house name");
            h.houseName = name;
        }
        if (c.str("address") != null) h.address = address(c.str("address"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("houseId", h.houseId);
        if (name != null) data.put("houseName", name);
        if (c.str("address") != null) data.put("address", h.address);
        m.event(h, "MODIFY_HOUSE", null, data);
        m.message(h, "family", "房屋信息修改", c.user.nickname + "修改了" + h.houseName + "的" + (name != null ? "名称" : "地址"), null, c.user.nickname);
        return null;
    }

    private Object delete(Call c) {
        House h = m.house(c);
        if (Model.member(h, c.user.userId).role != OWNER) throw err(NO_PERMISSION, "only the owner can disband the house");
        m.message(h, "family", "房屋解散", c.user.nickname + "解散了" + h.houseName, null, c.user.nickname);
        m.houses.remove(h.houseId);
        m.event(h, "DEL_HOUSE", null, Map.of("houseId", h.houseId));
        for (Member x : h.members) if (x.userId != 0 && x.userId != c.user.userId) s.publishUserEvent(x.userId, "DEL_MEMBER", Map.of("houseId", h.houseId, "houseName", h.houseName));
        return null;
    }

    /** Invites an app account: a pending member until it accepts; the user gets ADD_MEMBER with the house. */
    private Object addMember(Call c) {
        House h = m.manage(c);
        int viewer = Model.member(h, c.user.userId).role;
        int role = c.str("role") == null ? MEMBER : c.num("role");
        if (role <= viewer || role > MEMBER) throw err(NO_PERMISSION, "cannot grant this role");
        Accounts.User u = s.accounts.user(c.need("mobile"));
        if (u == null) throw err("20003", "mobile not registered");
        if (Model.find(h, u.userId) != null) throw err("25002", "already a member of this house");
        if (h.members.size() >= 21) throw err("25008", "too many members");
        Member x = new Member();
        x.userId = u.userId;
        x.mobile = u.mobile;
        x.nickname = c.str("nickname") == null ? u.nickname : c.str("nickname");
        x.role = role;
        h.members.add(x);
        s.publishUserEvent(u.userId, "ADD_MEMBER", m.houseBean(h, x));
        return null;
    }

    private Object confirm(Call c) {
        House h = m.house(Integer.parseInt(c.need("houseId")));
        Member x = Model.find(h, c.user.userId);
        if (x == null || x.status) throw err("25006", "no pending invitation");
        if (Boolean.parseBoolean(c.str("accept"))) {
            x.status = true;
            m.message(h, "family", "成员加入", x.nickname + "加入了" + h.houseName, null, x.nickname);
        } else {
            h.members.remove(x);
        }
        return null;
    }

    private Object updateMember(Call c) {
        House h = m.manage(c);
        Member viewer = Model.member(h, c.user.userId);
        Member x = Model.find(h, c.num("memberId"));
        if (x == null) throw err("25000", "member does not exist");
        if (x != viewer && x.role <= viewer.role) throw err(NO_PERMISSION, "cannot change this member");
        if (c.str("role") != null) {
            int role = c.num("role");
            if (viewer.role != OWNER || role == OWNER || role > MEMBER || x == viewer) throw err(NO_PERMISSION, "only the owner changes roles");
            x.role = role;
        }
        if (c.str("nickname") != null) {
            if (c.str("nickname").trim().isEmpty() || c.str("nickname").length() > 10) throw err("10000", "invalid nickname");
            x.nickname = c.str("nickname");
        }
        return null;
    }

    private Object removeMember(Call c) {
        House h = m.manage(c);
        Member viewer = Model.member(h, c.user.userId);
        Member x = Model.find(h, c.num("memberId"));
        if (x == null) throw err("25000", "member does not exist");
        if (x.role <= viewer.role) throw err(NO_PERMISSION, "cannot remove this member");
        drop(h, x);
        return null;
    }

    private void drop(House h, Member x) {
        h.members.remove(x);
        if (!x.status) return;
        s.publishUserEvent(x.userId, "DEL_MEMBER", Map.of("houseId", h.houseId, "houseName", h.houseName));
        m.message(h, "family", "成员离开", x.nickname + "离开了" + h.houseName, null, x.nickname);
    }

    private Object transfer(Call c) {
        House h = m.house(c);
        Member owner = Model.member(h, c.user.userId);
        if (owner.role != OWNER) throw err(NO_PERMISSION, "only the owner can transfer the house");
        Member x = Model.find(h, c.num("memberId"));
        if (x == null || !x.status || x == owner) throw err("25000", "member does not exist");
        x.role = OWNER;
        owner.role = ADMIN;
        m.event(h, "MODIFY_HOUSE", null, Map.of("houseId", h.houseId));
        m.message(h, "family", "房屋转让", h.houseName + "已转让给" + x.nickname, null, owner.nickname);
        return null;
    }

    /** A 6-character invitation code, valid inviteTtlMs, shown as a pending member until used or revoked. */
    private Object invite(Call c) {
        return invite(m.manage(c));
    }

    Map<String, Object> invite(House h) {
        if (h.members.size() >= 21) throw err("25008", "too many members");
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            code = b.toString();
        } while (pending(code) != null);
        Member x = new Member();
        x.qrCode = code;
        x.joinType = 1;
        x.role = MEMBER;
        x.nickname = "待加入";
        x.expireAt = System.currentTimeMillis() + inviteTtlMs;
        h.members.add(x);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("qrCode", code);
        r.put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(x.expireAt)));
        return r;
    }

    private Object[] pending(String code) {
        for (House h : m.houses.values()) for (Member x : h.members) if (code.equalsIgnoreCase(x.qrCode) && !x.status) return new Object[]{h, x};
        return null;
    }

    private Object join(Call c) {
        String code = c.need("qrCode").trim();
        Object[] p = pending(code);
        if (p == null) throw err("25006", "invitation code is invalid");
        House h = (House) p[0];
        Member x = (Member) p[1];
        if (x.expireAt < System.currentTimeMillis()) {
            h.members.remove(x);
            throw err("25001", "invitation code has expired");
        }
        if (Model.find(h, c.user.userId) != null) throw err("25002", "already a member of this house");
        x.userId = c.user.userId;
        x.mobile = c.user.mobile;
        x.nickname = c.user.nickname;
        x.status = true;
        x.qrCode = null;
        m.message(h, "family", "成员加入", x.nickname + "加入了" + h.houseName, null, x.nickname);
        return h.houseId;
    }

    /** Hand-over: the caller (with the auth code when the house has one) becomes the owner; the other members leave. */
    private Object deliver(Call c) {
        House h = m.house(Integer.parseInt(c.need("houseId").trim()));
        if (h.authCode != null && (c.str("authCode") == null || c.str("authCode").isEmpty())) throw err("25009", "auth code required");
        if (h.authCode != null && !h.authCode.equalsIgnoreCase(c.str("authCode"))) throw err("25010", "wrong auth code");
        if (Model.find(h, c.user.userId) != null && Model.find(h, c.user.userId).role == OWNER) throw err("25011", "house already delivered");
        for (Member x : new ArrayList<>(h.members)) {
            h.members.remove(x);
            if (x.status && x.userId != c.user.userId) s.publishUserEvent(x.userId, "DEL_MEMBER", Map.of("houseId", h.houseId, "houseName", h.houseName));
        }
        Member o = new Member();
        o.userId = c.user.userId;
        o.mobile = c.user.mobile;
        o.nickname = c.user.nickname;
        o.role = OWNER;
        o.status = true;
        h.members.add(o);
        h.authCode = null;
        return null;
    }

    /** isRecommend 0: the default set; 1: further names, the ones most used in the backend's houses first. */
    private Object frequentRooms(Call c) {
        if (!"1".equals(c.str("isRecommend"))) return List.of(DEFAULT_ROOMS);
        Map<String, Integer> used = new TreeMap<>();
        for (String r : MORE_ROOMS) used.put(r, 0);
        for (House h : m.houses.values()) for (Room r : h.rooms) used.merge(r.roomName, 1, Integer::sum);
        for (String r : DEFAULT_ROOMS) used.remove(r);
        List<String> out = new ArrayList<>(used.keySet());
        out.sort((a, b) -> used.get(b) - used.get(a));
        return out;
    }
}
