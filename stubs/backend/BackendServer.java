// Stand-in for the app's backend server (not to be had here): a small HTTP server on loopback with its data in data.json beside it.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    public final JsonObject db;
    private final HttpServer server;
    private final Map<String, String> smsCodes = new HashMap<>();
    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        db = JsonParser.parseString(Files.readString(Path.of("stubs/backend/data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }
    public static BackendServer start(int port) throws IOException { return new BackendServer(port); }
    public int port() { return server.getAddress().getPort(); }
    public static void main(String[] a) {
        try { System.out.println("Backend at " + start(a.length > 0 ? Integer.parseInt(a[0]) : 8080).base()); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
    private String base() { return "http://127.0.0.1:" + port() + "/"; }
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), n = path.replaceAll(".*/|[<>&\"]", "");
        if (path.startsWith("h5/")) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><meta charset=\"utf-8\"><title>" + n + "</title><p>页面：" + n
                    + "</p><a href=\"/h5/" + (n.equals("more") ? "article1" : "more") + "\">下一页</a></html>").getBytes(UTF_8));
            return;
        }
        if (path.startsWith("img/")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 4096; i++) img.setRGB(i % 64, i / 64, n.hashCode() | 0x404040);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
            return;
        }
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
        String json;
        synchronized (db) {
            json = api(path, p).toString();
        }
        // Stored image/video paths are relative: prefix them with this server's URL.
        json = json.replace("\"img/", "\"" + base() + "img/");
        send(ex, json.startsWith("{\"code\":404") ? 404 : 200, "application/json; charset=utf-8", json.getBytes(UTF_8));
    }
    private JsonObject api(String path, Map<String, String> p) {
        JsonObject u = find("users", "token", p.get("token")), d = new JsonObject(), o;
        JsonArray a = new JsonArray();
        String id = p.get("id"), m = p.get("mobile"), t = p.getOrDefault("typeId", "");
        // A token that is sent is checked; these paths need one.
        if (u == null && (!p.getOrDefault("token", "").isEmpty() || Set.of("user/fm/watch", "user/curriculum", "rights/words/switch", "words/search").contains(path)))
            return fail(401, "登录已失效，请重新登录");
        switch (path) {
            case "curriculum":
                d.add("videos", page(arr("videos"), Map.of("pageSize", "3")));
                for (JsonElement e : arr("curriculumTypes")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    a.add(c);
                    c.add("curriculums", page(courses(Map.of("typeId", s(c, "id")), null), Map.of("pageSize", "3")));
                }
                d.add("curriculumTypes", a); // falls through to add the banners
            case "home":
                d.add("banners", db.get("banners"));
                return ok(d);
            case "curriculum/detail":
                if ((o = find("courses", "id", id)) == null) return fail(400, "课程不存在");
                d.addProperty("introUrl", base() + "h5/" + id);
                d.add("catalogs", o.get("catalogs"));
                d.addProperty("isBuy", u != null && u.getAsJsonArray("owned").contains(new JsonPrimitive(id)) ? 1 : 0);
                return ok(d);
            case "video/list": return ok(page(arr("videos"), p));
            case "fm/list": return ok(page(courses(p, null), p));
            case "user/fm/watch": return ok(page(courses(p, u.getAsJsonArray("follows")), p));
            case "user/curriculum": return ok(page(courses(Map.of(), u.getAsJsonArray("owned")), p));
            case "cheats": return ok(page(arr("cheats"), p));
            case "couplesPic/getByType":
                for (JsonElement e : arr("avatars")) if (s(e.getAsJsonObject(), "type").equals(p.get("type"))) a.add(e);
                return ok(a);
            case "user/mobile/login":
                if ((o = find("users", "mobile", m)) == null || !s(o, "password").equals(p.get("password"))) return fail(400, "手机号或密码错误");
                o.addProperty("token", UUID.randomUUID().toString());
                return ok(pick(o, "token", "name", "headImg", "isVip"));
            case "sms/check/code":
                String phone = p.getOrDefault("phone", ""), code = String.format("%06d", new Random().nextInt(1000000));
                if (phone.length() != 11) return fail(400, "手机号格式错误");
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return fail(200, "验证码已发送");
            case "user/mobile/forget":
                if ((o = find("users", "mobile", m)) == null || !p.getOrDefault("smsCode", "-").equals(smsCodes.get(m))) return fail(400, "验证码错误");
                o.addProperty("password", p.getOrDefault("password", ""));
                smsCodes.remove(m);
                return fail(200, "密码已重置");
            case "rights/words/switch": return ok(pick(u, "memberLevel", "vipType", "enableSend"));
            case "rights/words/list": return ok(db.get("plans"));
            case "words/search":
                for (JsonElement e : arr("phrases")) {
                    o = e.getAsJsonObject();
                    if (s(o, "content").contains(p.getOrDefault("keyword", "")) && (t.isEmpty() || s(o, "typeId").equals(t))) a.add(pick(o, "content"));
                }
                return ok(a);
            default: return fail(404, "接口不存在");
        }
    }
    // Course summaries, filtered by the optional typeId/excellence params and an id list.
    private JsonArray courses(Map<String, String> p, JsonArray ids) {
        String type = p.getOrDefault("typeId", "");
        JsonArray r = new JsonArray();
        for (JsonElement e : arr("courses")) {
            JsonObject c = e.getAsJsonObject();
            if ((type.isEmpty() || s(c, "typeId").equals(type)) && (!"1".equals(p.get("excellence")) || s(c, "excellence").equals("1"))
                    && (ids == null || ids.contains(c.get("id")))) r.add(pick(c, "id", "title", "imgUrl", "typeId", "excellence"));
        }
        return r;
    }
    private static JsonArray page(JsonArray a, Map<String, String> p) {
        int size = num(p.get("pageSize"), 10), from = Math.max(0, (num(p.get("pageNum"), 1) - 1) * size);
        JsonArray r = new JsonArray();
        for (int i = from; i < a.size() && i < from + size; i++) r.add(a.get(i));
        return r;
    }
    private static int num(String s, int def) { try { return Integer.parseInt(s); } catch (RuntimeException e) { return def; } }
    private JsonArray arr(String k) { return db.getAsJsonArray(k); }
    private static String s(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }
    private JsonObject find(String list, String k, String v) {
        for (JsonElement e : arr(list)) if (!"".equals(v) && s(e.getAsJsonObject(), k).equals(v)) return e.getAsJsonObject();
        return null;
    }
    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.add(k, o.get(k));
        return r;
    }
    private static JsonObject ok(JsonElement data) { JsonObject o = fail(200, "ok"); o.add("data", data); return o; }
    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }
    private static void parse(String s, Map<String, String> p) {
        for (String kv : s == null ? new String[0] : s.split("&")) {
            String[] x = kv.split("=", 2);
            if (x.length == 2) p.put(URLDecoder.decode(x[0], UTF_8), URLDecoder.decode(x[1], UTF_8));
        }
    }
    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }
}