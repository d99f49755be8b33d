/*
 * Local stand-in for the older app's API (what RetrofitClient and AppRetrofit call): every call is
 * a form POST that the interceptors have given the common parameters and a sign. The sign is
 * checked as AuthIntercepter makes it (MD5 of the secret, each field name and value in name order,
 * and the secret again), and app_key and timestamp must be there; a bad call gets code 403. A path
 * that it does not serve gets code 404. Records every call and listens on 127.0.0.1 on a free port.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OlderBackendServer {

    /** The sign secret that AuthIntercepter is built with. */
    private static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    public final List<Map<String, String>> calls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/services/";
    }

    public void stop() {
        server.stop(0);
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new TreeMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    static String sign(Map<String, String> fields) throws Exception {
        StringBuilder text = new StringBuilder(SIGN_SECRET);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (!e.getKey().equals("sign")) text.append(e.getKey()).append(e.getValue());
        }
        text.append(SIGN_SECRET);
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.toString().getBytes()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = form(body);
        fields.put("path", exchange.getRequestURI().getPath().replaceFirst("^/services/", ""));
        calls.add(fields);
        int code;
        String message;
        try {
            Map<String, String> signed = form(body);
            if (!signed.containsKey("app_key") || !signed.containsKey("timestamp")
                    || !sign(signed).equals(signed.get("sign"))) {
                code = 403;
                message = "签名错误";
            } else {
                code = 404;
                message = "接口不存在";
            }
        } catch (Exception e) {
            code = 500;
            message = "服务异常";
        }
        String reply = "{\"code\":" + code + ",\"message\":\"" + message + "\",\"result\":null}";
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
