/*
 * Replacement for the data side of the app's backend (the server behind https://api.scores.example/ and the live
 * socket wss://ws.sports-stream.example/, which can't be had here). It loads seed.json, which lies beside it, and
 * keeps users, tokens, SMS and captcha codes, follows, matches, live rooms and uploaded files in memory. Every reply
 * of ReplacementServer is built here from that data; a change to a match or a live room is pushed to the subscribers
 * of the socket tasks through the Hub. Image and media fields that start with "@/" are made absolute by the server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Builds its state from the seed.json resource when constructed. Each seeded match's kick-off is
 * turned into epoch seconds relative to that moment (minutes before it, or a day offset and clock
 * time from the construction date), so the data always looks current. Almost all access goes
 * through synchronized methods on the one instance, and every new follow, user, visitor and room
 * takes the next value of the shared nextId counter, which starts at 100000 or higher. Replies are
 * Gson objects built with obj and put. Changes to matches, rooms and odds go to the Hub given by
 * setHub, which does nothing until one is set.
 */
public final class Store {

    /** Takes a socket frame for the subscribers of one task. */
    public interface Hub {
        void push(String task, JsonObject frame);
    }

    /** A refused request: its code and message go into the reply's envelope. */
    public static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] SCORE_KEYS = {"home_score", "away_score", "state", "home_red", "away_red",
            "home_yellow", "away_yellow", "home_corner", "away_corner", "home_score_up", "away_score_up",
            "surplus_time", "home_one_score", "home_two_score", "home_three_score", "home_four_score",
            "away_one_score", "away_two_score", "away_three_score", "away_four_score", "home_overtime_one_score",
            "home_overtime_two_score", "home_overtime_three_score", "away_overtime_one_score",
            "away_overtime_two_score", "away_overtime_three_score"};
    private static final String[] ODDS_KINDS = {"asia", "eu", "bs"};

    final JsonObject seed;
    final ZoneId zone = ZoneId.systemDefault();
    private final long started = now();
    private final LocalDate day0 = LocalDate.now(zone);
    private final SecureRandom random = new SecureRandom();
    private final byte[] qiniuSecret = new byte[20];
    private Hub hub = (task, frame) -> { };

    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private boolean captchaSwitch;
    private final Map<Long, JsonObject> anchors = new LinkedHashMap<>();
    private final List<JsonObject> follows = new ArrayList<>();
    private final Map<Long, Set<Long>> matchFollows = new HashMap<>();
    private final Map<Long, JsonObject> leagues = new LinkedHashMap<>();
    private final Map<Long, JsonObject> matches = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<String> mute = new ArrayList<>();
    private long nextId;

    public Store() {
        seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        random.nextBytes(qiniuSecret);
        captchaSwitch = seed.get("captcha_switch").getAsBoolean();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("createtime", started);
            u.addProperty("netease_im_token", randomHex(16));
            u.addProperty("face", img("face_" + l(u, "member_id")));
            users.put(u.get("member_id").getAsLong(), u);
        }
        for (JsonElement e : seed.getAsJsonArray("anchors")) anchors.put(l(e, "member_id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonArray f = e.getAsJsonArray();
            follows.add(obj("id", ++nextId, "member_id", f.get(0).getAsLong(), "anchor_id", f.get(1).getAsLong(),
                    "is_push", f.get(2).getAsInt()));
        }
        for (JsonElement e : seed.getAsJsonArray("leagues")) leagues.put(l(e, "league_id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            long kick = m.has("min") ? started - 60L * m.remove("min").getAsLong()
                    : day0.plusDays(m.remove("day").getAsLong()).atTime(LocalTime.parse(m.remove("time").getAsString()))
                    .atZone(zone).toEpochSecond();
            m.addProperty("match_time_int", kick);
            m.addProperty("_since", kick + (i(m, "type") == 1 && i(m, "state") == 3 ? 3600 : 0));
            matches.put(l(m, "tournament_id"), m);
        }
        for (JsonElement e : seed.getAsJsonArray("rooms")) rooms.put(i(e, "tv_id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("mute")) mute.add(e.getAsString());
        nextId = Math.max(nextId, 100000);
    }

    synchronized void setHub(Hub hub) {
        this.hub = hub;
    }

    // ---- accounts ----

    /** The last SMS code sent to a mobile, or null. */
    public synchronized String smsCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    /** The answer of a captcha image, or null. */
    public synchronized String captchaAnswer(String key) {
        return captchas.get(key);
    }

    public synchronized void setCaptchaSwitch(boolean on) {
        captchaSwitch = on;
    }

    synchronized boolean captchaSwitch() {
        return captchaSwitch;
    }

    /** A new captcha: four digits drawn as a PNG data URI, kept under a fresh key until send_sms uses it. */
    synchronized JsonObject newCaptcha() {
        String answer = String.format("%04d", random.nextInt(10000));
        String key = randomHex(8);
        captchas.put(key, answer);
        return obj("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(digitsPng(answer)),
                "key", key, "sensitive", false);
    }

    synchronized void sendSms(String mobile, String imgCode, String key) {
        checkMobile(mobile);
        if (captchaSwitch) {
            String answer = key == null ? null : captchas.remove(key);
            if (answer == null || !answer.equalsIgnoreCase(imgCode)) throw new Fail(400, "图形验证码错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(now() + 600)});
        System.out.println("[ReplacementServer] SMS code for " + mobile + ": " + code);
    }

    synchronized void register(String mobile, String code, String password, String confirm) {
        checkMobile(mobile);
        checkPassword(password, confirm);
        if (byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
        useCode(mobile, code);
        newUser(mobile, password);
    }

    synchronized JsonObject login(String mobile, String password) {
        JsonObject u = byMobile(mobile);
        if (u == null || password == null || !u.has("pwd") || !hash(password, s(u, "pwd").split(":")[0]).equals(s(u, "pwd")))
            throw new Fail(400, "账号或密码错误");
        return session(u);
    }

    /** Logs in with an SMS code; a mobile not yet known gets a new account. */
    synchronized JsonObject smsLogin(String mobile, String code) {
        checkMobile(mobile);
        useCode(mobile, code);
        JsonObject u = byMobile(mobile);
        return session(u != null ? u : newUser(mobile, null));
    }

    synchronized void setPassword(String mobile, String code, String password, String confirm) {
        checkMobile(mobile);
        checkPassword(password, confirm);
        JsonObject u = byMobile(mobile);
        if (u == null) throw new Fail(400, "该手机号未注册");
        useCode(mobile, code);
        u.addProperty("pwd", hash(password, randomHex(8)));
    }

    synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** The member id of a live token, or null. */
    public synchronized Long userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    synchronized JsonObject loginBean(long uid, String token) {
        JsonObject u = users.get(uid);
        JsonObject b = obj("member_id", uid, "mobile", s(u, "mobile"), "username", s(u, "username"),
                "face", s(u, "face"), "enounce", s(u, "enounce"), "type", i(u, "type"), "status", 1,
                "createtime", l(u, "createtime"), "deposit", 0, "netease_im_token", s(u, "netease_im_token"),
                "token", token);
        return b;
    }

    synchronized void updateUser(long uid, String username, String enounce, String face) {
        JsonObject u = users.get(uid);
        if (username != null) {
            if (username.trim().isEmpty() || username.length() > 16) throw new Fail(400, "昵称长度为1-16个字符");
            u.addProperty("username", username.trim());
        }
        if (enounce != null) u.addProperty("enounce", enounce);
        if (face != null) {
            if (!face.startsWith("http") && !files.containsKey(face)) throw new Fail(400, "头像文件不存在");
            u.addProperty("face", face.startsWith("http") ? face : "@/files/" + face);
        }
    }

    /** A QiNiu upload token: accessKey:sign:policy, with the policy and sign in URL-safe base64. */
    synchronized String qiniuToken() {
        String policy = b64(obj("scope", "livePlay", "deadline", now() + 3600).toString().getBytes(StandardCharsets.UTF_8));
        return "livePlay:" + b64(hmac(policy)) + ":" + policy;
    }

    /** Keeps an uploaded file when its token is good; answers {key, hash} as QiNiu does. */
    synchronized JsonObject upload(String token, String key, byte[] data, String type) {
        String[] t = token == null ? new String[0] : token.split(":");
        // Unlike QiNiu, the access-key part of the token and the policy's scope are never checked
        // here. QiNiu looks up the secret key by the access key and limits the upload to the
        // scope's bucket. This stub checks only the HMAC-SHA1 sign against its own random
        // per-instance secret and the policy's deadline.
        if (t.length != 3 || !t[1].equals(b64(hmac(t[2]))))
            throw new Fail(401, "bad token");
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8))
                .getAsJsonObject();
        if (l(policy, "deadline") < now()) throw new Fail(401, "expired token");
        String hash = etag(data);
        if (key == null || key.isEmpty()) key = hash;
        files.put(key, data);
        fileTypes.put(key, type == null ? "application/octet-stream" : type);
        return obj("key", key, "hash", hash);
    }

    synchronized byte[] file(String key) {
        return files.get(key);
    }

    synchronized String fileType(String key) {
        return fileTypes.get(key);
    }

    synchronized JsonObject visitor() {
        long n = ++nextId;
        return obj("accid", "visitor_" + n, "token", randomHex(16), "nick_name", "游客" + n);
    }

    synchronized JsonArray muteList() {
        return strings(mute);
    }

    // ---- anchors and follows ----

    synchronized void follow(long uid, long anchorId, boolean on) {
        if (!anchors.containsKey(anchorId)) throw new Fail(404, "主播不存在");
        JsonObject row = followRow(uid, anchorId);
        if (on && row == null)
            follows.add(obj("id", ++nextId, "member_id", uid, "anchor_id", anchorId, "is_push", 1));
        if (!on && row != null) follows.remove(row);
    }

    synchronized void setPush(long uid, long rowId, int isPush) {
        for (JsonObject f : follows)
            if (l(f, "id") == rowId && l(f, "member_id") == uid) {
                f.addProperty("is_push", isPush == 1 ? 1 : 0);
                return;
            }
        throw new Fail(404, "未关注该主播");
    }

    /** Member ids of the anchors that a user follows with push on (the app's push tags). */
    synchronized JsonArray anchorIds(long uid) {
        JsonArray a = new JsonArray();
        for (JsonObject f : follows)
            if (l(f, "member_id") == uid && i(f, "is_push") == 1) a.add(String.valueOf(l(f, "anchor_id")));
        return a;
    }

    synchronized List<JsonElement> followList(long uid) {
        List<JsonElement> out = new ArrayList<>();
        for (int k = follows.size() - 1; k >= 0; k--) {
            JsonObject f = follows.get(k);
            if (l(f, "member_id") != uid) continue;
            JsonObject b = anchorBean(anchors.get(l(f, "anchor_id")), uid);
            b.addProperty("id", l(f, "id"));
            out.add(b);
        }
        return out;
    }

    synchronized List<JsonElement> fans(long uid) {
        List<JsonElement> out = new ArrayList<>();
        for (int k = follows.size() - 1; k >= 0; k--) {
            JsonObject f = follows.get(k);
            if (l(f, "anchor_id") != uid) continue;
            JsonObject u = users.get(l(f, "member_id"));
            out.add(obj("id", l(f, "id"), "member_id", l(u, "member_id"), "username", s(u, "username"),
                    "face", s(u, "face")));
        }
        return out;
    }

    synchronized List<JsonElement> anchorRanking(long viewer) {
        return anchors.values().stream().map(a -> (JsonElement) anchorBean(a, viewer))
                .sorted(Comparator.comparingInt((JsonElement b) -> -i(b, "fans_num")))
                .collect(Collectors.toList());
    }

    synchronized JsonObject anchorDetail(long memberId, long viewer) {
        JsonObject a = anchors.get(memberId);
        if (a == null) throw new Fail(404, "主播不存在");
        return anchorBean(a, viewer);
    }

    private JsonObject anchorBean(JsonObject a, long viewer) {
        long id = l(a, "member_id");
        JsonObject u = users.get(id);
        JsonObject row = followRow(viewer, id);
        int fans = 0;
        for (JsonObject f : follows) if (l(f, "anchor_id") == id) fans++;
        List<JsonObject> live = roomsOf(id);
        int popular = 0;
        for (JsonObject r : live) popular += i(r, "viewer");
        return obj("id", i(a, "id"), "member_id", id, "username", s(u, "username"), "face", s(u, "face"),
                "fans_num", fans, "intr", s(a, "intr"), "is_live", live.isEmpty() ? 0 : 1, "wx_code", s(a, "wx_code"),
                "wx_num", s(a, "wx_num"), "is_follow", row == null ? 0 : 1, "is_push", row == null ? 0 : i(row, "is_push"),
                "num", i(a, "num"), "popular", String.valueOf(popular));
    }

    // ---- live rooms ----

    synchronized List<JsonElement> liveRooms(int type, long viewer) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : sortedRooms())
            if (type == 99 || i(matches.get(l(r, "tournament_id")), "type") == type) out.add(liveUser(r, viewer));
        return out;
    }

    synchronized List<JsonElement> anchorLive(long memberId, long viewer) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : roomsOf(memberId)) out.add(liveUser(r, viewer));
        return out;
    }

    /** The room of an anchor in a match (the busiest one when memberId is 0), or the match alone (tv_id 0). */
    synchronized JsonObject liveDetail(long tid, long memberId, long viewer) {
        JsonObject m = match(tid);
        for (JsonObject r : sortedRooms())
            if (l(r, "tournament_id") == tid && (memberId == 0 || l(r, "member_id") == memberId)) return liveUser(r, viewer);
        JsonObject u = matchPart(m);
        u.addProperty("id", 0);
        u.addProperty("tv_id", 0);
        u.addProperty("url", "");
        return u;
    }

    public synchronized JsonObject addRoom(long memberId, long tid, String title) {
        if (!anchors.containsKey(memberId)) throw new Fail(404, "主播不存在");
        match(tid);
        JsonObject r = obj("tv_id", (int) ++nextId, "member_id", memberId, "tournament_id", tid,
                "title", title == null ? "" : title, "viewer", 0);
        rooms.put(i(r, "tv_id"), r);
        pushRoom("add", r);
        return liveUser(r, 0);
    }

    /** Changes a room's title, viewer count or stream owner and pushes the change as "edit". */
    public synchronized JsonObject editRoom(int tvId, JsonObject changes) {
        JsonObject r = room(tvId);
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (e.getKey().equals("member_id") && !anchors.containsKey(e.getValue().getAsLong()))
                throw new Fail(404, "主播不存在");
            if (!Arrays.asList("title", "viewer", "member_id").contains(e.getKey()))
                throw new Fail(400, "不能修改 " + e.getKey());
        }
        changes.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        pushRoom("edit", r);
        return liveUser(r, 0);
    }

    public synchronized void removeRoom(int tvId) {
        JsonObject r = room(tvId);
        rooms.remove(tvId);
        pushRoom("delete", r);
    }

    private void pushRoom(String action, JsonObject r) {
        JsonObject u = liveUser(r, 0);
        u.addProperty("tvid", i(r, "tv_id"));
        JsonObject m = matches.get(l(r, "tournament_id"));
        hub.push("qiutanmatches_app", obj("action", action, "result", u));
        hub.push(matchTask(m), obj("type", "tv", "action", action, "result", u));
        int tv = roomsOfMatch(l(m, "tournament_id")).isEmpty() ? 0 : 1;
        hub.push("all_push", obj("type", "tv", "category", i(m, "type"),
                "result", obj("tournament_id", l(m, "tournament_id"), "is_tv", tv, "is_zb", tv)));
    }

    private JsonObject room(int tvId) {
        JsonObject r = rooms.get(tvId);
        if (r == null) throw new Fail(404, "直播间不存在");
        return r;
    }

    private List<JsonObject> sortedRooms() {
        List<JsonObject> list = new ArrayList<>(rooms.values());
        list.sort(Comparator.comparingInt(r -> -i(r, "viewer")));
        return list;
    }

    private List<JsonObject> roomsOf(long memberId) {
        return sortedRooms().stream().filter(r -> l(r, "member_id") == memberId).collect(Collectors.toList());
    }

    private List<JsonObject> roomsOfMatch(long tid) {
        return sortedRooms().stream().filter(r -> l(r, "tournament_id") == tid).collect(Collectors.toList());
    }

    /** A live room as the app's LiveUser (id 0 = live). */
    private JsonObject liveUser(JsonObject r, long viewer) {
        long anchorId = l(r, "member_id");
        JsonObject u = matchPart(matches.get(l(r, "tournament_id")));
        JsonObject user = users.get(anchorId);
        JsonObject a = anchors.get(anchorId);
        int tv = i(r, "tv_id");
        put(u, "id", 0, "tv_id", tv, "member_id", anchorId, "username", s(user, "username"), "face", s(user, "face"),
                "title", s(r, "title"), "viewer", String.valueOf(i(r, "viewer")), "skin", s(a, "skin"),
                "url", "@/live/" + tv + ".m3u8", "roomid", s(a, "roomid"), "cover", img("cover_" + tv), "img", img("cover_" + tv),
                "is_follow", followRow(viewer, anchorId) == null ? 0 : 1);
        return u;
    }

    /** A replay (a past stream of an anchor) as LiveUser; its id is not 0. */
    private JsonObject replayUser(JsonObject rp) {
        long anchorId = l(rp, "member_id");
        JsonObject u = matchPart(matches.get(l(rp, "tournament_id")));
        JsonObject user = users.get(anchorId);
        put(u, "id", i(rp, "id"), "member_id", anchorId, "username", s(user, "username"), "face", s(user, "face"),
                "title", s(rp, "title"), "viewer", String.valueOf(i(rp, "viewer")), "cover", img("cover_r" + i(rp, "id")),
                "video_url", "@/replay/" + i(rp, "id") + ".mp4", "roomid", s(anchors.get(anchorId), "roomid"));
        return u;
    }

    synchronized List<JsonElement> replays(int type) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("replays")) {
            JsonObject rp = e.getAsJsonObject();
            if (type == 99 || i(matches.get(l(rp, "tournament_id")), "type") == type) out.add(replayUser(rp));
        }
        return out;
    }

    /** Replays other than one, those of the same sport first. */
    synchronized List<JsonElement> relatedReplays(int id) {
        List<JsonElement> all = replays(99);
        int type = 0;
        for (JsonElement e : all) if (i(e, "id") == id) type = i(e, "type");
        final int t = type;
        return all.stream().filter(e -> i(e, "id") != id).sorted(Comparator.comparingInt(e -> i(e, "type") == t ? 0 : 1))
                .collect(Collectors.toList());
    }

    /** Matches with live rooms, each with its rooms as anchors (the home page's hot matches). */
    synchronized List<JsonElement> hotMatches(long viewer, boolean withRooms) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject m : byTime(matches.values())) {
            List<JsonObject> rs = roomsOfMatch(l(m, "tournament_id"));
            if (withRooms ? rs.isEmpty() || i(m, "state") < 0 : !isToday(m)) continue;
            JsonObject u = matchPart(m);
            JsonArray anchor = new JsonArray();
            if (withRooms) for (JsonObject r : rs) anchor.add(liveUser(r, viewer));
            u.add("anchor", anchor);
            out.add(u);
        }
        return out;
    }

    // ---- matches ----

    JsonObject match(long tid) {
        JsonObject m = matches.get(tid);
        if (m == null) throw new Fail(404, "比赛不存在");
        return m;
    }

    private static String matchTask(JsonObject m) {
        return (i(m, "type") == 1 ? "app_fmatches_" : "app_bmatches_") + l(m, "tournament_id");
    }

    /** Score list of one sport: the given day (yyyyMMdd or yyyy-MM-dd), else today's matches and those in play. */
    synchronized List<JsonElement> matchList(int type, String day, long viewer) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject m : byTime(matches.values()))
            if (i(m, "type") == type && onDay(m, day)) out.add(ballEntity(m, viewer));
        return out;
    }

    synchronized void followMatch(long uid, long tid, boolean on) {
        match(tid);
        Set<Long> set = matchFollows.computeIfAbsent(uid, k -> new HashSet<>());
        if (on) set.add(tid);
        else set.remove(tid);
    }

    /** Leagues of one sport that have matches on the day: hot ones, and all grouped by first letter. */
    synchronized JsonObject leagueSelection(int type, String day) {
        TreeMap<String, JsonArray> groups = new TreeMap<>();
        JsonArray hot = new JsonArray();
        Set<Long> seen = new HashSet<>();
        for (JsonObject m : matches.values()) {
            JsonObject lg = leagues.get(l(m, "league_id"));
            if (i(m, "type") != type || !onDay(m, day) || !seen.add(l(lg, "league_id"))) continue;
            JsonObject b = lg.deepCopy();
            b.remove("color");
            b.addProperty("type", type);
            b.addProperty("league_status", 1);
            if (i(lg, "is_hot") == 1) hot.add(b);
            groups.computeIfAbsent(s(lg, "sort"), k -> new JsonArray()).add(b);
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        return obj("hot", hot, "first_letter", strings(groups.keySet()), "list", list);
    }

    /** Live schedule: dates from today on, each with its matches and their live rooms. */
    synchronized JsonObject schedule(int type, long viewer) {
        LinkedHashMap<String, JsonArray> byDate = new LinkedHashMap<>();
        LocalDate today = LocalDate.now(zone);
        byDate.put(dateTitle(today), new JsonArray());
        for (JsonObject m : byTime(matches.values())) {
            LocalDate d = date(m);
            if (type != 99 && i(m, "type") != type || d.isBefore(today) && i(m, "state") <= 0) continue;
            byDate.computeIfAbsent(dateTitle(d.isBefore(today) ? today : d), k -> new JsonArray()).add(liveBean(m, viewer));
        }
        JsonObject list = new JsonObject();
        byDate.forEach(list::add);
        return obj("date_list", strings(byDate.keySet()), "match_list", list);
    }

    /**
     * Changes a match (scores, state, cards, corners, quarter scores, surplus_time) and pushes it: "live" to
     * all_push, the category frame to qiutanmatches_app and "matches" (its whole state) to the match's own task. A
     * score that goes down is marked as a cancelled goal.
     */
    public synchronized JsonObject updateMatch(long tid, JsonObject changes) {
        JsonObject m = match(tid);
        JsonObject bean = obj("tournament_id", tid);
        for (String k : changes.keySet())
            if (!Arrays.asList(SCORE_KEYS).contains(k) && !k.equals("tournament_id")) throw new Fail(400, "不能修改 " + k);
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            String k = e.getKey();
            if (k.equals("tournament_id")) continue;
            JsonPrimitive v = k.equals("surplus_time") ? new JsonPrimitive(e.getValue().getAsString())
                    : new JsonPrimitive(e.getValue().getAsInt());
            if (k.endsWith("_score") && m.has(k) && v.getAsInt() < i(m, k)) bean.addProperty("remark", "cancel");
            if (k.equals("state") && v.getAsInt() != i(m, "state")) {
                if (i(m, "state") == 0 && v.getAsInt() > 0) m.addProperty("match_time_int", now());
                m.addProperty("_since", now());
            }
            m.add(k, v);
            bean.add(k, v);
        }
        int type = i(m, "type");
        hub.push("all_push", obj("type", "live", "category", type, "result", arr(bean)));
        hub.push("qiutanmatches_app", obj("type", type, "result", arr(bean)));
        hub.push(matchTask(m), matchFrame(matchTask(m)));
        return ballEntity(m, 0);
    }

    public synchronized JsonObject setScore(long tid, int home, int away) {
        return updateMatch(tid, obj("home_score", home, "away_score", away));
    }

    public synchronized JsonObject setState(long tid, int state) {
        return updateMatch(tid, obj("state", state));
    }

    /** The fields every match view shares (LiveUser's match part). */
    private JsonObject matchPart(JsonObject m) {
        JsonObject lg = leagues.get(l(m, "league_id"));
        return obj("tournament_id", l(m, "tournament_id"), "type", i(m, "type"), "tournament_type", i(m, "type"),
                "league_name_zh", s(lg, "gb_short"), "home_team_zh", s(m, "home_team_zh"),
                "away_team_zh", s(m, "away_team_zh"), "home_logo", logo(s(m, "home_team_zh")),
                "away_logo", logo(s(m, "away_team_zh")), "home_score", i(m, "home_score"),
                "away_score", i(m, "away_score"), "state", i(m, "state"), "match_time_int", l(m, "match_time_int"),
                "surplus_time", s(m, "surplus_time"));
    }

    /** A match as the app's BallEntity. */
    synchronized JsonObject ballEntity(JsonObject m, long viewer) {
        JsonObject b = m.deepCopy();
        b.remove("_since");
        long tid = l(m, "tournament_id");
        JsonObject lg = leagues.get(l(m, "league_id"));
        List<JsonObject> rs = roomsOfMatch(tid);
        JsonArray tv = new JsonArray();
        for (JsonObject r : rs) tv.add(liveUser(r, viewer));
        put(b, "league_name_zh", s(lg, "gb_short"), "league_name_zht", s(lg, "big_short"),
                "league_name_en", s(lg, "en_short"), "color", s(lg, "color"), "level", i(lg, "level"),
                "home_name_zh", s(m, "home_team_zh"), "away_name_zh", s(m, "away_team_zh"),
                "home_team_zht", s(m, "home_team_zh"), "away_team_zht", s(m, "away_team_zh"),
                "home_logo", logo(s(m, "home_team_zh")), "away_logo", logo(s(m, "away_team_zh")), "match_time", time(l(m, "match_time_int"), "HH:mm"), "on_time", onTime(m),
                "start_time_int", l(m, "_since"), "start_time", time(l(m, "match_time_int"), "HH:mm"),
                "is_follow", matchFollows.getOrDefault(viewer, new HashSet<>()).contains(tid) ? 1 : 0,
                "is_tv", rs.isEmpty() ? 0 : 1, "is_zb", rs.isEmpty() ? 0 : 1, "tv", tv);
        int state = i(m, "state");
        JsonObject lines = oddsLines(tid, true);
        if (lines != null) b.addProperty("b", lines.toString());
        lines = oddsLines(tid, false);
        if (lines != null && state != 0) b.addProperty(state < 0 ? "a" : "c", lines.toString());
        return b;
    }

    /** A match as the schedule's LiveBean, with its rooms as anchors. */
    private JsonObject liveBean(JsonObject m, long viewer) {
        JsonObject b = matchPart(m);
        List<JsonObject> rs = roomsOfMatch(l(m, "tournament_id"));
        JsonArray anchor = new JsonArray();
        List<String> ids = new ArrayList<>(), tvs = new ArrayList<>(), names = new ArrayList<>(), faces = new ArrayList<>();
        for (JsonObject r : rs) {
            JsonObject u = liveUser(r, viewer);
            anchor.add(u);
            ids.add(String.valueOf(l(u, "member_id")));
            tvs.add(String.valueOf(i(u, "tv_id")));
            names.add(s(u, "username"));
            faces.add(s(u, "face"));
        }
        JsonObject lg = leagues.get(l(m, "league_id"));
        long kick = l(m, "match_time_int");
        put(b, "league_id", String.valueOf(l(m, "league_id")), "color", s(lg, "color"), "anchor", anchor,
                "member_ids", String.join(",", ids), "tv_ids", String.join(",", tvs),
                "usernames", String.join(",", names), "faces", String.join(",", faces),
                "match_time", time(kick, "HH:mm"), "on_time", onTime(m), "day", time(kick, "yyyy-MM-dd"),
                "start_time", time(kick, "HH:mm"), "start_time_int", String.valueOf(l(m, "_since")));
        return b;
    }

    /** The running minute of a football match in play. */
    private String onTime(JsonObject m) {
        int state = i(m, "state");
        if (i(m, "type") != 1 || state != 1 && state != 3) return "";
        long min = (now() - l(m, "_since")) / 60 + 1;
        if (state == 1) return min > 45 ? "45+" : String.valueOf(min);
        return min + 45 > 90 ? "90+" : String.valueOf(min + 45);
    }

    private boolean onDay(JsonObject m, String day) {
        if (day == null || day.isEmpty()) return isToday(m) || i(m, "state") > 0;
        return time(l(m, "match_time_int"), "yyyyMMdd").equals(day.replace("-", ""));
    }

    private boolean isToday(JsonObject m) {
        return date(m).equals(LocalDate.now(zone));
    }

    private LocalDate date(JsonObject m) {
        return Instant.ofEpochSecond(l(m, "match_time_int")).atZone(zone).toLocalDate();
    }

    static String dateTitle(LocalDate d) {
        return d + " " + WEEK[d.getDayOfWeek().getValue() - 1];
    }

    private List<JsonObject> byTime(java.util.Collection<JsonObject> ms) {
        List<JsonObject> list = new ArrayList<>(ms);
        list.sort(Comparator.comparingLong(m -> l(m, "match_time_int")));
        return list;
    }

    // ---- match data: line-ups, text live, odds ----

    synchronized JsonObject footLineUp(long tid) {
        JsonObject m = match(tid);
        JsonObject d = obj("home_name_zh", s(m, "home_team_zh"), "away_name_zh", s(m, "away_team_zh"),
                "home_name_zht", s(m, "home_team_zh"), "away_name_zht", s(m, "away_team_zh"),
                "home_logo", logo(s(m, "home_team_zh")), "away_logo", logo(s(m, "away_team_zh")));
        JsonObject lu = seedPart("lineups", tid);
        for (String side : new String[]{"home", "away"}) {
            JsonArray starting = new JsonArray(), backup = new JsonArray();
            if (lu != null)
                for (JsonElement p : lu.getAsJsonArray(side)) {
                    JsonArray a = p.getAsJsonArray();
                    boolean start = starting.size() < 11;
                    (start ? starting : backup).add(obj("num", a.get(0).getAsInt(), "player_name_zh", a.get(1).getAsString(),
                            "type", start ? 1 : 0));
                }
            d.add(side + "_starting", starting);
            d.add(side + "_backup", backup);
        }
        return d;
    }

    /** Basketball player stats; the team lines are the sums of the players'. */
    synchronized JsonObject basketLineUp(long tid) {
        JsonObject m = match(tid);
        JsonObject d = obj("home_team_zh", s(m, "home_team_zh"), "away_team_zh", s(m, "away_team_zh"),
                "home_team_zht", s(m, "home_team_zh"), "away_team_zht", s(m, "away_team_zh"),
                "home_logo", logo(s(m, "home_team_zh")), "away_logo", logo(s(m, "away_team_zh")));
        JsonObject pl = seedPart("players", tid);
        String[] keys = {"player", "location", "playtime", "shoot_hit", "shoot", "threemin_hit", "threemin",
                "punishball_hit", "punishball", "attack", "defend", "helpattack", "foul", "rob", "misplay", "cover"};
        for (String side : new String[]{"home", "away"}) {
            JsonArray starting = new JsonArray(), backup = new JsonArray();
            int[] sum = new int[keys.length];
            if (pl != null)
                for (JsonElement p : pl.getAsJsonArray(side)) {
                    JsonArray a = p.getAsJsonArray();
                    JsonObject b = new JsonObject();
                    for (int k = 0; k < keys.length; k++) {
                        if (k < 2) b.add(keys[k], a.get(k));
                        else {
                            b.addProperty(keys[k], a.get(k).getAsInt());
                            sum[k] += a.get(k).getAsInt();
                        }
                    }
                    boolean start = starting.size() < 5;
                    b.addProperty("onfloor", start ? 1 : 0);
                    b.addProperty("type", start ? 1 : 0);
                    (start ? starting : backup).add(stats(b));
                }
            JsonObject team = obj("player", s(m, side + "_team_zh"));
            for (int k = 2; k < keys.length; k++) team.addProperty(keys[k], sum[k]);
            d.add(side + "_team", stats(team));
            d.add(side + "_starting", starting);
            d.add(side + "_backup", backup);
        }
        return d;
    }

    private static JsonObject stats(JsonObject b) {
        int hit = i(b, "shoot_hit"), shoot = i(b, "shoot"), three = i(b, "threemin_hit");
        b.addProperty("score", 2 * (hit - three) + 3 * three + i(b, "punishball_hit"));
        b.addProperty("rebound", i(b, "attack") + i(b, "defend"));
        b.addProperty("shoot_hit_percent", shoot == 0 ? 0f : Math.round(1000f * hit / shoot) / 10f);
        return b;
    }

    synchronized JsonArray textLive(long tid) {
        match(tid);
        JsonArray out = new JsonArray();
        JsonElement lines = seed.getAsJsonObject("text_live").get(String.valueOf(tid));
        if (lines != null)
            for (JsonElement e : lines.getAsJsonArray()) {
                JsonArray a = e.getAsJsonArray();
                out.add(obj("content", a.get(0).getAsString(), "home_score", a.get(1).getAsInt(),
                        "away_score", a.get(2).getAsInt(), "state", a.get(3).getAsInt(), "last_time", a.get(4).getAsString()));
            }
        return out;
    }

    /** Odds of a match per company: a, b, c the opening line, d, e, f the latest. */
    synchronized JsonObject odds(long tid) {
        match(tid);
        JsonObject out = new JsonObject();
        JsonObject od = seedPart("odds", tid);
        for (String kind : ODDS_KINDS) {
            JsonArray list = new JsonArray();
            if (od != null && od.has(kind))
                for (Map.Entry<String, JsonElement> c : od.getAsJsonObject(kind).entrySet()) {
                    JsonArray rows = c.getValue().getAsJsonArray();
                    JsonArray first = rows.get(0).getAsJsonArray(), last = rows.get(rows.size() - 1).getAsJsonArray();
                    JsonObject b = company(Long.parseLong(c.getKey()));
                    put(b, "a", first.get(0).getAsString(), "b", first.get(1).getAsString(), "c", first.get(2).getAsString(),
                            "d", last.get(0).getAsString(), "e", last.get(1).getAsString(), "f", last.get(2).getAsString(),
                            "change_time", changeTime(tid, last));
                    list.add(b);
                }
            out.add(kind, list);
        }
        return out;
    }

    /** The odds history of one company, newest first; index 1 asia, 2 eu, 3 bs. */
    synchronized JsonArray oddsHistory(long tid, long companyId, int index) {
        match(tid);
        JsonArray out = new JsonArray();
        JsonObject od = seedPart("odds", tid);
        String kind = ODDS_KINDS[index >= 1 && index <= 3 ? index - 1 : 0];
        if (od == null || !od.has(kind) || !od.getAsJsonObject(kind).has(String.valueOf(companyId))) return out;
        JsonArray rows = od.getAsJsonObject(kind).getAsJsonArray(String.valueOf(companyId));
        for (int k = rows.size() - 1; k >= 0; k--) {
            JsonArray r = rows.get(k).getAsJsonArray();
            JsonObject b = company(companyId);
            put(b, "a", r.get(0).getAsString(), "b", r.get(1).getAsString(), "c", r.get(2).getAsString(),
                    "change_time", changeTime(tid, r));
            out.add(b);
        }
        return out;
    }

    /**
     * Moves a company's latest line of one kind (asia, eu or bs) to line, home, away, now, and pushes it to the
     * match's task as "odds" (the app's SocketOddsData); a line of "封" marks it closed.
     */
    public synchronized JsonObject setOdds(long tid, String kind, long companyId, String line, String home, String away) {
        JsonObject m = match(tid);
        if (!Arrays.asList(ODDS_KINDS).contains(kind)) throw new Fail(400, "kind: asia, eu or bs");
        if (line == null || home == null || away == null) throw new Fail(400, "缺少参数 line, home, away");
        JsonObject od = seed.getAsJsonObject("odds");
        for (String k : new String[]{String.valueOf(tid), kind}) {
            if (!od.has(k)) od.add(k, new JsonObject());
            od = od.getAsJsonObject(k);
        }
        if (!od.has(String.valueOf(companyId))) od.add(String.valueOf(companyId), new JsonArray());
        JsonArray row = strings(Arrays.asList(line, home, away));
        row.add((now() - l(m, "match_time_int")) / 60);
        od.getAsJsonArray(String.valueOf(companyId)).add(row);
        JsonObject b = put(company(companyId), "d", line, "e", home, "f", away, "change_time", changeTime(tid, row));
        hub.push(matchTask(m), obj("type", "odds", "result", obj(kind, b)));
        return b;
    }

    /** The state of the match of a task (app_fmatches_{id} / app_bmatches_{id}) as its "matches" frame, else null. */
    synchronized JsonObject matchFrame(String task) {
        JsonObject m = task.matches("app_[fb]matches_\\d+") ? matches.get(Long.parseLong(task.substring(13))) : null;
        if (m == null || !matchTask(m).equals(task)) return null;
        JsonObject bean = obj("tournament_id", l(m, "tournament_id"));
        for (String k : SCORE_KEYS) if (m.has(k)) bean.add(k, m.get(k));
        return obj("type", "matches", "result", bean);
    }

    /** The score list's odds line of the first company: {"1": asia, "2": eu, "3": bs}, each [line, home, away]. */
    private JsonObject oddsLines(long tid, boolean opening) {
        JsonObject od = seedPart("odds", tid);
        if (od == null) return null;
        String company = s(seed.getAsJsonArray("companies").get(0), "company_id");
        JsonObject lines = new JsonObject();
        for (int k = 0; k < 3; k++) {
            JsonObject kind = od.getAsJsonObject(ODDS_KINDS[k]);
            if (kind == null || !kind.has(company)) continue;
            JsonArray rows = kind.getAsJsonArray(company);
            JsonArray r = rows.get(opening ? 0 : rows.size() - 1).getAsJsonArray();
            lines.add(String.valueOf(k + 1), strings(Arrays.asList(r.get(0).getAsString(), r.get(1).getAsString(),
                    r.get(2).getAsString())));
        }
        return lines;
    }

    private JsonObject company(long id) {
        for (JsonElement c : seed.getAsJsonArray("companies")) if (l(c, "company_id") == id) return c.getAsJsonObject().deepCopy();
        return obj("company_id", id, "company_name", String.valueOf(id));
    }

    private String changeTime(long tid, JsonArray row) {
        return time(l(matches.get(tid), "match_time_int") + 60L * row.get(3).getAsLong(), "MM-dd'#'HH:mm");
    }

    private JsonObject seedPart(String part, long tid) {
        JsonElement e = seed.getAsJsonObject(part).get(String.valueOf(tid));
        return e == null ? null : e.getAsJsonObject();
    }

    /** Recent results of both teams of a match, for the analysis page. */
    synchronized List<JsonObject> recentResults(long tid) {
        JsonObject m = match(tid);
        List<String> teams = Arrays.asList(s(m, "home_team_zh"), s(m, "away_team_zh"));
        List<JsonObject> all = byTime(matches.values());
        java.util.Collections.reverse(all);
        return all.stream().filter(x -> i(x, "state") == -1 && l(x, "tournament_id") != tid
                && (teams.contains(s(x, "home_team_zh")) || teams.contains(s(x, "away_team_zh"))))
                .map(x -> ballEntity(x, 0)).collect(Collectors.toList());
    }

    // ---- news, videos, analysts ----

    synchronized List<JsonElement> news(int type) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("news"))
            if (type == 0 || i(e, "type") == type) out.add(newsBean(e.getAsJsonObject()));
        out.sort(Comparator.comparingLong(n -> -l(n, "ctime")));
        return out;
    }

    synchronized JsonObject newsItem(int id) {
        for (JsonElement e : seed.getAsJsonArray("news")) if (i(e, "id") == id) return e.getAsJsonObject();
        throw new Fail(404, "资讯不存在");
    }

    JsonObject newsBean(JsonObject n) {
        return obj("id", i(n, "id"), "type", i(n, "type"), "title", s(n, "title"), "face", img("news_" + i(n, "id")),
                "ctime", started - 60L * i(n, "ago"), "detail", "@/pages/news/" + i(n, "id"));
    }

    /** Replay videos of finished matches (videos tab); cate "qb" is all. */
    synchronized List<JsonElement> records(String cate) {
        int type = 0;
        for (JsonElement c : seed.getAsJsonArray("video_cates"))
            if (s(c, "cate").equals(cate) && c.getAsJsonObject().has("type")) type = i(c, "type");
        List<JsonElement> out = new ArrayList<>();
        for (String tid : seed.getAsJsonObject("records").keySet()) {
            JsonObject m = matches.get(Long.parseLong(tid));
            if (type == 0 || i(m, "type") == type) out.add(recordEntity(m));
        }
        out.sort(Comparator.comparingLong(e -> -l(e, "match_time_int")));
        return out;
    }

    synchronized JsonObject recordDetail(long tid) {
        JsonElement titles = seed.getAsJsonObject("records").get(String.valueOf(tid));
        if (titles == null) throw new Fail(404, "回放不存在");
        JsonArray record = new JsonArray();
        for (int k = 0; k < titles.getAsJsonArray().size(); k++)
            record.add(obj("title", titles.getAsJsonArray().get(k).getAsString(), "video", "@/pages/record/" + tid + "/" + k));
        return obj("detail", recordEntity(match(tid)), "record", record);
    }

    private JsonObject recordEntity(JsonObject m) {
        JsonObject lg = leagues.get(l(m, "league_id"));
        String cate = "";
        for (JsonElement c : seed.getAsJsonArray("video_cates"))
            if (c.getAsJsonObject().has("type") && i(c, "type") == i(m, "type")) cate = s(c, "cate");
        return obj("match_id", l(m, "tournament_id"), "tournament_id", l(m, "tournament_id"), "type", i(m, "type"),
                "video_type", cate, "match_title", s(lg, "gb_short") + " " + s(m, "home_team_zh") + " vs " + s(m, "away_team_zh"),
                "home_team_name", s(m, "home_team_zh"), "away_team_name", s(m, "away_team_zh"),
                "home_avatar", logo(s(m, "home_team_zh")), "away_avatar", logo(s(m, "away_team_zh")), "score", i(m, "home_score") + ":" + i(m, "away_score"),
                "match_time", time(l(m, "match_time_int"), "yyyy-MM-dd HH:mm"), "match_time_int", l(m, "match_time_int"));
    }

    synchronized JsonObject analyst(long analystId) {
        JsonObject a = analystRow(analystId);
        List<JsonObject> plans = plansOf(analystId);
        int hits = 0, decided = 0, run = 0, maxRun = 0, recent = 0;
        for (JsonObject p : plans) {
            Boolean hit = hit(p);
            if (hit == null) continue;
            decided++;
            if (hit) {
                hits++;
                if (decided <= 7) recent++;
            }
            run = hit ? run + 1 : 0;
            maxRun = Math.max(maxRun, run);
        }
        JsonObject b = analystPart(a);
        put(b, "total", plans.size(), "count", String.valueOf(plans.size()), "red", decided == 0 ? 0 : 100 * hits / decided,
                "maxred", maxRun, "linkred", recent);
        return b;
    }

    /** Plans of an analyst, newest match first; type 0 all, 1 football, 2 basketball. */
    synchronized List<JsonElement> analystPlans(long analystId, int type) {
        analystRow(analystId);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : plansOf(analystId)) if (type == 0 || i(matches.get(l(p, "tournament_id")), "type") == type) out.add(plan(p));
        return out;
    }

    synchronized JsonObject planDetail(long recommendId) {
        for (JsonElement e : seed.getAsJsonArray("plans")) if (l(e, "recommend_id") == recommendId) return plan(e.getAsJsonObject());
        throw new Fail(404, "方案不存在");
    }

    /** The newest plan on a match, as the match page's analyst card; {} when there is none. */
    synchronized JsonObject matchRecommend(long tid) {
        match(tid);
        for (int k = seed.getAsJsonArray("plans").size() - 1; k >= 0; k--) {
            JsonObject p = seed.getAsJsonArray("plans").get(k).getAsJsonObject();
            if (l(p, "tournament_id") != tid) continue;
            JsonObject d = plan(p);
            return obj("recommend_id", l(d, "recommend_id"), "content", s(d, "content"), "member_id", l(d, "analyst_id"),
                    "team_id", 0, "seleltname", s(d, "seleltname"), "analyst_name", s(d, "analyst_name"),
                    "analyst_face", s(d, "analyst_face"), "analyst_content", s(d, "analyst_content"));
        }
        return new JsonObject();
    }

    private JsonObject plan(JsonObject p) {
        JsonObject m = matches.get(l(p, "tournament_id"));
        JsonObject d = analystPart(analystRow(l(p, "analyst_id")));
        String pick = s(p, "recommend");
        List<String> names = new ArrayList<>();
        for (String k : pick.split(","))
            names.add(k.equals("1") ? s(m, "home_team_zh") + "胜" : k.equals("2") ? s(m, "away_team_zh") + "胜" : "平局");
        Boolean hit = hit(p);
        String start = time(l(m, "match_time_int"), "yyyy-MM-dd HH:mm");
        put(d, "recommend_id", l(p, "recommend_id"), "tournament_id", l(m, "tournament_id"), "type", i(m, "type"),
                "league_name_zh", s(leagues.get(l(m, "league_id")), "gb_short"), "home_name_zh", s(m, "home_team_zh"),
                "away_name_zh", s(m, "away_team_zh"), "home_team_zh", s(m, "home_team_zh"), "away_team_zh", s(m, "away_team_zh"),
                "start_time", start, "matches_time", start, "content", s(p, "content"), "description", s(p, "content"),
                "recommend", pick, "seleltname", String.join(",", names),
                "sore", i(m, "state") == 0 ? "VS" : i(m, "home_score") + ":" + i(m, "away_score"),
                "score", i(m, "home_score") + ":" + i(m, "away_score"), "red", hit != null && hit ? 1 : 0,
                "count", String.valueOf(plansOf(l(p, "analyst_id")).size()));
        return d;
    }

    /** Whether a plan's pick came true (1 home win, 2 away win, 3 draw); null before the match ends. */
    private Boolean hit(JsonObject p) {
        JsonObject m = matches.get(l(p, "tournament_id"));
        if (i(m, "state") != -1) return null;
        int h = i(m, "home_score"), a = i(m, "away_score");
        return Arrays.asList(s(p, "recommend").split(",")).contains(h > a ? "1" : h < a ? "2" : "3");
    }

    private List<JsonObject> plansOf(long analystId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("plans")) if (l(e, "analyst_id") == analystId) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingLong(p -> -l(matches.get(l(p, "tournament_id")), "match_time_int")));
        return out;
    }

    private JsonObject analystRow(long id) {
        for (JsonElement e : seed.getAsJsonArray("analysts")) if (l(e, "analyst_id") == id) return e.getAsJsonObject();
        throw new Fail(404, "分析师不存在");
    }

    private static JsonObject analystPart(JsonObject a) {
        return obj("analyst_id", l(a, "analyst_id"), "member_id", l(a, "analyst_id"), "analyst_name", s(a, "analyst_name"),
                "analyst_face", img("analyst_" + l(a, "analyst_id")), "analyst_weixin", s(a, "analyst_weixin"), "analyst_wechat", s(a, "analyst_weixin"),
                "analyst_content", s(a, "analyst_content"));
    }

    // ---- helpers ----

    private JsonObject byMobile(String mobile) {
        for (JsonObject u : users.values()) if (s(u, "mobile").equals(mobile)) return u;
        return null;
    }

    private JsonObject newUser(String mobile, String password) {
        long id = ++nextId;
        JsonObject u = obj("member_id", id, "mobile", mobile, "username", "用户" + mobile.substring(mobile.length() - 4),
                "face", img("face_" + id), "enounce", "", "type", 1, "createtime", now(), "netease_im_token", randomHex(16));
        if (password != null) u.addProperty("pwd", hash(password, randomHex(8)));
        users.put(id, u);
        return u;
    }

    private JsonObject session(JsonObject u) {
        String token = randomHex(20);
        tokens.put(token, l(u, "member_id"));
        return loginBean(l(u, "member_id"), token);
    }

    private JsonObject followRow(long uid, long anchorId) {
        for (JsonObject f : follows) if (l(f, "member_id") == uid && l(f, "anchor_id") == anchorId) return f;
        return null;
    }

    private static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
    }

    private static void checkPassword(String password, String confirm) {
        if (password == null || password.length() < 6 || password.length() > 20) throw new Fail(400, "密码长度为6-20位");
        if (!password.equals(confirm)) throw new Fail(400, "两次输入的密码不一致");
    }

    /** Checks the SMS code of a mobile and uses it up. */
    private void useCode(String mobile, String code) {
        String[] c = smsCodes.get(mobile);
        if (c == null || Long.parseLong(c[1]) < now() || !c[0].equals(code)) throw new Fail(400, "验证码错误或已过期");
        smsCodes.remove(mobile);
    }

    /** PBKDF2 of a password as "salt:hash". */
    static String hash(String password, String salt) {
        try {
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256))
                    .getEncoded();
            return salt + ":" + hex(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(qiniuSecret, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** QiNiu's etag: SHA-1 of the file (0x16), or of the SHA-1s of its 4 MB blocks (0x96). */
    static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            byte prefix = 0x16;
            byte[] digest;
            if (data.length <= block) digest = sha.digest(data);
            else {
                prefix = (byte) 0x96;
                for (int k = 0; k < data.length; k += block)
                    sha.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, k, Math.min(data.length, k + block))));
                digest = sha.digest();
            }
            byte[] out = new byte[21];
            out[0] = prefix;
            System.arraycopy(digest, 0, out, 1, 20);
            return b64(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Digits as seven-segment strokes on a light ground, no fonts needed. */
    private byte[] digitsPng(String digits) {
        int[] segs = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] rects = {{2, 0, 12, 3}, {13, 2, 3, 11}, {13, 15, 3, 11}, {2, 26, 12, 3}, {0, 15, 3, 11}, {0, 2, 3, 11}, {2, 13, 12, 3}};
        BufferedImage img = new BufferedImage(24 * digits.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xEEF2F8));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new java.awt.Color(0x2677EF));
        for (int k = 0; k < digits.length(); k++) {
            int s = segs[digits.charAt(k) - '0'], x = 6 + 24 * k, y = 5 + random.nextInt(4);
            for (int b = 0; b < 7; b++)
                if ((s >> b & 1) == 1) g.fillRect(x + rects[b][0], y + rects[b][1], rects[b][2], rects[b][3]);
        }
        g.dispose();
        return png(img);
    }

    /** The URL of a seeded picture; the server draws it as one plain shape (see placeholder). */
    static String img(String name) {
        return "@/files/seed/" + name + ".png";
    }

    static String logo(String team) {
        return img("logo_" + Integer.toHexString(team.hashCode()));
    }

    /** A seeded picture: a filled circle (a 16:9 block for covers) in a colour taken from its name. */
    static byte[] placeholder(String name) {
        if (!name.matches("seed/[a-z0-9_]+\\.png")) return null;
        boolean cover = name.startsWith("seed/cover");
        BufferedImage img = new BufferedImage(cover ? 160 : 96, cover ? 90 : 96, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.55f, 0.8f));
        if (cover) g.fillRect(0, 0, 160, 90);
        else g.fillOval(0, 0, 96, 96);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String time(long epoch, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(epoch).atZone(zone));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    static String s(JsonElement o, String k) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int i(JsonElement o, String k) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    static long l(JsonElement o, String k) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            String key = (String) kv[k];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonArray strings(java.util.Collection<String> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
