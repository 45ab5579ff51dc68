// The app's backend stand-in: users, tokens, SMS codes, WeChat bindings and push tokens (LoginApi, UserApi, DeviceTokenApi).
package com.dravonor.backend;

import com.dravonor.backend.BackendServer.ApiError;
import com.dravonor.backend.BackendServer.Call;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Accounts {
    public static long smsTtlMs = 5 * 60_000L, smsResendMs = 60_000L, tokenTtlMs = 7 * 24 * 3600_000L;
    public static final int WECHAT = 2;

    /** Serialized as the app's ShareInfo (userinfo); transient fields stay server-side. */
    public static class User {
        public int userId;
        public String mobile, nickname, avatar, email;
        transient String password, deviceToken;
        transient final Map<Integer, String> thirds = new HashMap<>();
    }

    private static final class Sms {
        final String code;
        final long sentAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private static final class Session {
        final User user;
        final long expiresAt;

        Session(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    private final BackendServer server;
    /**
     * Users, sessions, SMS codes and WeChat codes live only in these in-memory maps (users keyed
     * by mobile, SMS codes by mobile + "#" + type), so every account is lost when the server
     * stops, unlike a real account store.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> wxCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10001;

    Accounts(BackendServer server) {
        this.server = server;
    }

    void register() {
        BackendServer s = server;
        s.route("/mobile_code/send", false, this::sendCode);
        s.route("/mobile_code/check", false, c -> {
            verify(c.need("mobile"), type(c), c.need("code"), false);
            return true;
        });
        s.route("/user/register", false, this::registerUser);
        s.route("/user/password/reset", false, this::resetPassword);
        s.route("/oauth/token", false, this::token);
        s.route("/user/thirdBind", false, this::thirdBind);
        s.route("/user/avatar/list", true, c -> s.files.avatars());
        s.route("/user/logout", true, c -> {
            tokens.remove(bare(c.token));
            return null;
        });
        s.route("/user/unBind", true, c -> {
            c.user.thirds.remove(Integer.parseInt(c.need("platformType")));
            return null;
        });
        s.route("/user/bindRecord", true, c -> new ArrayList<>(c.user.thirds.keySet()));
        s.route("/account/discard", true, this::discard);
        s.route("/user/password/change", true, this::changePassword);
        s.route("/user/update", true, this::update);
        s.route("/user/saveMsgDevToken", true, c -> {
            c.user.deviceToken = c.need("deviceToken");
            return null;
        });
        s.route("/image/sign_url", true, c -> s.files.signUrl(c.need("suffix"), c.str("bizType")));
    }

    static ApiError err(String code, String message) {
        return new ApiError(code, message);
    }

    private static int type(Call c) {
        String t = c.str("type");
        return t == null ? -1 : Integer.parseInt(t);
    }

    private static String bare(String token) {
        return token.regionMatches(true, 0, "Bearer ", 0, 7) ? token.substring(7) : token;
    }

    public synchronized User add(String mobile, String password, String nickname) {
        if (users.containsKey(mobile)) throw err("20002", "mobile already registered");
        User u = new User();
        u.userId = nextId++;
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname != null ? nickname : "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.avatar = server.files.avatars().get(0);
        users.put(mobile, u);
        return u;
    }

    public synchronized User user(String mobile) {
        return users.get(mobile);
    }

    public synchronized User byId(int userId) {
        for (User u : users.values()) if (u.userId == userId) return u;
        throw err("20003", "no such user " + userId);
    }

    public synchronized String pushToken(String mobile) {
        User u = users.get(mobile);
        return u == null ? null : u.deviceToken;
    }

    synchronized String smsCode(String mobile, int type) {
        Sms s = sms.get(mobile + "#" + type);
        return s == null ? null : s.code;
    }

    /** A fresh one-time WeChat auth code for openId (for tests); any other code stands for openId "wx_" + code. */
    public synchronized String wxCode(String openId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        wxCodes.put(code, openId);
        return code;
    }

    /** The user of a `token` header ("Bearer <access_token>"): 401 when missing/unknown, 10002 when expired. */
    User userOfToken(String token) {
        Session s = tokens.get(bare(token));
        if (s == null || users.get(s.user.mobile) != s.user) throw err("401", "unauthorized");
        if (System.currentTimeMillis() > s.expiresAt) {
            tokens.remove(bare(token));
            throw err("10002", "token expired");
        }
        return s.user;
    }

    private void revoke(User u) {
        tokens.values().removeIf(s -> s.user == u);
    }

    private Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Session(u, System.currentTimeMillis() + tokenTtlMs));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("access_token", token);
        r.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        r.put("token_type", "Bearer");
        r.put("client_id", "1");
        r.put("userinfo", u);
        return r;
    }

    private Object sendCode(Call c) {
        String mobile = c.need("mobile");
        int type = type(c);
        if (!mobile.matches("1\\d{10}")) throw err("20001", "invalid mobile");
        // type 0 = register; the others (1/2 forgot password, 3 account closure) need an account
        if (type == 0 && users.containsKey(mobile)) throw err("20002", "mobile already registered");
        if (type != 0 && !users.containsKey(mobile)) throw err("20003", "mobile not registered");
        long now = System.currentTimeMillis();
        Sms old = sms.get(mobile + "#" + type);
        if (old != null && now - old.sentAt < smsResendMs) throw err("20006", "code already sent");
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(mobile + "#" + type, new Sms(code, now));
        // No SMS is actually sent: the code is only printed to standard output, and tests read it
        // back through smsCode.
        System.out.println("[backend] SMS to " + mobile + " (type " + type + "): " + code);
        return null;
    }

    /** Checks a code sent to mobile: the one of that type, else (no type, or another type) the latest one. */
    private void verify(String mobile, int type, String code, boolean consume) {
        Sms s = sms.get(mobile + "#" + type);
        if (s == null) {
            for (Map.Entry<String, Sms> e : sms.entrySet()) {
                if (e.getKey().startsWith(mobile + "#") && (s == null || e.getValue().sentAt > s.sentAt)) s = e.getValue();
            }
        }
        if (s == null || !s.code.equals(code)) throw err("20007", "wrong verification code");
        if (System.currentTimeMillis() - s.sentAt > smsTtlMs) throw err("20008", "verification code expired");
        if (consume) sms.values().remove(s);
    }

    private Object registerUser(Call c) {
        String mobile = c.need("mobile");
        if (users.containsKey(mobile)) throw err("20002", "mobile already registered");
        verify(mobile, 0, c.need("code"), true);
        add(mobile, c.need("password"), null);
        return null;
    }

    private Object resetPassword(Call c) {
        User u = users.get(c.need("mobile"));
        if (u == null) throw err("20003", "mobile not registered");
        verify(u.mobile, -1, c.need("code"), true);
        u.password = c.need("password");
        revoke(u);
        server.publishUserEvent(u.userId, "MODIFY_PASSWORD", Map.of("userId", u.userId));
        return true;
    }

    private Object token(Call c) {
        String grant = c.need("grant_type");
        if ("password".equals(grant)) {
            User u = users.get(c.str("username", "mobile", "account"));
            if (u == null) throw err("20003", "mobile not registered");
            if (!u.password.equals(c.str("password"))) throw err("20000", "wrong user or password");
            return login(u);
        }
        if (!"wx".equals(grant)) throw err("10000", "unsupported grant_type " + grant);
        String code = c.need("code");
        // No WeChat OAuth service is contacted, so a code is never checked with WeChat before it
        // is turned into an openId.
        String openId = wxCodes.containsKey(code) ? wxCodes.remove(code) : "wx_" + code;
        for (User u : users.values()) {
            if (openId.equals(u.thirds.get(WECHAT))) return login(u);
        }
        return Map.of("thirdUserId", openId);
    }

    private Object thirdBind(Call c) {
        String openId = c.need("thirdUserId");
        String p = c.str("platformType");
        int platform = p == null ? WECHAT : Integer.parseInt(p);
        User u = users.get(c.need("mobile"));
        if (u == null) throw err("20003", "mobile not registered");
        String code = c.str("code");
        if (code != null && !code.isEmpty()) verify(u.mobile, -1, code, true);
        else if (!u.password.equals(c.str("password"))) throw err("20000", "wrong user or password");
        for (User o : users.values()) {
            if (openId.equals(o.thirds.get(platform)) && o != u) throw err("20017", "third account already bound");
        }
        String bound = u.thirds.get(platform);
        if (bound != null && !bound.equals(openId)) throw err("20017", "third account already bound");
        u.thirds.put(platform, openId);
        return login(u);
    }

    private Object discard(Call c) {
        User u = c.user;
        if (!u.mobile.equals(c.need("mobile"))) throw err("10004", "illegal operation");
        verify(u.mobile, 3, c.need("code"), true);
        users.remove(u.mobile);
        revoke(u);
        server.publishUserEvent(u.userId, "CANCEL_ACCOUNT", Map.of("userId", u.userId));
        return null;
    }

    private Object changePassword(Call c) {
        User u = c.user;
        if (!u.password.equals(c.need("password"))) throw err("20013", "wrong password");
        u.password = c.need("newPassword");
        revoke(u);
        server.publishUserEvent(u.userId, "MODIFY_PASSWORD", Map.of("userId", u.userId));
        return null;
    }

    private Object update(Call c) {
        User u = c.user;
        String mobile = c.str("mobile");
        boolean moved = mobile != null && !mobile.equals(u.mobile);
        if (moved && users.containsKey(mobile)) throw err("20002", "mobile already registered");
        if (c.str("nickname") != null) u.nickname = c.str("nickname");
        if (c.str("avatar") != null) u.avatar = c.str("avatar");
        if (c.str("email") != null) u.email = c.str("email");
        if (moved) {
            users.remove(u.mobile);
            u.mobile = mobile;
            users.put(mobile, u);
            // the account (mobile) changed: the app signs out on MODIFY_ACCOUNT
            server.publishUserEvent(u.userId, "MODIFY_ACCOUNT", u);
        }
        return null;
    }
}
