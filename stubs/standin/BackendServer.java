/*
 * Local stand-in for the app's business backend (what AcnHttp calls): every request is a POST of a
 * JSON body with the headers c-timestamp, c-app-key, c-sign and c-token. The signature is checked
 * as AcnSign makes it (lower-case hex HMAC-SHA256, keyed with the app secret, of
 * "appKey\ntimestamp\nbody", over the body as received); a wrong app key or signature gets HTTP
 * 403. On push/bindPush an unknown or revoked token gets code 401 (the splash config is read
 * before sign-in, with no token). Serves push/bindPush and splash/config, records
 * every request, and listens on 127.0.0.1 on a free port.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    /** One request as it arrived: path without the leading "/", headers with lower-case names, body. */
    public static final class Request {
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Request(String path, Map<String, String> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private final String appKey;
    private final String appSecret;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, List<String>> registrationIds = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile Map<String, ?> splashConfig = Collections.emptyMap();
    private HttpServer server;

    public BackendServer(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void addToken(String token) {
        tokens.add(token);
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    /** The registration ids bound to token through push/bindPush, oldest first. */
    public List<String> boundRegistrationIds(String token) {
        List<String> ids = registrationIds.get(token);
        return ids == null ? Collections.emptyList() : new ArrayList<>(ids);
    }

    /** The result that splash/config answers with. */
    public void setSplashConfig(Map<String, ?> config) {
        splashConfig = config;
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> headers = new TreeMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        requests.add(new Request(path, Collections.unmodifiableMap(headers), body));
        try {
            if (!path.equals("push/bindPush") && !path.equals("splash/config")) {
                reply(ex, 404, new JSONObject().put("code", 404).put("message", "not found"));
            } else if (!"POST".equals(ex.getRequestMethod()) || !appKey.equals(headers.get("c-app-key"))
                    || !signed(headers.get("c-timestamp"), body, headers.get("c-sign"))) {
                reply(ex, 403, new JSONObject().put("code", 403).put("message", "bad app key or sign"));
            } else if (path.equals("push/bindPush") && !tokens.contains(headers.getOrDefault("c-token", ""))) {
                reply(ex, 200, envelope(401, "登录已失效，请重新登录").put("result", JSONObject.NULL));
            } else if (path.equals("push/bindPush")) {
                String id = new JSONObject(body).optString("registrationId");
                if (id.isEmpty()) {
                    reply(ex, 200, envelope(400, "registrationId 不能为空").put("result", JSONObject.NULL));
                    return;
                }
                List<String> ids = registrationIds.computeIfAbsent(headers.get("c-token"),
                        t -> Collections.synchronizedList(new ArrayList<>()));
                if (!ids.contains(id)) ids.add(id);
                reply(ex, 200, envelope(200, "ok").put("result", JSONObject.NULL));
            } else {
                reply(ex, 200, new JSONObject().put("code", 200).put("result", new JSONObject(splashConfig)));
            }
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    /** HMAC-SHA256 of "appKey\ntimestamp\nbody" keyed with the secret. */
    private boolean signed(String timestamp, String body, String sign) throws Exception {
        if (timestamp == null || sign == null) return false;
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] mine = mac.doFinal((appKey + "\n" + timestamp + "\n" + body).getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(mine).equals(sign);
    }

    private static JSONObject envelope(int code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static void reply(HttpExchange ex, int status, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
