// Replacement of the app's API server for runs and tests (in-memory): everything the server knows.
package com.cyvomex.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.HexFormat;

/**
 * Users, sessions (login and refresh tokens), counters and the published app version, held in
 * memory. The methods are synchronized on this object.
 */
public class ServerState {
    private static final String SHARE_CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByName = new HashMap<>();
    private final Map<String, Session> sessionsByToken = new HashMap<>();
    private final Map<String, Session> sessionsByRefresh = new HashMap<>();
    private final Map<String, Integer> firstOpens = new LinkedHashMap<>();
    private final Map<String, User> webKeys = new HashMap<>();
    private int nextUserId = 1;
    private String baseUrl = "";

    // The published app version (/other/version); tests may set a newer or forced one.
    public volatile int versionCode = 81;
    public volatile String versionName = "2.45.1";
    /** The dialog title; null means "Version " + versionName. */
    public volatile String versionTitle = null;
    public volatile String versionContent = "Fixes and improvements.";
    public volatile int versionConstraint = 0;
    /** The APK address; null means this server's base URL + "download/app.apk". */
    public volatile String downUrl = null;
    /** The domain check's answer: "1" forces the update at the next launch. */
    public volatile String domainForceStatus = "0";
    public volatile String domainForceMessage = "";

    // ---- base URL ----

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    /** Set by ApiServer.start; ends with "/". */
    public synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String currentVersionTitle() {
        String title = versionTitle;
        return title != null ? title : "Version " + versionName;
    }

    public String currentDownUrl() {
        String url = downUrl;
        return url != null ? url : getBaseUrl() + "download/app.apk";
    }

    // ---- users ----

    /** Creates an account with no paid or free time. Throws ApiException 2001 if the name is taken. */
    public synchronized User createUser(String username, String password) {
        if (usersByName.containsKey(key(username))) {
            throw new ApiException("2001", "This username is already registered.");
        }
        String shareCode;
        do {
            shareCode = randomCode(6);
        } while (findUserByShareCode(shareCode) != null);
        User user = new User(String.valueOf(nextUserId++), username, shareCode);
        setPassword(user, password);
        usersById.put(user.id, user);
        usersByName.put(key(username), user);
        return user;
    }

    /** The account of that name (case ignored), or null. */
    public synchronized User findUser(String username) {
        return usersByName.get(key(username));
    }

    public synchronized User findUserById(String id) {
        return usersById.get(id);
    }

