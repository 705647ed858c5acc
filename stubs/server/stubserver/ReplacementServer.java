/*
 * Replacement for the app's backend server, which can't be had here: the API at https://api.scores.example/
 * (paths under app/v2/ and get_tournament_type, {code, msg, data} replies), the live socket at
 * wss://ws.sports-stream.example/ and the QiNiu form upload for avatars. Served by okhttp's MockWebServer with a
 * dispatcher, on 127.0.0.1:
 *   GET  /                    with Upgrade: websocket - the live socket (init with a task id, ping -> pong, pushes)
 *   POST /                    multipart token, key, file - QiNiu form upload, answered {"key", "hash"}
 *   GET  /files/{key}         an uploaded file (the avatar's URL); files/seed/... are the seeded pictures, drawn plain
 *   /app/v2/..., /get_tournament_type - the API (Api), data from the Store, the user from the "token" header
 *   GET  /pages/news/{id}, /pages/record/{match}/{n} - the pages that news and replay records link to
 *   POST /admin/match         tournament_id + fields to change (home_score, away_score, state, ...), pushed live
 *   POST /admin/room          action=add (member_id, tournament_id, title) | edit (tv_id, title, viewer) | delete (tv_id)
 *   POST /admin/odds          tournament_id, kind (asia|eu|bs), company_id, line, home, away - pushed as "odds"
 *   POST /admin/captcha       switch=1|0
 * Start: java stubserver.ReplacementServer [port] (default 8123); tests: new ReplacementServer().start(0).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ReplacementServer {
    private static final Logger MOCK_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final Pattern FIELD_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Store store = new Store();
    private final Api api = new Api(store);
    private final MockWebServer web = new MockWebServer();
    private final Map<WebSocket, Set<String>> sockets = new ConcurrentHashMap<>();
    private boolean verbose;

    public static void main(String[] args) throws Exception {
        ReplacementServer server = new ReplacementServer();
        server.verbose = true;
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
        System.out.println("[ReplacementServer] serving " + server.url() + "  (app: -DlivePlay.server=" + server.url()
                + " -DlivePlay.qiniu=" + server.qiniuHost() + ")");
        Thread.currentThread().join();
    }

    /** Starts on 127.0.0.1 at a port (0 = a free one). */
    public ReplacementServer start(int port) throws IOException {
        MOCK_LOG.setLevel(Level.WARNING);
        store.setHub(this::push);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request);
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    /** The API base, e.g. http://127.0.0.1:8123/ (the value of livePlay.server). */
    public String url() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    /** host:port for QiNiu uploads (the value of livePlay.qiniu). */
    public String qiniuHost() {
        return "127.0.0.1:" + web.getPort();
    }

    public Store store() {
        return store;
    }

    /** How many open sockets subscribe to a task. */
    public int subscribers(String task) {
        int n = 0;
        for (Set<String> tasks : sockets.values()) if (tasks.contains(task)) n++;
        return n;
    }

    public void shutdown() {
        for (WebSocket ws : sockets.keySet()) ws.close(1001, "shutdown");
        try {
            web.shutdown();
        } catch (IOException ignored) {
        }
    }

    private void push(String task, JsonObject frame) {
        String text = frame.toString().replace("\"@/", "\"" + url());
        for (Map.Entry<WebSocket, Set<String>> e : sockets.entrySet())
            if (e.getValue().contains(task)) e.getKey().send(text);
    }

    private MockResponse serve(RecordedRequest rq) {
        try {
            while (web.takeRequest(0, TimeUnit.NANOSECONDS) != null) {
                // keeps MockWebServer's record of requests from growing
            }
        } catch (InterruptedException ignored) {
        }
        String path = String.join("/", rq.getRequestUrl().pathSegments());
        String type = header(rq, "Content-Type").toLowerCase();
        if (verbose) System.out.println("[ReplacementServer] " + rq.getMethod() + " /" + path);
        String base = rq.getHeader("Host") == null ? url() : "http://" + rq.getHeader("Host") + "/";
        try {
            if ("websocket".equalsIgnoreCase(rq.getHeader("Upgrade"))) return new MockResponse().withWebSocketUpgrade(new Socket());
            if (path.isEmpty() && "POST".equals(rq.getMethod()) && type.startsWith("multipart/form-data")) return upload(rq);
            if (path.startsWith("files/")) {
                String key = path.substring(6);
                byte[] data = store.file(key);
                String fileType = data != null ? store.fileType(key) : "image/png";
                if (data == null) data = Store.placeholder(key);
                return data == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", fileType).setBody(new Buffer().write(data));
            }
            Api.Req r = request(rq, type);
            Object data;
            if (path.startsWith("app/v2/")) data = api.handle(path.substring(7), r);
            else if (path.equals("get_tournament_type")) data = api.handle(path, r);
            else if (path.startsWith("pages/news/")) data = api.newsPage(Integer.parseInt(path.substring(11)));
            else if (path.startsWith("pages/record/")) {
                String[] p = path.substring(13).split("/");
                data = api.recordPage(Long.parseLong(p[0]), Integer.parseInt(p[1]));
            } else if (path.startsWith("admin/")) data = admin(path.substring(6), r);
            else throw new Store.Fail(404, "not found: /" + path);
            if (data instanceof Api.Html)
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(((Api.Html) data).text);
            return envelope(200, "success", (JsonElement) data, base);
        } catch (Store.Fail f) {
            return envelope(f.code, f.getMessage(), null, base);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return envelope(500, "服务器错误: " + e, null, base);
        }
    }

    private static MockResponse envelope(int code, String msg, JsonElement data, String base) {
        JsonObject o = Store.obj("code", code, "msg", msg, "data", data);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(o.toString().replace("\"@/", "\"" + base));
    }

    /** Query, then form or JSON body fields; the token from the "token" header (or Authorization, or a token field). */
    private Api.Req request(RecordedRequest rq, String type) {
        Api.Req r = new Api.Req();
        HttpUrl url = rq.getRequestUrl();
        for (String n : url.queryParameterNames()) r.params.put(n, url.queryParameter(n));
        String body = rq.getBody().readString(StandardCharsets.UTF_8);
        if (type.contains("x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.get("http://form/?" + body);
            for (String n : form.queryParameterNames()) r.params.put(n, form.queryParameter(n));
        } else if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
        }
        String auth = header(rq, "Authorization").replaceFirst("^Bearer\\s+", "");
        r.token = !header(rq, "token").isEmpty() ? header(rq, "token") : !auth.isEmpty() ? auth : r.p("token");
        r.uid = store.userOf(r.token);
        return r;
    }

    private static String header(RecordedRequest rq, String name) {
        String v = rq.getHeader(name);
        return v == null ? "" : v;
    }

    /** QiNiu form upload: fields token, key and file; replies as QiNiu does, with an X-Reqid header. */
    private MockResponse upload(RecordedRequest rq) throws IOException {
        String token = null, key = null, fileType = null;
        byte[] file = null;
        String boundary = MediaType.get(header(rq, "Content-Type")).parameter("boundary");
        try (MultipartReader reader = new MultipartReader(rq.getBody(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                Matcher m = FIELD_NAME.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                String name = m.find() ? m.group(1) : "";
                if (name.equals("file")) {
                    file = part.body().readByteArray();
                    fileType = part.headers().get("Content-Type");
                } else if (name.equals("token")) token = part.body().readUtf8();
                else if (name.equals("key")) key = part.body().readUtf8();
                else part.body().readByteArray();
            }
        }
        MockResponse res = new MockResponse().setHeader("Content-Type", "application/json")
                .setHeader("X-Reqid", UUID.randomUUID().toString());
        try {
            if (file == null) throw new Store.Fail(400, "file is empty");
            return res.setBody(store.upload(token, key, file, fileType).toString());
        } catch (Store.Fail f) {
            return res.setResponseCode(f.code).setBody(Store.obj("error", f.getMessage()).toString());
        }
    }

    /** Changes on the running server, so that the app's pushes can be seen. */
    private JsonElement admin(String what, Api.Req r) {
        JsonObject fields = new JsonObject();
        r.params.forEach((k, v) -> {
            if (!k.equals("tournament_id") && !k.equals("tv_id") && !k.equals("action") && !k.equals("token"))
                fields.addProperty(k, v);
        });
        switch (what) {
            case "match":
                return store.updateMatch(r.l("tournament_id"), fields);
            case "room":
                String action = String.valueOf(r.p("action"));
                if (action.equals("add")) return store.addRoom(r.l("member_id"), r.l("tournament_id"), r.p("title"));
                if (action.equals("edit")) return store.editRoom((int) r.l("tv_id"), fields);
                if (action.equals("delete")) {
                    store.removeRoom((int) r.l("tv_id"));
                    return new JsonObject();
                }
                throw new Store.Fail(400, "action: add, edit or delete");
            case "odds":
                return store.setOdds(r.l("tournament_id"), r.p("kind"), r.l("company_id"), r.p("line"),
                        r.p("home"), r.p("away"));
            case "captcha":
                store.setCaptchaSwitch("1".equals(r.p("switch")));
                return Store.obj("switch", store.captchaSwitch());
            default:
                throw new Store.Fail(404, "admin: match, room, odds or captcha");
        }
    }

    /** One socket: init subscribes it to a task (a match's task is sent that match's state), ping is answered with pong. */
    private final class Socket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            sockets.put(ws, ConcurrentHashMap.newKeySet());
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            JsonObject o;
            try {
                o = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            if (Store.s(o, "type").equals("init")) {
                sockets.computeIfAbsent(ws, k -> ConcurrentHashMap.newKeySet()).add(Store.s(o, "task_id"));
                JsonObject state = store.matchFrame(Store.s(o, "task_id"));
                if (state != null) ws.send(state.toString());
            } else if (Store.s(o, "type").equals("ping")) ws.send("{\"type\":\"pong\"}");
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            sockets.remove(ws);
            ws.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            sockets.remove(ws);
        }
    }
}
