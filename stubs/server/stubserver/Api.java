/*
 * Replacement for the app's backend API (paths under app/v2/ and get_tournament_type, which can't be had here): one
 * route per path that the app's Retrofit servers call, each reading its parameters from the request and computing
 * its data from the Store. ReplacementServer wraps the result in the {code, msg, data} envelope.
 */
package stubserver;

import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.obj;
import static stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Api {

    /** One request: its path parameters, query, form and JSON fields, and the user of its token. */
    static final class Req {
        /**
         * Routes read every input by name from this one map, and a key that was not sent gives
         * null.
         */
        final Map<String, String> params = new HashMap<>();
        String token;
        /**
         * Stays null for an anonymous request; user() turns that into a 401 and viewer() turns it
         * into 0.
         */
        Long uid;

        String p(String k) {
            return params.get(k);
        }

        /**
         * A missing key throws inside the try at null.trim(), so a missing, blank or non-numeric
         * value gives def; e.g. limit=abc yields the default 20 in page().
         */
        int i(String k, int def) {
            try {
                return Integer.parseInt(params.get(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        /**
         * Unlike i() there is no default: a missing or non-numeric value ends the request with a
         * 400 Fail that names the key.
         */
        long l(String k) {
            try {
                return Long.parseLong(params.get(k).trim());
            } catch (Exception e) {
                throw new Store.Fail(400, "缺少参数 " + k);
            }
        }

        /** The user of the token; 401 when the token is missing or dead. */
        long user() {
            if (uid == null) throw new Store.Fail(401, "登录已失效，请重新登录");
            return uid;
        }

        /**
         * Public routes pass this to the Store instead of user(), so an anonymous request gets 0
         * rather than a 401.
         */
        long viewer() {
            return uid == null ? 0 : uid;
        }
    }

    /** An HTML page rather than an envelope. */
    static final class Html {
        final String text;

        /**
         * The title is escaped in both places it appears, but body goes in as is, so each caller
         * escapes the text it puts into body.
         */
        Html(String title, String body) {
            text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        }
    }

    private interface Route {
        /**
         * w holds the path segments that matched each "*" of the route's key, left to right; e.g.
         * live/7/detail/42 gives ["7", "42"].
         */
        Object handle(Req r, String[] w);
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Store st;

    Api(Store st) {
        this.st = st;
        // accounts
        routes.put("captcha_switch", (r, w) -> obj("switch", st.captchaSwitch()));
        routes.put("captcha", (r, w) -> st.newCaptcha());
        routes.put("send_sms", (r, w) -> {
            st.sendSms(r.p("mobile"), r.p("img_code"), r.p("key"));
            return new JsonObject();
        });
        routes.put("register", (r, w) -> {
            st.register(r.p("mobile"), r.p("code"), r.p("password"), r.p("confirm_password"));
            return new JsonObject();
        });
        routes.put("login", (r, w) -> st.login(r.p("mobile"), r.p("password")));
        routes.put("sms_login", (r, w) -> st.smsLogin(r.p("mobile"), r.p("code")));
        routes.put("set_password", (r, w) -> {
            st.setPassword(r.p("mobile"), r.p("code"), r.p("password"), r.p("confirm_password"));
            return new JsonObject();
        });
        routes.put("logout", (r, w) -> {
            // Called only for its 401 check, so an anonymous logout fails before st.logout is
            // reached.
            r.user();
            st.logout(r.token);
            return new JsonObject();
        });
        routes.put("visitor", (r, w) -> st.visitor());
        routes.put("user/info", (r, w) -> st.loginBean(r.user(), r.token));
        routes.put("user/update", (r, w) -> {
            st.updateUser(r.user(), r.p("username"), r.p("enounce"), r.p("face"));
            return new JsonObject();
        });
        routes.put("qiniu/token", (r, w) -> {
            // Again only the 401 check: the upload token goes to logged-in users alone.
            r.user();
            return new JsonPrimitive(st.qiniuToken());
        });
        // start
        routes.put("version", (r, w) -> version(r.p("version")));
        routes.put("getstatus", (r, w) -> {
            // ish is 0 only when some review entry of the seed matches both the request's channel
            // and its version; a missing channel or version never matches and gives 1.
            for (JsonElement e : st.seed.getAsJsonArray("review"))
                if (s(e, "channel").equals(r.p("channel")) && s(e, "version").equals(r.p("version"))) return obj("ish", 0);
            return obj("ish", 1);
        });
        routes.put("anchor_ids", (r, w) -> st.anchorIds(r.user()));
        // home and live rooms
        routes.put("index", (r, w) -> home(r.viewer(), false));
        routes.put("index_and", (r, w) -> home(r.viewer(), true));
        routes.put("get_tournament_type", (r, w) -> st.seed.getAsJsonArray("categories"));
        routes.put("get_lists/*", (r, w) -> {
            // A non-numeric type throws NumberFormatException here, which handle() turns into a
            // 400.
            int type = Integer.parseInt(w[0]);
            List<JsonElement> all = st.liveRooms(type, r.viewer());
            // Replays of the same type follow the live rooms in one list, so paging runs across
            // both and live rooms fill the first pages.
            all.addAll(st.replays(type));
            return page(all, r);
        });
        routes.put("live_lists/*", (r, w) -> page(st.liveRooms(Integer.parseInt(w[0]), r.viewer()), r));
        // The first wildcard is not read; the room id comes from the second segment, and member_id
        // is 0 when absent.
        routes.put("live/*/detail/*", (r, w) ->
                obj("detail", st.liveDetail(Long.parseLong(w[1]), r.i("member_id", 0), r.viewer())));
        routes.put("video_list/detail/*", (r, w) -> obj("more", list(st.relatedReplays(Integer.parseInt(w[0])))));
        routes.put("anchor/ranking", (r, w) -> list(st.anchorRanking(r.viewer())));
        routes.put("anchor/detail", (r, w) -> st.anchorDetail(r.l("member_id"), r.viewer()));
        routes.put("anchor/live", (r, w) -> list(st.anchorLive(r.l("member_id"), r.viewer())));
        routes.put("mute_list", (r, w) -> st.muteList());
        // follows
        Route follow = (r, w) -> {
            st.follow(r.user(), r.l("member_id"), r.i("is_follow", 0) == 1);
            return new JsonObject();
        };
        routes.put("follow/anchor", follow);
        routes.put("follow_anchor", follow);
        routes.put("follow_anchor_list", (r, w) -> page(st.followList(r.user()), r));
        routes.put("fans/list", (r, w) -> page(st.fans(r.user()), r));
        routes.put("follow/set_push", (r, w) -> {
            st.setPush(r.user(), r.l("id"), r.i("is_push", 0));
            return new JsonObject();
        });
        // schedule and scores
        routes.put("schedule/list/*", (r, w) -> st.schedule(Integer.parseInt(w[0]), r.viewer()));
        routes.put("score/match/list", (r, w) -> list(st.matchList(r.i("type", 1), r.p("day"), r.viewer())));
        routes.put("score/follow/match", (r, w) -> {
            // Here only the exact string 1 follows, so 01 unfollows, while the follow routes parse
            // is_follow as a number and would follow.
            st.followMatch(r.user(), r.l("tournament_id"), "1".equals(r.p("is_follow")));
            return new JsonObject();
        });
        routes.put("score/match/league", (r, w) -> st.leagueSelection(r.i("type", 1), r.p("day")));
        // match data
        routes.put("score/match/recommend", (r, w) -> st.matchRecommend(r.l("tournament_id")));
        // type 2 selects the basketball lineup; any other value, or none, selects the football
        // one.
        routes.put("score/match/technical", (r, w) ->
                r.i("type", 1) == 2 ? st.basketLineUp(r.l("tournament_id")) : st.footLineUp(r.l("tournament_id")));
        routes.put("score/match/text_live", (r, w) -> st.textLive(r.l("tournament_id")));
        routes.put("score/match/odds", (r, w) -> st.odds(r.l("tournament_id")));
        routes.put("score/match/odds/company/detail", (r, w) ->
                st.oddsHistory(r.l("tournament_id"), r.l("company_id"), r.i("type", 1)));
        // Only the part before the first "-" is the match id: analysis/812-3 reads 812.
        routes.put("score/match/analysis/*", (r, w) -> analysis(Long.parseLong(w[0].split("-")[0])));
        // news, videos, analysts
        routes.put("news/cate", (r, w) -> st.seed.getAsJsonArray("news_cates"));
        routes.put("news", (r, w) -> page(st.news(r.i("type", 0)), r));
        routes.put("news/detail/*", (r, w) -> st.newsBean(st.newsItem(Integer.parseInt(w[0]))));
        routes.put("videos/cate", (r, w) -> st.seed.getAsJsonArray("video_cates"));
        routes.put("videos/*", (r, w) -> {
            List<JsonElement> all = st.records(w[0]);
            JsonObject page = page(all, r);
            // count is the size of the whole list, while list holds only the requested page.
            page.addProperty("count", all.size());
            return page;
        });
        // The first wildcard is not read; the record is looked up by the second segment.
        routes.put("videos/*/*", (r, w) -> st.recordDetail(Long.parseLong(w[1])));
        routes.put("analysts/detail", (r, w) -> st.analyst(r.l("analyst_id")));
        routes.put("analysts/recommend", (r, w) -> page(st.analystPlans(r.l("analyst_id"), r.i("type", 0)), r));
        routes.put("daily/recommend/detail", (r, w) -> st.planDetail(r.l("recommend_id")));
    }

    /** Finds the route of a path (relative to app/v2/); "*" stands for one path segment. */
    Object handle(String path, Req r) {
        // String.split drops trailing empty strings, so index/ matches the key index; a key
        // matches only with the same number of segments, each equal or under a "*".
        String[] segs = path.split("/");
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] pat = e.getKey().split("/");
            if (pat.length != segs.length) continue;
            List<String> w = new ArrayList<>();
            boolean ok = true;
            for (int k = 0; k < pat.length && ok; k++) {
                if (pat[k].equals("*")) w.add(segs[k]);
                else ok = pat[k].equals(segs[k]);
            }
            if (!ok) continue;
            // Only NumberFormatException, from the parseInt and parseLong calls in routes, becomes
            // a 400 here; a Store.Fail from a route passes on with its own code.
            try {
                return e.getValue().handle(r, w.toArray(new String[0]));
            } catch (NumberFormatException ex) {
                throw new Store.Fail(400, "参数错误");
            }
        }
        throw new Store.Fail(404, "接口不存在: " + path);
    }

    /** Page of a list: page from 1, limit 20 unless given; next is 1 while more pages remain. */
    static JsonObject page(List<JsonElement> all, Req r) {
        int limit = r.i("limit", 20);
        // A zero or negative limit would make every page empty, so it falls back to 20.
        if (limit <= 0) limit = 20;
        // With 45 items, page=2 and no limit: from = (2-1)*20 = 20, to = 40 and next = 1; page=3
        // gives 40..45 and next = 0. A page past the end clamps from to the size and gives an
        // empty list, and page 0 or below reads as 1.
        int from = Math.min(all.size(), (Math.max(1, r.i("page", 1)) - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        return obj("list", list(all.subList(from, to)), "next", to < all.size() ? 1 : 0);
    }

    static JsonArray list(List<JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Home page: banner and rooms from the busiest live rooms; in review mode (index_and) replays only. */
    private JsonObject home(long viewer, boolean review) {
        // Both lists are fetched for type 99 in either mode; review mode only swaps which one
        // feeds banner and wonderful_match and sends no videos.
        List<JsonElement> live = st.liveRooms(99, viewer), replays = st.replays(99);
        List<JsonElement> top = review ? replays : live;
        // The banner is the first three of top or fewer, since the subList end is capped at
        // top.size(); an empty list gives an empty banner.
        return obj("banner_type", review ? 2 : 1, "banner", list(top.subList(0, Math.min(3, top.size()))),
                "hot_match", list(st.hotMatches(viewer, !review)), "wonderful_match", list(top),
                "videos", list(review ? new ArrayList<>() : replays));
    }

    /** is_update when the app's version is below the newest, force_update when below the oldest still served. */
    private JsonObject version(String client) {
        // E.g. client 1.2 against version_num 1.3 and min_version 1.0 gives is_update 1 and
        // force_update 0.
        JsonObject v = st.seed.getAsJsonObject("version");
        return obj("version_num", s(v, "version_num"), "is_update", older(client, s(v, "version_num")) ? 1 : 0,
                "force_update", older(client, s(v, "min_version")) ? 1 : 0, "update_info", s(v, "update_info"),
                "url", "@/files/livePlay-" + s(v, "version_num") + ".apk", "is_hidden", 0);
    }

    private static boolean older(String a, String b) {
        // A missing client version reads as 0, so it is older than any version with a nonzero
        // part.
        String[] x = (a == null ? "0" : a).split("\\."), y = b.split("\\.");
        // Parts are compared as numbers, and the shorter list is padded with zeros: 1.2 is older
        // than 1.10 because 2 < 10, while 1.2 against 1.2.0 is equal and gives false.
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? num(x[k]) : 0, q = k < y.length ? num(y[k]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private static int num(String s) {
        try {
            // Non-digits are stripped first, so 3b reads as 3; a part with no digits leaves an
            // empty string, which fails to parse and counts as 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /** The match analysis page: the match and the recent results of both teams. */
    private Html analysis(long tid) {
        // The team names in the title need no esc here because Html escapes the title; text fields
        // in the body go through esc, while the times and scores are put in as they come.
        JsonObject m = st.ballEntity(st.match(tid), 0);
        StringBuilder b = new StringBuilder("<p>" + esc(s(m, "league_name_zh")) + " "
                + st.time(l(m, "match_time_int"), "yyyy-MM-dd HH:mm") + "</p><h4>近期战绩</h4><ul>");
        for (JsonObject x : st.recentResults(tid))
            b.append("<li>").append(st.time(l(x, "match_time_int"), "MM-dd")).append(' ').append(esc(s(x, "league_name_zh")))
                    .append(' ').append(esc(s(x, "home_team_zh"))).append(' ').append(i(x, "home_score")).append(':')
                    .append(i(x, "away_score")).append(' ').append(esc(s(x, "away_team_zh"))).append("</li>");
        return new Html(s(m, "home_team_zh") + " vs " + s(m, "away_team_zh"), b.append("</ul>").toString());
    }

    Html newsPage(int id) {
        JsonObject n = st.newsItem(id);
        return new Html(s(n, "title"), "<p>" + esc(s(n, "content")) + "</p>");
    }

    Html recordPage(long tid, int k) {
        JsonObject d = st.recordDetail(tid);
        JsonArray record = d.getAsJsonArray("record");
        // k indexes the record array from 0, and an index outside it gives a 404 rather than an
        // exception from get().
        if (k < 0 || k >= record.size()) throw new Store.Fail(404, "回放不存在");
        JsonObject m = d.getAsJsonObject("detail");
        return new Html(s(record.get(k), "title"), "<p>" + esc(s(m, "match_title")) + " " + s(m, "score") + "</p>");
    }

    static String esc(String s) {
        // & is replaced first, so the &lt; and &gt; that the later replaces produce are not turned
        // into &amp;lt; and &amp;gt;.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
