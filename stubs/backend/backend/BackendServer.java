// Stands in for the app's "EstateManagement" backend, which can't be had here: a small HTTP server
// (JDK com.sun.net.httpserver + Gson) answering POST /EstateManagement/version/1/app/<Name> from
// one in-memory store of JSON records (Store, seeded from backend-seed.json), with the session as a
// JSESSIONID cookie set at login, and uploads served back by GET/POST .../SmAttachments.
//
// Face and ID-card checks can't be done here: there is no reference face, no matcher and no OCR.
// Liveness calls store the photo the app sends and accept the device's own result ("success");
// the ID-card reader stores the image and answers that it can't read it. No SMS either: codes are
// printed to stdout and readable through code(phone) or GET /debug/code?phone=.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    public static final String COOKIE = "JSESSIONID";
    public static final String APP = "/EstateManagement/version/1/app/";
    public static final String FILES = "EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static volatile BackendServer last;

    public final Store store;
    final HttpServer http;
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();

    BackendServer(Store store, HttpServer http) {
        this.store = store;
        this.http = http;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with a fresh store from the seed. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(Store.seeded(), http);
        http.createContext("/", server::exchange);
        http.start();
        last = server;
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Last verification code sent to a phone (any purpose), as an SMS would have shown it. */
    public String verificationCode(String phone) {
        synchronized (store) {
            return codes.get(phone);
        }
    }

    /** Same as verificationCode, on the server started last. */
    public static String code(String phone) {
        return last == null ? null : last.verificationCode(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        BackendServer server = start(port);
        System.out.println("backend listening on " + server.baseUrl());
    }

    void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.endsWith("/SmAttachments")) {
                byte[] bytes;
                synchronized (store) {
                    bytes = store.files.get(query.get("alfrescoFileUuid"));
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type(bytes), bytes);
                }
            } else if (path.equals("/debug/code")) {
                String code = verificationCode(query.get("phone"));
                send(ex, code == null ? 404 : 200, "text/plain", String.valueOf(code).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/voteResult")) {
                String html;
                synchronized (store) {
                    html = Votes.resultPage(store, query.get("tableId"));
                }
                send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.contains(APP)) {
                api(ex, path.substring(path.lastIndexOf('/') + 1));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    void api(HttpExchange ex, String name) throws IOException {
        String text = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
        JsonElement parsed = text.trim().isEmpty() ? null : JsonParser.parseString(text);
        JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String host = ex.getRequestHeaders().getFirst("Host");
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "success");
        reply.addProperty("info", "操作成功");
        Call call;
        synchronized (store) {
            call = new Call(this, body, user(ex.getRequestHeaders().getFirst("Cookie")),
                    host == null ? baseUrl() : "http://" + host + "/");
            Routes.Route route = Routes.TABLE.get(name);
            try {
                if (route == null) {
                    throw new Fail("接口不存在: " + name);
                }
                if (!route.open && call.user == null) {
                    throw new Fail("请先登录");
                }
                for (Routes.Handler part : route.parts) {
                    part.handle(call, reply);
                }
            } catch (Fail f) {
                reply.addProperty("result", "fail");
                reply.addProperty("info", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("result", "fail");
                reply.addProperty("info", "服务器处理出错");
            }
            text = GSON.toJson(reply);
        }
        if (call.cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + call.cookie + "; Path=/; HttpOnly");
        }
        send(ex, 200, "application/json; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    JsonObject user(String cookies) {
        if (cookies == null) {
            return null;
        }
        for (String c : cookies.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && COOKIE.equals(kv[0]) && sessions.containsKey(kv[1])) {
                return store.byId("account", sessions.get(kv[1]));
            }
        }
        return null;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                String[] kv = p.split("=", 2);
                try {
                    out.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out;
    }

    static String type(byte[] b) {
        if (b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8) return "image/jpeg";
        if (b.length > 3 && b[0] == '%' && b[1] == 'P' && b[2] == 'D') return "application/pdf";
        if (b.length > 2 && b[0] == 'P' && b[1] == 'K') return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A failure whose message goes back as the reply's info. */
    public static class Fail extends RuntimeException {
        public Fail(String info) {
            super(info);
        }
    }

    /** One request: its body, the session user (or null) and the base URL the app called. */
    public static class Call {
        public final BackendServer server;
        public final Store store;
        public final JsonObject body;
        public JsonObject user;
        public final String base;
        String cookie;

        Call(BackendServer server, JsonObject body, JsonObject user, String base) {
            this.server = server;
            this.store = server.store;
            this.body = body;
            this.user = user;
            this.base = base;
        }

        public String str(String key) {
            String v = Store.s(body, key);
            return v == null || v.isEmpty() ? null : v;
        }

        public long num(String key) {
            return Store.n(body, key);
        }

        public long uid() {
            return user == null ? -1 : Store.n(user, "tableId");
        }

        public String url(String uuid) {
            return uuid == null ? null : uuid.startsWith("http") ? uuid : base + FILES + uuid;
        }

        /** Starts a session for the account and sets its cookie on the reply. */
        void login(JsonObject account) {
            cookie = UUID.randomUUID().toString().replace("-", "");
            server.sessions.put(cookie, Store.n(account, "tableId"));
            user = account;
        }
    }
}
