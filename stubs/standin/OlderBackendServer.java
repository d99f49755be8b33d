/*
 * Local stand-in for the older app's API (what RetrofitClient and AppRetrofit call): every call is
 * a form POST that the interceptors have given the common parameters and a sign. The sign is
 * checked as AuthIntercepter makes it (MD5 of the secret, each field name and value in name order,
 * and the secret again), and app_key and timestamp must be there; a bad call gets code 403. A path
 * that it does not serve gets code 404; a call that needs a user and carries no token that it
 * issued gets code 401. It answers from the call's values and from older-data.json beside it
 * (users, orders, pay methods, stations), and keeps what the app posts (the SMS code it "sent", the
 * stations a user collects) for the next call.
 * Records every call and listens on 127.0.0.1 on a free port.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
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
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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

    /** The fields in name order, a later value of a name replacing an earlier one, as they are signed. */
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

    /** The fields are those after the sign that AuthIntercepter puts first (a caller's own "sign" field counts). */
    static String sign(Map<String, String> fields) throws Exception {
        StringBuilder text = new StringBuilder(SIGN_SECRET);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            text.append(e.getKey()).append(e.getValue());
        }
        text.append(SIGN_SECRET);
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.toString().getBytes()));
    }

    private final JSONObject data;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    private final Random random = new Random();
    /** The station codes each user has collected, by user id, in the order collected. */
    private final Map<String, List<String>> collects = new ConcurrentHashMap<>();

    public OlderBackendServer() {
        try (InputStream in = OlderBackendServer.class.getResourceAsStream("older-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code of the last SMS "sent" to this phone. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private JSONObject user(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The result of one served call, or null where the path is not served. */
    private Object serve(String path, Map<String, String> f) throws JSONException {
        switch (path) {
            case "user/getVerificationCode":
            case "user/getVerificationCodeNew": {
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(f.getOrDefault("phone", ""), code);
                return JSONObject.NULL;
            }
            case "user/getPhoneLogin": {
                String phone = f.getOrDefault("phone", "");
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(f.get("smsCode"))) return new Reply(201, "验证码错误");
                JSONObject user = null;
                JSONArray users = data.getJSONArray("users");
                for (int i = 0; i < users.length(); i++) {
                    if (users.getJSONObject(i).getString("phone").equals(phone)) user = users.getJSONObject(i);
                }
                boolean newRegister = user == null;
                if (newRegister) user = new JSONObject().put("phone", phone).put("userId", "u" + phone).put("nickName", phone);
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                smsCodes.remove(phone);
                return new JSONObject(user.toString()).put("token", token).put("newRegister", newRegister);
            }
            case "charge/getChargingOrder": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                JSONArray orders = data.getJSONArray("orders");
                for (int i = 0; i < orders.length(); i++) {
                    JSONObject order = orders.getJSONObject(i);
                    if (order.getString("userId").equals(user.getString("userId")) && order.getString("status").equals("charging")) {
                        return new JSONObject().put("hasOrder", true).put("orderId", order.getString("orderId"));
                    }
                }
                return new JSONObject().put("hasOrder", false);
            }
            case "pay/getPayTypeList": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                return data.getJSONArray("payTypes");
            }
            case "charge/changeStationCollect": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                String id = f.getOrDefault("id", "");
                if (station(id) == null) return new Reply(201, "电站不存在");
                List<String> mine = collects.computeIfAbsent(user.getString("userId"), k -> Collections.synchronizedList(new ArrayList<>()));
                mine.remove(id);
                if ("1".equals(f.get("isCollect"))) mine.add(id);
                return JSONObject.NULL;
            }
            case "charge/getCollectStationList": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                JSONArray list = new JSONArray();
                for (String id : collects.getOrDefault(user.getString("userId"), Collections.emptyList())) {
                    list.put(station(id));
                }
                return new JSONObject().put("chargeStationInfoList", list);
            }
            // issue 12: the older charge module's balance, refund, top-up, error report, station map and feedback calls
            case "charge/getRefundMessage": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                return charge12().getString("refundNotice");
            }
            case "charge/getPendingOrderCount": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                int pending = 0;
                JSONArray orders = data.getJSONArray("orders");
                for (int i = 0; i < orders.length(); i++) {
                    JSONObject order = orders.getJSONObject(i);
                    if (order.getString("userId").equals(user.getString("userId")) && order.getString("status").equals("unpaid")) pending++;
                }
                return new JSONObject().put("pendingOrderCount", String.valueOf(pending));
            }
            case "charge/getArticlePublispList": {
                JSONObject articles = charge12().getJSONObject("articles");
                String code = f.getOrDefault("myXMax", "");
                return articles.has(code) ? articles.getJSONObject(code) : new Reply(201, "文章不存在");
            }
            case "charge/getRefundCauseInfo": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                return charge12().getJSONArray("refundCauses");
            }
            case "charge/refundCauseReport": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                String reason = f.getOrDefault("memberRefundCauseReportOrderCode", "");
                if (reason.isEmpty()) return new Reply(201, "请选择退款原因");
                String userId = user.getString("userId");
                // A user's first refund is held back once (5001) with the offer of a coupon.
                if (couponOffered.add(userId)) return new Reply(5001, "首次退款可领取优惠券");
                refunds.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>())).add(reason);
                return new JSONObject().put("title", "退款申请已提交").put("content", "退款将在1-3个工作日内原路退回");
            }
            case "charge/getCouponOfFirstRefund": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                return couponTaken.add(user.getString("userId")) ? JSONObject.NULL : new Reply(501, "已领取");
            }
            case "charge/getChargeDepositProduct": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                return charge12().getJSONArray("depositProducts");
            }
            case "charge/getRechargeHistoryListDetail": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                JSONArray records = charge12().getJSONArray("rechargeRecords");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    if (record.getString("orderNumber").equals(f.get("orderCode")) && record.getString("userId").equals(user.getString("userId"))) return record;
                }
                return new Reply(201, "充值记录不存在");
            }
            case "charge/correctionClassify": {
                return charge12().getJSONArray("errorCategories");
            }
            case "charge/stationErrorReport": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                String reason = f.getOrDefault("reason", "");
                if (station(f.getOrDefault("stationId", "")) == null) return new Reply(201, "电站不存在");
                if (reason.isEmpty() || reason.length() > 100) return new Reply(201, "请填写100字以内的问题描述");
                errorReports.add(new JSONObject().put("userId", user.getString("userId")).put("stationId", f.get("stationId"))
                        .put("errorType", f.getOrDefault("errorType", "")).put("reason", reason).put("photoBytes", f.getOrDefault("file", "0")));
                return JSONObject.NULL;
            }
            case "charge/getChargeStationDetail": {
                JSONObject station = station(f.getOrDefault("stationId", ""));
                if (station == null) return new Reply(201, "电站不存在");
                JSONObject user = user(f.get("token"));
                List<String> mine = user == null ? Collections.emptyList() : collects.getOrDefault(user.getString("userId"), Collections.emptyList());
                return new JSONObject(station.toString()).put("isCollection", mine.contains(station.getString("stationCode")) ? 1 : 0)
                        .put("stationLat", Double.parseDouble(station.getString("stationLat"))).put("stationLng", Double.parseDouble(station.getString("stationLng")));
            }
            case "charge/getStationShareInfo": {
                return charge12().getJSONObject("share");
            }
            case "charge/reportList": {
                return charge12().getJSONArray("feedbackTags");
            }
            case "charge/uploadPic": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                if (Integer.parseInt(f.getOrDefault("file", "0")) == 0) return new Reply(201, "请选择图片");
                return "https://img.example.org/feedback/" + UUID.randomUUID() + ".jpg";
            }
            case "charge/saveFeedback": {
                // The app sends, in order: scan code, problem tag ids, station, operator, photo addresses,
                // remark, equipment, connector, connector type (under the API's own field names).
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                if (f.getOrDefault("phoneNumber", "").isEmpty()) return new Reply(201, "请选择问题类型");
                feedbacks.add(new JSONObject().put("userId", user.getString("userId")).put("scanCode", f.getOrDefault("code", ""))
                        .put("tags", f.get("phoneNumber")).put("stationId", f.getOrDefault("weiChat", "")).put("photos", f.getOrDefault("longitude", ""))
                        .put("remark", f.getOrDefault("latitude", "")));
                return JSONObject.NULL;
            }
            default:
                return null;
        }
    }

    /** Users offered the first-refund coupon, users who took it, refunds applied, station error reports and scan feedbacks (issue 12). */
    private final java.util.Set<String> couponOffered = ConcurrentHashMap.newKeySet();
    private final java.util.Set<String> couponTaken = ConcurrentHashMap.newKeySet();
    public final Map<String, List<String>> refunds = new ConcurrentHashMap<>();
    public final List<JSONObject> errorReports = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> feedbacks = Collections.synchronizedList(new ArrayList<>());

    private JSONObject charge12() throws JSONException {
        return data.getJSONObject("charge12");
    }

    /** The station of the data file with this code, or null. */
    private JSONObject station(String code) throws JSONException {
        JSONArray stations = data.getJSONArray("stations");
        for (int i = 0; i < stations.length(); i++) {
            if (stations.getJSONObject(i).getString("stationCode").equals(code)) return stations.getJSONObject(i);
        }
        return null;
    }

    /** A reply with a code of its own instead of a result. */
    private static final class Reply {
        final int code;
        final String message;

        Reply(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * A multipart call (issue 12: the station error report and the photo upload). Its
     * fields are the text parts, JSON strings unquoted; a file part gives its size in bytes. The
     * sign is made as AuthIntercepter makes it for such a body: each application/* part's name and
     * raw text, sorted as Chinese text, between the secret.
     */
    static final class Multipart {
        final Map<String, String> fields = new TreeMap<>();
        private final List<String> signParts = new ArrayList<>();

        Multipart(String contentType, byte[] raw) {
            String boundary = "--" + contentType.replaceFirst(".*boundary=", "").replace("\"", "");
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String content = part.substring(split + 4).replaceFirst("\r\n$", "");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)Content-Type: *([^\r\n]*)").matcher(headers);
                String partType = type.find() ? type.group(1).trim() : "";
                if (headers.contains("filename=")) {
                    fields.put(name.group(1), String.valueOf(content.length()));
                    continue;
                }
                if (partType.startsWith("application")) signParts.add(name.group(1) + value);
                if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                    try {
                        value = new JSONArray("[" + value + "]").getString(0);
                    } catch (JSONException e) {
                        // not a JSON string: kept as sent
                    }
                }
                fields.put(name.group(1), value);
            }
        }

        String sign() throws Exception {
            List<String> sorted = new ArrayList<>(signParts);
            sorted.sort(java.text.Collator.getInstance(java.util.Locale.CHINA));
            String text = SIGN_SECRET + String.join("", sorted) + SIGN_SECRET;
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes()));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath().replaceFirst("^/services/", "");
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Multipart multipart = contentType != null && contentType.startsWith("multipart/") ? new Multipart(contentType, raw) : null;
        Map<String, String> fields = multipart != null ? new TreeMap<>(multipart.fields) : form(body);
        fields.put("path", path);
        calls.add(fields);
        String reply;
        try {
            String first;
            Map<String, String> signed;
            if (multipart != null) {
                first = multipart.fields.get("sign");
                signed = new TreeMap<>(multipart.fields);
                signed.remove("sign");
            } else {
                first = body.startsWith("sign=") ? URLDecoder.decode(body.substring(5, body.indexOf('&') < 0 ? body.length() : body.indexOf('&')), StandardCharsets.UTF_8) : null;
                signed = form(body.startsWith("sign=") ? body.substring(body.indexOf('&') + 1) : body);
            }
            JSONObject out = new JSONObject();
            Object result;
            if (!signed.containsKey("app_key") || !signed.containsKey("timestamp")
                    || !(multipart != null ? multipart.sign() : sign(signed)).equals(first)) {
                out.put("code", 403).put("message", "签名错误");
            } else if ((result = serve(path, signed)) == null) {
                out.put("code", 404).put("message", "接口不存在");
            } else if (result instanceof Reply) {
                out.put("code", ((Reply) result).code).put("message", ((Reply) result).message);
            } else {
                out.put("code", 200).put("message", "成功").put("result", result);
            }
            reply = out.toString();
        } catch (Exception e) {
            reply = "{\"code\":500,\"message\":\"服务异常\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
