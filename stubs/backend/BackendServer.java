// Stand-in for the app's backend server, which can't be had here: the JDK's HTTP server on
// 127.0.0.1 answering the five form posts of app.api.ApiService from the posted fields and the
// files in its data folder (ads.json, version.json, pages/, files/), which it also serves.
// Start: mvn -q exec:java -Dexec.mainClass=backend.BackendServer [-Dexec.args=PORT]
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    private final HttpServer server;
    private final File data;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Integer> users = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public BackendServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                new File(System.getProperty("backend.data", "stubs/backend/data")));
        System.out.println("Backend stand-in listening on " + backend.baseUrl()
                + " (run the app with -Dapi.base.url=" + backend.baseUrl() + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> form = parseForm(new String(readAll(exchange), StandardCharsets.UTF_8));
        JsonObject reply = new JsonObject();
        switch (path) {
            case "czUser/sendsms":
                sendSms(form.get("mobile"), reply);
                break;
            case "czUser/login":
                login(form.get("mobile"), form.get("captcha"), reply);
                break;
            case "czsystem/versionInfo":
                reply.add("data", versionInfo(form.get("versioncode")));
                reply.addProperty("code", 200);
                break;
            case "czSystem/start":
                JsonObject config = new JsonObject();
                config.addProperty("private_agreement_url", baseUrl() + "pages/privacy_policy.html");
                config.addProperty("user_agreement_url", baseUrl() + "pages/user_agreement.html");
                config.addProperty("about_us_url", baseUrl() + "pages/about_us.html");
                reply.addProperty("code", 200);
                reply.add("data", config);
                break;
            case "czad/index":
                reply.addProperty("code", 200);
                reply.add("data", JsonParser.parseString(read("ads.json")));
                break;
            default:
                File file = new File(data, path);
                boolean served = (path.startsWith("pages/") || path.startsWith("files/")) && file.isFile();
                send(exchange, served ? 200 : 404, served ? Files.readAllBytes(file.toPath()) : new byte[0],
                        path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
                return;
        }
        send(exchange, 200, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private void sendSms(String mobile, JsonObject reply) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            reply.addProperty("code", 400);
            reply.addProperty("msg", "手机号格式不正确");
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        reply.addProperty("code", 200);
        reply.addProperty("msg", "验证码已发送");
    }

    private void login(String mobile, String captcha, JsonObject reply) {
        if (mobile == null || captcha == null || !captcha.equals(codes.get(mobile))) {
            reply.addProperty("code", 401);
            reply.addProperty("msg", "验证码错误");
            return;
        }
        int id = users.computeIfAbsent(mobile, m -> 10000 + users.size() + 1);
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("username", "用户" + mobile.substring(7));
        user.addProperty("avatar", baseUrl() + "files/avatar.png");
        user.addProperty("vip", 0);
        reply.addProperty("code", 200);
        reply.add("data", user);
    }

    private JsonObject versionInfo(String versionCode) throws IOException {
        JsonObject latest = JsonParser.parseString(read("version.json")).getAsJsonObject();
        JsonObject info = new JsonObject();
        int current;
        try {
            current = Integer.parseInt(versionCode);
        } catch (NumberFormatException e) {
            current = 0;
        }
        if (current >= latest.get("version_code").getAsInt()) {
            info.addProperty("update_type", 0);
            return info;
        }
        info.add("update_type", latest.get("update_type"));
        info.add("update_desc", latest.get("update_desc"));
        info.addProperty("update_url", baseUrl() + "files/" + latest.get("apk").getAsString());
        return info;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = exchange.getRequestBody().read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