    public synchronized User findUserByShareCode(String shareCode) {
        for (User user : usersById.values()) {
            if (user.shareCode.equalsIgnoreCase(shareCode)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(usersById.values());
    }

    public synchronized void setPassword(User user, String password) {
        user.salt = randomHex(16);
        user.passwordHash = hash(user.salt, password == null ? "" : password);
    }

    public synchronized boolean checkPassword(User user, String password) {
        return user.passwordHash.equals(hash(user.salt, password == null ? "" : password));
    }

    // ---- sessions ----

    /** Signs the user in on a device: a new login token and a new refresh token. */
    public synchronized Session issueSession(User user, String imei) {
        Session session = new Session(user, imei == null ? "" : imei, randomHex(32), randomHex(32));
        sessionsByToken.put(session.token, session);
        sessionsByRefresh.put(session.refreshToken, session);
        return session;
    }

    /** The session of a login token, or null (empty or unknown token). */
    public synchronized Session sessionByToken(String token) {
        return token == null ? null : sessionsByToken.get(token);
    }

    /** The user of a login token, or null. */
    public synchronized User userByToken(String token) {
        Session session = sessionByToken(token);
        return session == null ? null : session.user;
    }

    public synchronized Session sessionByRefreshToken(String refreshToken) {
        return refreshToken == null ? null : sessionsByRefresh.get(refreshToken);
    }

    /** Gives the session a new login token (the old one stops working); the refresh token stays. */
    public synchronized Session refreshSession(Session session) {
        sessionsByToken.remove(session.token);
        session.token = randomHex(32);
        sessionsByToken.put(session.token, session);
        return session;
    }

    /** Ends a session: both its tokens stop working. */
    public synchronized void endSession(Session session) {
        sessionsByToken.remove(session.token);
        sessionsByRefresh.remove(session.refreshToken);
    }

    /** The newest session signed in on that device (the "imei" header), or null. */
    public synchronized Session sessionByImei(String imei) {
        Session found = null;
        for (Session session : sessionsByRefresh.values()) {
            if (!imei.isEmpty() && session.imei.equals(imei) && (found == null || session.created >= found.created)) {
                found = session;
            }
        }
        return found;
    }

    /** A new one-time key that opens the user's web account page. */
    public synchronized String webKey(User user) {
        String key = randomHex(16);
        webKeys.put(key, user);
        return key;
    }

    /** The user of a web account key, which then stops working; null for an unknown or used key. */
    public synchronized User useWebKey(String key) {
        return webKeys.remove(key);
    }

    /** The user's sessions, oldest first. */
    public synchronized List<Session> sessionsOf(User user) {
        List<Session> list = new ArrayList<>();
        for (Session session : sessionsByRefresh.values()) {
            if (session.user == user) {
                list.add(session);
            }
        }
        list.sort((a, b) -> Long.compare(a.created, b.created));
        return list;
    }

    // ---- profile ----

    /** The profile fields the client reads (RefreshTokenResponse), with the given login token. */
    public synchronized Map<String, Object> profile(User user, String token) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", user.id);
        p.put("username", user.username);
        p.put("status", user.status);
        p.put("token", token == null ? "" : token);
        p.put("vip_level", user.vipLevel);
        p.put("v_level", user.vLevel);
        p.put("validate_time", user.validateTime);
        p.put("free_validate_time", user.freeValidateTime);
        p.put("mobile", user.mobile);
        p.put("mobile_code", user.mobileCode);
        p.put("email", user.email);
        p.put("share_code", user.shareCode);
        p.put("share_url", shareUrl(user));
        p.put("web_url", baseUrl + "web");
        p.put("agent", user.agent);
        p.put("use_free_service", user.useFreeService);
        p.put("mfeedback", user.mfeedback);
        return p;
    }

    /** The invite address; it ends with the 6-character share code, as the client expects. */
    public synchronized String shareUrl(User user) {
        return baseUrl + "share?share_code=" + user.shareCode;
    }

    // ---- counters ----

    /** Counts one first open of the app for a channel. */
    public synchronized int countFirstOpen(String channel) {
        return firstOpens.merge(channel == null ? "" : channel, 1, Integer::sum);
    }

    public synchronized int firstOpenCount(String channel) {
        return firstOpens.getOrDefault(channel, 0);
    }

    public synchronized int firstOpenTotal() {
        int total = 0;
        for (int count : firstOpens.values()) {
            total += count;
        }
        return total;
    }

    // ---- helpers ----

    public synchronized String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    public synchronized String randomCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(SHARE_CODE_CHARS.charAt(random.nextInt(SHARE_CODE_CHARS.length())));
        }
        return sb.toString();
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(String username) {
        return username == null ? "" : username.trim().toLowerCase();
    }

    // ---- accounts: device limit, SMS codes, phones ----

    /** How many devices one account may be signed in on at once; one more is refused (3002). */
    public volatile int deviceLimit = 3;
    /** The SMS codes sent, and the phones checked for a password reset. */
    public final SmsCodes smsCodes = new SmsCodes();

    /** The account the phone is bound to, or null. */
    public synchronized User findUserByPhone(String phoneCode, String phone) {
        for (User user : usersById.values()) {
            if (!user.mobile.isEmpty() && user.mobile.equals(phone.trim()) && user.mobileCode.equals(phoneCode.trim())) {
                return user;
            }
        }
        return null;
    }

    // ---- nodes, tunnels, history, favourites, announcements (VpnState) ----

    /** The node catalogue and what the VPN endpoints keep; lock this ServerState before it. */
    public final VpnState vpn = new VpnState();

    // ---- packages, orders, subscriptions (PayState) ----

    /** The packages on sale and what the payment endpoints record; lock this ServerState before it. */
    public final PayState pay = new PayState();

    // ---- messages, other apps, feedback, support (ContentState); redeem vouchers ----

    /** System messages, other apps, and the feedback and support messages users sent. */
    public final ContentState content = new ContentState();
    /** Redeem-code vouchers; only tests add them. */
    public final Vouchers vouchers = new Vouchers();

    // ---- app update file ----

    /** The bytes served at /download/app.apk (the default down_url); tests may set others. */
    public volatile byte[] apk = "PK\u0003\u0004 app update".getBytes(StandardCharsets.ISO_8859_1);

    // ---- tasks, survey answers, withdrawals (MissionState) ----

    /** Check-ins, claimed task rewards, shares, survey answers and withdrawals; lock this ServerState before it. */
    public final MissionState missions = new MissionState();
}
