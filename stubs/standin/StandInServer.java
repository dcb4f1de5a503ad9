// Stand-in for the game's server and for the UFile object storage the app talks to (neither is available
// here). One JDK-only HTTP server (com.sun.net.httpserver + Gson): the JSON API for every `cmd`, the
// picture-code images, the account home pages, the update download and the avatar objects.
package standin;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Clock;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server. {@code POST <any path>} with a JSON object carrying {@code cmd} answers
 * {@code {ret, errmsg, ...}}; {@code GET /vcode/<token>.png} is a picture code; {@code GET /home/<account>}
 * an account's home page; {@code GET /download/tongzhu.apk} the update; {@code GET|PUT /<key>.jpg} the
 * stored objects, checked against the signatures issued by {@code get_authorization}.
 */
public class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Api api;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api = new Api(this::base, Clock.systemDefaultZone());
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts a server on the port (0 = a free port) and prints its address. */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            System.out.println("stand-in server on " + s.base());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS or picture code this server issued (null before the first). */
    public String lastCode() {
        return api.lastCode();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port);
        Thread.currentThread().join();
    }

    String base() {
        return "http://127.0.0.1:" + port();
    }

    // ------------------------------------------------------------------ routing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath();
            if (method.equals("POST")) {
                api(ex);
            } else if ((method.equals("GET") || method.equals("PUT")) && path.endsWith(".jpg")) {
                object(ex, method, path);
            } else if (method.equals("GET") && path.startsWith("/vcode/") && path.endsWith(".png")) {
                String token = path.substring("/vcode/".length(), path.length() - 4);
                byte[] png = api.picture(token);
                if (png == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "验证码不存在".getBytes(StandardCharsets.UTF_8), null);
                } else {
                    send(ex, 200, "image/png", png, null);
                }
            } else if (method.equals("GET") && path.startsWith("/home/")) {
                home(ex, path);
            } else if (method.equals("GET") && path.equals("/ad")) {
                html(ex, 200, page("广告", "<p>广告播放中: " + esc(String.valueOf(ex.getRequestURI().getQuery())) + "</p>"));
            } else if (method.equals("GET") && path.equals("/download/tongzhu.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", Images.updatePackage("1.1"), null);
            } else if (method.equals("GET") && path.equals("/")) {
                html(ex, 200, page("stand-in server", "<p>POST a JSON object with <code>cmd</code> to any path.</p>"));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("ret", 500);
            o.addProperty("errmsg", "服务器内部错误");
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        JsonObject answer;
        JsonObject req = null;
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) {
                req = e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        if (req == null) {
            answer = new JsonObject();
            answer.addProperty("ret", 1);
            answer.addProperty("errmsg", "请求格式错误");
        } else {
            answer = api.handle(req);
        }
        String cmd = req != null && req.has("cmd") ? req.get("cmd").getAsString() : "?";
        System.out.println("[stand-in] " + cmd + " -> ret " + answer.get("ret").getAsInt()
                + (answer.get("ret").getAsInt() != 0 ? " " + answer.get("errmsg").getAsString() : ""));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), null);
    }

    private void object(HttpExchange ex, String method, String path) throws IOException {
        String key = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        byte[] upload = method.equals("PUT") ? readAll(ex.getRequestBody()) : null;
        int denied = api.checkObject(method, key, auth);
        if (denied != 0) {
            ufileError(ex, denied, "签名校验失败");
            return;
        }
        if (method.equals("PUT")) {
            if (upload.length == 0) {
                ufileError(ex, 400, "文件内容为空");
                return;
            }
            api.putObject(key, upload);
            send(ex, 200, null, new byte[0], etag(upload));
        } else {
            byte[] data = api.getObject(key);
            if (data == null) {
                ufileError(ex, 404, "文件不存在");
            } else {
                send(ex, 200, "image/jpeg", data, etag(data));
            }
        }
    }

    private void ufileError(HttpExchange ex, int code, String msg) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("RetCode", code);
        o.addProperty("ErrMsg", msg);
        ex.getResponseHeaders().add("X-SessionId", Long.toHexString(System.nanoTime()));
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), null);
    }

    private void home(HttpExchange ex, String path) throws IOException {
        String[] parts = path.substring("/home/".length()).split("/");
        String account = parts.length > 0 ? parts[0] : "";
        String nick = api.nickOf(account);
        if (nick == null) {
            html(ex, 404, page("页面不存在", "<p>没有这个账号的主页。</p>"));
            return;
        }
        String self = "/home/" + account;
        if (parts.length > 1 && parts[1].equals("news")) {
            html(ex, 200, page("同城动态", "<p>今天有3位邻居发布了新动态。</p><p><a href=\"" + self + "\">返回首页</a></p>"));
            return;
        }
        html(ex, 200, page(esc(nick) + "的首页",
                "<h1>欢迎, " + esc(nick) + "</h1>"
                        + "<ul><li><a href=\"" + self + "/news\">同城动态</a></li>"
                        + "<li><a href=\"/ad?common_ad_tag=daily\">看广告领金币</a></li>"
                        + "<li><a href=\"/ad?common_ad_tag=vigor\">看广告领活力</a></li>"
                        + "<li><a href=\"http://www.service.example/\">会话过期示例</a></li></ul>"));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void html(HttpExchange ex, int code, String html) throws IOException {
        send(ex, code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
    }

    private static String etag(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body, String etag) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        if (etag != null) {
            ex.getResponseHeaders().set("ETag", etag);
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
