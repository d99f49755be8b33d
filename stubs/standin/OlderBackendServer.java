/*
 * Local stand-in for the older app's API (what RetrofitClient and AppRetrofit call): every call is
 * a form POST that the interceptors have given the common parameters and a sign. The sign is
 * checked as AuthIntercepter makes it (MD5 of the secret, each field name and value in name order,
 * and the secret again), and app_key and timestamp must be there; a bad call gets code 403. A path
 * that it does not serve gets code 404; a call that needs a user and carries no token that it
 * issued gets code 401. It answers from the call's values and from older-data.json beside it
 * (users, orders, pay methods, stations), and keeps what the app posts (the SMS code it "sent", the
 * stations a user collects, the routes a user saves) for the next call.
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
    /** The credit-pay method each user chose, by user id. */
    private final Map<String, String> creditChoices = new ConcurrentHashMap<>();
    /** Each user's plates ({plateNo, status: 1 default, 2 certified}), settings switch, submitted certification. */
    private final Map<String, List<JSONObject>> plates = new ConcurrentHashMap<>();
    private final Map<String, Integer> configs = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> certified = new ConcurrentHashMap<>();
    /** The certification photos uploaded, by the encryptStr answered for each. */
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();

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
                if (newRegister) user = new JSONObject().put("phone", phone).put("userId", String.valueOf(phone.hashCode() & 0x7fffffff)).put("nickName", phone);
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
                // each station's distance from the asked point (lon, lat); no point, no distance
                boolean at = !f.getOrDefault("lon", "").isEmpty() && !f.getOrDefault("lat", "").isEmpty();
                JSONArray list = new JSONArray();
                for (String id : collects.getOrDefault(user.getString("userId"), Collections.emptyList())) {
                    JSONObject s = station(id);
                    list.put(new JSONObject(s.toString()).put("distance", at ? String.format("%.1f", km(num(f, "lat"), num(f, "lon"),
                            Double.parseDouble(s.getString("stationLat")), Double.parseDouble(s.getString("stationLng")))) : ""));
                }
                return new JSONObject().put("chargeStationInfoList", list);
            }
            // the signed-in user's balances (the fields of RechargeBalanceDetail) from the data file, 0.00 where it has none
            case "user/getAccountUserInfo": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                JSONObject balances = user.optJSONObject("balances"), out = new JSONObject();
                for (String k : new String[]{"totalBalance", "chargeBalance", "depositBalance", "giveBalance", "depositCardBalance",
                        "blockedBalances", "availableBalance", "electricityCardBalance"}) {
                    out.put(k, balances == null ? "0.00" : balances.optString(k, "0.00"));
                }
                return out;
            }
            // promotions (web page links by type, car-life sections, ads by position)
            case "promotions/linkUrl": {
                JSONObject links = data.getJSONObject("promotions").getJSONObject("links");
                String type = f.getOrDefault("type", "");
                if (!links.has(type)) return new Reply(201, "链接不存在");
                return links.getString(type);
            }
            case "promotions/getLifeServiceList":
                return data.getJSONObject("promotions").getJSONArray("lifeServices");
            case "promotions/getAdvertResourceList": {
                JSONObject adverts = data.getJSONObject("promotions").getJSONObject("adverts");
                String position = f.getOrDefault("positionCode", "");
                return adverts.has(position) ? adverts.getJSONArray(position) : new JSONArray();
            }

            // the pay module's orders to pay (the pay SDK's parameters built from the
            // order), their state (nothing is ever paid here), top-up orders and credit pay
            case "pay/startUniteOrderPay":
            case "pay/startUniteOrderZxPay":
            case "pay/uniteOrderPayAndAutoPay": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                String orderId = f.containsKey("orderId") ? f.get("orderId") : f.getOrDefault("stationId", "");
                if (orderId.isEmpty()) return new Reply(201, "订单不存在");
                String payType = f.getOrDefault("payType", "");
                String params;
                if (payType.equals("1") || payType.equals("24")) {
                    params = new JSONObject().put("partnerid", "1900000109").put("prepayid", "wx" + orderId)
                            .put("noncestr", "n" + orderId).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                            .put("sign", "standin").toString();
                } else if (payType.equals("26") || payType.equals("58")) {
                    params = new JSONObject().put("tn", "tn" + orderId).toString();
                } else {
                    params = "out_trade_no=" + orderId + "&pay_type=" + payType;
                }
                return new JSONObject().put("params", params).put("tradeNo", "T" + orderId).put("paySn", "P" + orderId);
            }
            case "pay/queryOrderStatus": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                return new JSONObject().put("state", 0);
            }
            case "pay/createDepositOrder": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                double amount;
                try {
                    amount = Double.parseDouble(f.getOrDefault("stationId", ""));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) return new Reply(203013, "请输入充值金额");
                return new JSONObject().put("orderId", "D" + (100000 + random.nextInt(900000)));
            }
            case "pay/getDigitalPatModeList":
                return data.getJSONObject("pay").getJSONArray("digitalPayTypes");
            case "pay/creditAuthList": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                JSONArray list = new JSONArray(data.getJSONObject("pay").getJSONArray("creditAuths").toString());
                String chosen = creditChoices.get(user.getString("userId"));
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    item.put("checkStatus", item.getString("payType").equals(chosen));
                }
                return list;
            }
            case "pay/creditPayAuth": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                return new JSONObject().put("param", "apply_" + f.getOrDefault("uid", ""));
            }
            case "pay/getCreditPayAuthState": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                return new Reply(201, "未完成授权");
            }
            case "pay/modifyAuthPayType": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                creditChoices.put(user.getString("userId"), f.getOrDefault("mchId", ""));
                return JSONObject.NULL;
            }

            // the customer-service call's options: the SIP account as the app receives it
            // (account and password encrypted, kept so in the data file), the user's phone as caller
            case "v3/user/family/linphone/config/get": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                return new JSONObject(data.getJSONObject("customerService").toString()).put("phoneNo", user.getString("phone"));
            }

            // a scanned (or typed) pile code is looked up in the data file's piles; a
            // known code gives the pile's charging data, any other the backend's invalid-code
            // reply. scanQRCodeNew carries the first code in its third field (currentLat), as the
            // app's repository passes (identifier, "single"/"multi", code, all codes) in order.
            case "charge/scanQRCode":
            case "charge/scanQRCodeNew":
            case "charge/enterStackCode": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                String code = path.equals("charge/scanQRCode") ? f.get("qrcode")
                        : path.equals("charge/scanQRCodeNew") ? f.get("currentLat") : f.get("pileCode");
                JSONArray piles = data.getJSONArray("piles");
                for (int i = 0; i < piles.length(); i++) {
                    JSONObject pile = piles.getJSONObject(i);
                    if (pile.getString("qrCode").equals(code) || pile.getString("pileCode").equals(code)) {
                        return new JSONObject().put("chargingData", new JSONObject(pile.toString()).put("code", "200"));
                    }
                }
                return new Reply(201, "二维码无效，请扫描充电桩上的二维码");
            }
            // the older user module: login modes and tips, bind phone, plates, settings, certification
            case "user/getLoginMode":
                return data.getJSONObject("userModule").getJSONArray("loginModes");
            case "user/getAlipayConfig":
                return data.getJSONObject("userModule").getString("alipayAuthInfo");
            case "user/getTips":
                return new JSONObject().put("tips", data.getJSONObject("userModule").getJSONObject("tips").optString(f.getOrDefault("type", ""), null));
            case "user/wxAuthRegisterLogin":
            case "user/alipayAuthRegisterLogin":
                // the sign-in's token travels in the third-party slot after the code
                if (f.getOrDefault("headImage", "").isEmpty()) return new Reply(201, "授权已失效，请重新授权");
                return serve("user/getPhoneLogin", f);
            case "user/getBindPlateNoList":
            case "user/BindPlateNo":
            case "user/DeletePlateNo": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                List<JSONObject> mine = plates.computeIfAbsent(user.getString("userId"), k -> Collections.synchronizedList(new ArrayList<>()));
                String plate = f.getOrDefault("userCarId", "");
                JSONObject found = null;
                for (JSONObject p : mine) if (p.getString("plateNo").equals(plate)) found = p;
                if (path.equals("user/BindPlateNo")) {
                    if (found == null) mine.add(found = new JSONObject().put("plateNo", plate).put("status", 0));
                    if ("1".equals(f.get("bindCarNum"))) {
                        for (JSONObject p : mine) p.put("status", p.getInt("status") & 2);
                        found.put("status", found.getInt("status") | 1);
                    }
                    return true;
                }
                if (path.equals("user/DeletePlateNo")) {
                    if (found == null) return new Reply(201, "车牌不存在");
                    mine.remove(found);
                    return JSONObject.NULL;
                }
                return new JSONArray(mine);
            }
            case "user/setUp":
                return data.getJSONObject("userModule").getJSONArray("setUp");
            case "user/getConfig":
            case "user/updateConfig": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                if (path.equals("user/updateConfig")) configs.put(user.getString("userId"), Integer.parseInt(f.getOrDefault("can_regen_passwd", "0")));
                return new JSONObject().put("userId", Long.parseLong(user.getString("userId"))).put("status", configs.getOrDefault(user.getString("userId"), 0));
            }
            case "user/queryUserAuthStatus": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                return new JSONObject().put("authenStatus", certified.containsKey(user.getString("userId")) ? 1 : 0);
            }
            case "user/checkUserIdCardInfo":
                if (!f.getOrDefault("idCardNo", "").matches("\\d{17}[\\dXx]")) return new Reply(201, "身份证号码有误");
                return JSONObject.NULL;
            case "user/userCarCertification": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                certified.put(user.getString("userId"), new JSONObject(f));
                return JSONObject.NULL;
            }
            // the car uses and the certification tips; then a stand-in for OCR (reading a
            // photo, a server that cannot be had here): it keeps each certification photo and answers
            // an encryptStr made from its bytes, for an ID card side also the user's name and number
            case "user/getCarUseType":
                return data.getJSONObject("carCertification").getJSONObject("carUses");
            case "user/getCertificateTips":
                return data.getJSONObject("carCertification").getJSONObject("certificateTips");
            case "user/userDrivingCertificationOriginal":
            case "user/userDrivingCertificationDuplicate":
            case "user/userIDCardCertificationFront":
            case "user/userIDCardCertificationBehind":
            case "user/uploadImage": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                byte[] photo = f.getOrDefault("fileBytes", "").getBytes(StandardCharsets.ISO_8859_1);
                if (photo.length == 0) return new Reply(201, "请选择图片");
                String encryptStr = UUID.nameUUIDFromBytes(photo).toString().replace("-", "");
                photos.put(encryptStr, photo);
                JSONObject result = new JSONObject().put("encryptStr", encryptStr);
                JSONObject idCard = data.getJSONObject("carCertification").getJSONObject("idCards").optJSONObject(user.getString("userId"));
                if (path.startsWith("user/userIDCard") && idCard != null) result.put("name", idCard.getString("name")).put("idCardNo", idCard.getString("idCardNo"));
                return result;
            }
            // messages (paged, read state kept per user), overtime orders, invoiceable
            // orders, invoice titles, company search, saved invoices, the published notices. A call
            // without a token is served as the guest user; an unknown token gets 401.
            case "message/getMessageList":
            case "message/updateMessageStatus":
            case "message/updateUserAllMessageStatus":
            case "order/timeOutOrderDetail":
            case "order/getInvoiceOrderList":
            case "order/getInvoiceTitleDefault":
            case "order/companySearch":
            case "order/invoiceSave":
            case "charge/getArticlePublispList":
                return ordersAndMessages(path, f);
            // route planning and the map: stations near a point, by district, along a
            // route's points (within 5 km of one), a station's card, the filter tags, the city of a
            // point, the user's plates, and the routes a user saves (kept per user)
            case "map/getNearbyStationList": {
                double lat = num(f, "lat"), lng = num(f, "lng");
                double radiusKm = f.getOrDefault("radius", "").isEmpty() ? 10 : num(f, "radius");
                JSONArray list = new JSONArray();
                for (JSONObject s : routeStations()) {
                    double km = km(lat, lng, s.getDouble("lat"), s.getDouble("lng"));
                    if (km <= radiusKm && filtered(s, f)) list.put(mapStation(s, km));
                }
                return list;
            }
            case "map/getNearbyStationGroup": {
                Map<String, JSONObject> groups = new TreeMap<>();
                for (JSONObject s : routeStations()) {
                    if (!f.getOrDefault("cityCode", "").isEmpty() && !f.get("cityCode").equals(s.getString("cityCode")) || !filtered(s, f)) continue;
                    JSONObject g = groups.computeIfAbsent(s.getString("district"), k -> new JSONObject());
                    int n = g.optInt("count") + 1;
                    g.put("name", s.getString("district")).put("count", n)
                            .put("lat", (g.optDouble("lat", 0) * (n - 1) + s.getDouble("lat")) / n)
                            .put("lng", (g.optDouble("lng", 0) * (n - 1) + s.getDouble("lng")) / n);
                    if (!g.has("stationList")) g.put("stationList", new JSONArray());
                    g.getJSONArray("stationList").put(mapStation(s, km(num(f, "lat"), num(f, "lng"), s.getDouble("lat"), s.getDouble("lng"))));
                }
                return new JSONArray(groups.values());
            }
            case "map/getChargeStationCard": {
                for (JSONObject s : routeStations()) {
                    if (!s.getString("id").equals(f.get("stationId"))) continue;
                    double km = f.getOrDefault("lat", "").isEmpty() ? 0 : km(num(f, "lat"), num(f, "lng"), s.getDouble("lat"), s.getDouble("lng"));
                    return new JSONObject().put("stationCode", s.getString("id")).put("stationName", s.getString("name"))
                            .put("stationLat", s.getDouble("lat")).put("stationLng", s.getDouble("lng")).put("address", s.getString("address"))
                            .put("distance", String.format("%.1f", km)).put("operatorName", s.getString("operatorName")).put("stationStatus", 50)
                            .put("directCount", s.getInt("quickCount")).put("directLeftCount", s.getInt("quickFree"))
                            .put("alternateCount", s.getInt("slowCount")).put("alternateLeftCount", s.getInt("slowFree"))
                            .put("price", s.getString("price")).put("memberPrice", s.getString("price")).put("reducePrice", s.getString("reducePrice"))
                            .put("openTime", "00:00-24:00");
                }
                return new Reply(201, "电站不存在");
            }
            case "map/getScreenTagList":
                return data.getJSONObject("route").getJSONArray("tagGroups");
            case "map/getCurrentCity": {
                JSONObject best = null;
                double bestKm = Double.MAX_VALUE;
                JSONArray cities = data.getJSONObject("route").getJSONArray("cities");
                for (int i = 0; i < cities.length(); i++) {
                    JSONObject c = cities.getJSONObject(i);
                    double km = km(num(f, "lat"), num(f, "lng"), c.getDouble("lat"), c.getDouble("lng"));
                    if (km < bestKm) { bestKm = km; best = c; }
                }
                return new JSONObject().put("cityName", best.getString("cityName")).put("cityCode", best.getString("cityCode"));
            }
            case "user/getCarPlateNoList": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                JSONObject plates = data.getJSONObject("route").getJSONObject("plates");
                return plates.has(user.getString("userId")) ? plates.getJSONArray(user.getString("userId")) : new JSONArray();
            }
            case "route/getRouteEnable":
                return true;
            case "route/getStationListByRoute": {
                JSONArray points = new JSONArray(f.getOrDefault("points", "[]"));
                List<String> follows = new ArrayList<>();
                JSONObject saved = savedRoute(f.get("token"), f.get("routeId"));
                if (saved != null) follows = List.of(saved.getString("followIds").split(","));
                double fromLat = num(f, "fromLat"), fromLng = num(f, "fromLng");
                JSONArray list = new JSONArray();
                for (JSONObject s : routeStations()) {
                    boolean near = km(fromLat, fromLng, s.getDouble("lat"), s.getDouble("lng")) <= 5
                            || km(num(f, "toLat"), num(f, "toLng"), s.getDouble("lat"), s.getDouble("lng")) <= 5;
                    for (int i = 0; !near && i < points.length(); i++) {
                        near = km(points.getJSONObject(i).getDouble("lat"), points.getJSONObject(i).getDouble("lon"), s.getDouble("lat"), s.getDouble("lng")) <= 5;
                    }
                    boolean quick = "1".equals(f.get("chargeType"));
                    if (!near || (quick ? s.getInt("quickCount") : s.getInt("slowCount")) == 0) continue;
                    list.put(new JSONObject().put("id", s.getString("id")).put("name", s.getString("name")).put("logo", s.getString("logo"))
                            .put("address", s.getString("address")).put("lat", s.getDouble("lat")).put("lng", s.getDouble("lng"))
                            .put("freeCount", "空" + (quick ? s.getInt("quickFree") : s.getInt("slowFree")))
                            .put("price", s.getString("price")).put("reducePrice", s.getString("reducePrice"))
                            .put("range", String.format("%.1fkm", km(fromLat, fromLng, s.getDouble("lat"), s.getDouble("lng"))))
                            .put("follow", follows.contains(s.getString("id"))));
                }
                return list;
            }
            case "route/saveRoute": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                String id = "R" + (1000 + savedRoutes.values().stream().mapToInt(List::size).sum() + 1);
                JSONObject route = new JSONObject().put("id", id).put("mode", Integer.parseInt(f.getOrDefault("mode", "1")))
                        .put("followIds", f.getOrDefault("followIds", ""));
                for (String k : new String[]{"startLng", "startLat", "endLng", "endLat"}) route.put(k, num(f, k));
                route.put("startTitle", f.getOrDefault("startTitle", "")).put("endTitle", f.getOrDefault("endTitle", ""));
                savedRoutes.computeIfAbsent(user.getString("userId"), k -> Collections.synchronizedList(new ArrayList<>())).add(route);
                return id;
            }
            case "route/getSaveRouteList": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                return new JSONArray(savedRoutes.getOrDefault(user.getString("userId"), Collections.emptyList()));
            }
            case "route/deleteRoute": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                return savedRoutes.getOrDefault(user.getString("userId"), new ArrayList<>()).remove(savedRoute(f.get("token"), f.get("routeId")));
            }
            case "route/stationAttention": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                JSONObject route = savedRoute(f.get("token"), f.get("routeId"));
                if (route == null) return new Reply(201, "路线不存在");
                List<String> ids = new ArrayList<>(List.of(route.getString("followIds").split(",")));
                ids.remove("");
                ids.remove(f.get("stationId"));
                if ("1".equals(f.get("type"))) ids.add(f.get("stationId"));
                route.put("followIds", String.join(",", ids));
                return JSONObject.NULL;
            }

            // the older charge module's balance, refund, top-up, error report, station map and feedback calls
            case "charge/getRefundMessage": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                return chargeModule().getString("refundNotice");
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
            case "charge/getRefundCauseInfo": {
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                return chargeModule().getJSONArray("refundCauses");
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
                return chargeModule().getJSONArray("depositProducts");
            }
            case "charge/getRechargeHistoryListDetail": {
                JSONObject user = user(f.get("token"));
                if (user == null) return new Reply(401, "请先登录");
                JSONArray records = chargeModule().getJSONArray("rechargeRecords");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    if (record.getString("orderNumber").equals(f.get("orderCode")) && record.getString("userId").equals(user.getString("userId"))) return record;
                }
                return new Reply(201, "充值记录不存在");
            }
            case "charge/correctionClassify": {
                return chargeModule().getJSONArray("errorCategories");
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
                return chargeModule().getJSONObject("share");
            }
            case "charge/reportList": {
                return chargeModule().getJSONArray("feedbackTags");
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
            // the charge list: the data file's stations within the distance (km) of the
            // point, nearest first, one page; the app sends its point as the first two fields
            case "charge/getChargeStationListByCondition": {
                double lat = num(f, "cityCode"), lng = num(f, "poiTag"), range = num(f, "distance");
                if (range <= 0) return new Reply(201, "请选择距离");
                int pageNo = (int) num(f, "pageNo"), pageSize = (int) num(f, "pageSize");
                List<JSONObject> near = new ArrayList<>();
                JSONArray stations = data.getJSONArray("stations");
                for (int i = 0; i < stations.length(); i++) {
                    JSONObject s = stations.getJSONObject(i);
                    double km = km(lat, lng, Double.parseDouble(s.getString("stationLat")), Double.parseDouble(s.getString("stationLng")));
                    if (km <= range) near.add(new JSONObject(s.toString()).put("distance", String.format("%.1f", km)));
                }
                near.sort(java.util.Comparator.comparingDouble(s -> Double.parseDouble(s.optString("distance"))));
                int from = Math.min(near.size(), Math.max(0, pageNo - 1) * pageSize);
                return new JSONObject().put("chargeStationInfoList", new JSONArray(near.subList(from, Math.min(near.size(), from + pageSize))));
            }
            // the older app shell: the newest app version (the main screen's upgrade check)
            // and the signed-in user's limited-time task
            case "user/getUpGrade":
                return data.getJSONObject("appShell").getJSONObject("upgrade");
            case "user/limitTask":
                if (user(f.get("token")) == null) return new Reply(401, "请先登录");
                return data.getJSONObject("appShell").getJSONObject("limitTask");
            default:
                return null;
        }
    }

    /** What each user has read, the orders invoiced, the invoice titles saved (by type), the invoices. */
    private final Map<String, List<String>> readMessages = new ConcurrentHashMap<>();
    private final Map<String, List<String>> invoicedOrders = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> savedTitles = new ConcurrentHashMap<>();
    public final List<JSONObject> invoices = Collections.synchronizedList(new ArrayList<>());

    private Object ordersAndMessages(String path, Map<String, String> f) throws JSONException {
        JSONObject mine = data.getJSONObject("ordersAndMessages");
        String token = f.getOrDefault("token", "");
        JSONObject user = user(token);
        if (!token.isEmpty() && user == null) return new Reply(401, "请先登录");
        String userId = user == null ? "guest" : user.getString("userId");
        List<String> read = readMessages.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>()));
        List<String> invoiced = invoicedOrders.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>()));
        JSONArray messages = mine.getJSONArray("messages");
        switch (path) {
            case "message/getMessageList": {
                int page = Integer.parseInt(f.getOrDefault("page", "1")), limit = Integer.parseInt(f.getOrDefault("limit", "10"));
                JSONArray list = new JSONArray();
                for (int i = (page - 1) * limit; i < Math.min(messages.length(), page * limit); i++) {
                    JSONObject m = new JSONObject(messages.getJSONObject(i).toString());
                    list.put(m.put("status", read.contains(m.getString("id")) ? 1 : 0));
                }
                return list;
            }
            case "message/updateMessageStatus": {
                String id = f.getOrDefault("id", "");
                for (int i = 0; i < messages.length(); i++) {
                    if (messages.getJSONObject(i).getString("id").equals(id)) {
                        if (!read.contains(id)) read.add(id);
                        return JSONObject.NULL;
                    }
                }
                return new Reply(201, "消息不存在");
            }
            case "message/updateUserAllMessageStatus":
                for (int i = 0; i < messages.length(); i++) {
                    String id = messages.getJSONObject(i).getString("id");
                    if (!read.contains(id)) read.add(id);
                }
                return JSONObject.NULL;
            case "order/timeOutOrderDetail": {
                JSONObject order = find(mine.getJSONArray("timeoutOrders"), "orderId", f.getOrDefault("orderId", ""));
                return order != null ? order : new Reply(201, "订单不存在");
            }
            case "order/getInvoiceOrderList": {
                boolean wantInvoiced = "1".equals(f.get("invoiceStatus"));
                int size = Integer.parseInt(f.getOrDefault("pageSize", "10")), index = Integer.parseInt(f.getOrDefault("pageIndex", "1"));
                List<JSONObject> matching = new ArrayList<>();
                JSONArray orders = mine.getJSONArray("invoiceOrders");
                for (int i = 0; i < orders.length(); i++) {
                    JSONObject o = orders.getJSONObject(i);
                    if (String.valueOf(o.getInt("orderType")).equals(f.getOrDefault("orderType", "0"))
                            && invoiced.contains(o.getString("orderId")) == wantInvoiced) matching.add(o);
                }
                JSONArray records = new JSONArray();
                for (int i = (index - 1) * size; i < Math.min(matching.size(), index * size); i++) records.put(matching.get(i));
                return new JSONObject().put("records", records).put("total", matching.size());
            }
            case "order/getInvoiceTitleDefault": {
                String type = f.getOrDefault("invoiceTitleType", "0");
                JSONObject saved = savedTitles.get(userId + "/" + type);
                if (saved != null) return saved;
                return mine.getJSONObject("invoiceTitles").optJSONObject(type) != null ? mine.getJSONObject("invoiceTitles").getJSONObject(type) : JSONObject.NULL;
            }
            case "order/companySearch": {
                String keyword = f.getOrDefault("keyword", "");
                JSONArray found = new JSONArray();
                JSONArray companies = mine.getJSONArray("companies");
                for (int i = 0; i < companies.length(); i++) {
                    if (!keyword.isEmpty() && companies.getJSONObject(i).getString("name").contains(keyword)) found.put(companies.getJSONObject(i));
                }
                return found;
            }
            case "order/invoiceSave": {
                String type = f.getOrDefault("invoiceTitleType", "0");
                if (f.getOrDefault("buyerName", "").isEmpty() || f.getOrDefault("buyerEmail", "").isEmpty()
                        || ("0".equals(type) && f.getOrDefault("buyerTaxNo", "").isEmpty())) return new Reply(201, "开票信息不完整");
                List<String> ids = new ArrayList<>();
                for (String id : f.getOrDefault("orderList", "").split(",")) if (!id.isEmpty()) ids.add(id);
                double money = 0;
                JSONArray orders = mine.getJSONArray("invoiceOrders");
                for (String id : ids) {
                    JSONObject o = find(orders, "orderId", id);
                    if (o == null || invoiced.contains(id)) return new Reply(201, "订单不可开票: " + id);
                    money += o.getDouble("payMoney");
                }
                if (ids.isEmpty()) return new Reply(201, "请选择开票订单");
                invoiced.addAll(ids);
                savedTitles.put(userId + "/" + type, new JSONObject().put("name", f.get("buyerName")).put("taxId", f.getOrDefault("buyerTaxNo", ""))
                        .put("address", f.getOrDefault("buyerAddress", "")).put("phone", f.getOrDefault("buyerPhone", ""))
                        .put("bank", f.getOrDefault("buyerBank", "")).put("account", f.getOrDefault("buyerAccount", ""))
                        .put("remarks", f.getOrDefault("remarks", "")).put("email", f.get("buyerEmail")));
                JSONObject invoice = new JSONObject().put("invoiceId", "INV" + (invoices.size() + 1)).put("userId", userId)
                        .put("invoiceTitleType", Integer.parseInt(type)).put("buyerName", f.get("buyerName"))
                        .put("buyerTaxNo", f.getOrDefault("buyerTaxNo", "")).put("buyerEmail", f.get("buyerEmail"))
                        .put("orderList", String.join(",", ids)).put("invoiceMoney", String.format("%.2f", money)).put("status", "开票中");
                invoices.add(invoice);
                return invoice;
            }
            default: {
                JSONObject article = mine.getJSONObject("articles").optJSONObject(f.getOrDefault("myXMax", ""));
                return article != null ? article : new Reply(201, "暂无公告");
            }
        }
    }

    private static JSONObject find(JSONArray list, String key, String value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString(key).equals(value)) return list.getJSONObject(i);
        }
        return null;
    }

    // the routes each user saved, by user id, and helpers of the route and map calls
    private final Map<String, List<JSONObject>> savedRoutes = new ConcurrentHashMap<>();

    private List<JSONObject> routeStations() throws JSONException {
        JSONArray stations = data.getJSONObject("route").getJSONArray("stations");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < stations.length(); i++) list.add(stations.getJSONObject(i));
        return list;
    }

    /** A station as the map's station level reads it, {@code km} from the asked point. */
    private static JSONObject mapStation(JSONObject s, double km) throws JSONException {
        return new JSONObject().put("sysStationId", s.getString("id")).put("stationName", s.getString("name"))
                .put("stationLat", s.getDouble("lat")).put("stationLng", s.getDouble("lng"))
                .put("quickUnuseCount", String.valueOf(s.getInt("quickFree"))).put("slowUnuseCount", String.valueOf(s.getInt("slowFree")))
                .put("displayPrice", s.getString("price")).put("distance", String.format("%.1f", km));
    }

    /** The map's filter: a station of the asked type ("1" fast, "2" slow: it has such piles) with every asked tag. */
    private static boolean filtered(JSONObject s, Map<String, String> f) throws JSONException {
        String type = f.getOrDefault("stationType", "");
        if (type.equals("1") && s.getInt("quickCount") == 0 || type.equals("2") && s.getInt("slowCount") == 0) return false;
        for (String tag : f.getOrDefault("tagNoList", "").split(",")) {
            if (!tag.isEmpty() && !s.getJSONArray("tags").toString().contains(JSONObject.quote(tag))) return false;
        }
        return true;
    }

    private JSONObject savedRoute(String token, String id) throws JSONException {
        JSONObject user = user(token);
        if (user == null || id == null) return null;
        for (JSONObject route : savedRoutes.getOrDefault(user.getString("userId"), Collections.emptyList())) {
            if (route.getString("id").equals(id)) return route;
        }
        return null;
    }

    private static double num(Map<String, String> f, String key) {
        String value = f.getOrDefault(key, "");
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Users offered the first-refund coupon, users who took it, refunds applied, station error reports and scan feedbacks. */
    private final java.util.Set<String> couponOffered = ConcurrentHashMap.newKeySet();
    private final java.util.Set<String> couponTaken = ConcurrentHashMap.newKeySet();
    public final Map<String, List<String>> refunds = new ConcurrentHashMap<>();
    public final List<JSONObject> errorReports = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> feedbacks = Collections.synchronizedList(new ArrayList<>());

    private JSONObject chargeModule() throws JSONException {
        return data.getJSONObject("chargeModule");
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
     * A multipart call (the station error report and the photo upload). Its
     * fields are the text parts, JSON strings unquoted; a file part gives its size in bytes (and,
     * under its name + "Bytes", its bytes as ISO-8859-1 text). The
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
                    fields.put(name.group(1) + "Bytes", content);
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
        calls.add(fields);
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
