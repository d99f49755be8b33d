/*
 * Local stand-in for the publish server of React Native bundles (what PublishConfigLoader and
 * PublishDownloader call): answers the signed form POSTs v3/publish/bundle/getUpdateBundles and
 * getUpdateBundlesV2 from a folder of bundle packages, and serves each package at GET
 * bundles/<file>. A package is a zip holding info.json (componentName, versionName, indexFileName,
 * bundleHash) and the index file; bundleHash is the lower-case hex MD5 of the index file, as
 * FileUtils.processRnPackage checks it. Of several packages of one component the highest
 * versionName is offered. A wrong app_open_id, app_key or sign gets code 401, which the loader
 * takes as failure. Listens on 127.0.0.1 on a free port.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class PublishServer {
    private static final String API = "/v3/publish/bundle/";
    private static final Pattern SAFE_SEGMENT = Pattern.compile("^[A-Za-z0-9_.\\-]+$");

    private final File dir;
    private final String appOpenId;
    private final String appKey;
    private final String appSecret;
    /** Bundle names reported with isMustUpdate 1. */
    public final Set<String> forced = ConcurrentHashMap.newKeySet();
    /** Module names reported in bundleEnables with enable 0. */
    public final Set<String> disabled = ConcurrentHashMap.newKeySet();
    /** "METHOD path" of every request, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean appEnabled = true;
    private HttpServer server;
    private String base;

    /** With an empty appKey or appSecret, requests are not asked for a signature. */
    public PublishServer(File dir, String appOpenId, String appKey, String appSecret) {
        this.dir = dir;
        this.appOpenId = appOpenId;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public void setAppEnabled(boolean enabled) {
        appEnabled = enabled;
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + path);
        File zip = new File(dir, path.substring(path.lastIndexOf('/') + 1));
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.equals("/bundles/" + zip.getName()) && zip.isFile()) {
                reply(ex, 200, "application/zip", Files.readAllBytes(zip.toPath()));
            } else if ("POST".equals(ex.getRequestMethod())
                    && (path.equals(API + "getUpdateBundles") || path.equals(API + "getUpdateBundlesV2"))) {
                Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String refused = refusal(form);
                JSONObject body = refused != null
                        ? new JSONObject().put("code", 401).put("msg", refused).put("data", JSONObject.NULL)
                        : answer(path.endsWith("V2") ? form.get("bundle_name") : null);
                reply(ex, 200, "application/json;charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Null when the form is from the known app and, with key and secret set, correctly signed. */
    private String refusal(Map<String, String> form) {
        if (!appOpenId.equals(form.get("app_open_id"))) return "unknown app_open_id";
        if (appKey.isEmpty() || appSecret.isEmpty()) return null;
        if (!appKey.equals(form.get("app_key"))) return "unknown app_key";
        // md5(secret + sorted key+value pairs + secret), lower-case hex, as PublishConfigLoader.sign
        Map<String, String> signed = new TreeMap<>(form);
        String sign = signed.remove("sign");
        StringBuilder joined = new StringBuilder(appSecret);
        signed.forEach((k, v) -> joined.append(k).append(v));
        return md5(joined.append(appSecret).toString().getBytes(StandardCharsets.UTF_8)).equals(sign) ? null : "bad sign";
    }

    /** The batch config when bundleName is null, else the V2 list for that one bundle. */
    private JSONObject answer(String bundleName) throws Exception {
        Map<String, JSONObject> latest = new TreeMap<>();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".zip"));
        for (File f : files == null ? new File[0] : files) {
            JSONObject item = item(f);
            if (item == null) continue;
            JSONObject old = latest.get(item.getString("bundleName"));
            if (old == null || compareVersions(item.getString("versionName"), old.getString("versionName")) > 0) {
                latest.put(item.getString("bundleName"), item);
            }
        }
        JSONObject reply = new JSONObject().put("code", 200).put("msg", "ok");
        if (bundleName != null) {
            JSONArray data = new JSONArray();
            if (latest.containsKey(bundleName)) data.put(latest.get(bundleName));
            return reply.put("data", data);
        }
        JSONArray enables = new JSONArray();
        Set<String> modules = new TreeSet<>(latest.keySet());
        modules.addAll(disabled);
        for (String m : modules) {
            enables.put(new JSONObject().put("moduleName", m).put("enable", disabled.contains(m) ? 0 : 1));
        }
        return reply.put("data", new JSONObject()
                .put("appEnable", appEnabled ? 1 : 0)
                .put("bundles", new JSONArray(latest.values()))
                .put("bundleEnables", enables));
    }

    /** The entry for one package, or null when it is no valid package (as processRnPackage sees it). */
    private JSONObject item(File file) throws Exception {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry infoEntry = zip.getEntry("info.json");
            if (infoEntry == null) return null;
            JSONObject info = new JSONObject(new String(read(zip, infoEntry), StandardCharsets.UTF_8));
            String component = info.optString("componentName");
            String version = info.optString("versionName");
            ZipEntry index = zip.getEntry(info.optString("indexFileName"));
            if (!safe(component) || !safe(version) || index == null || index.isDirectory()) return null;
            String hash = md5(read(zip, index));
            return new JSONObject()
                    .put("bundleName", component)
                    .put("downloadUrl", base + "bundles/" + file.getName())
                    .put("versionName", version)
                    .put("isMustUpdate", forced.contains(component) ? 1 : 0)
                    .put("bundleHash", hash);
        } catch (java.util.zip.ZipException | org.json.JSONException e) {
            return null;
        }
    }

    /** Writes dir/component-version.zip with info.json (bundleHash of jsText) and the index file. */
    public static File makeBundle(File dir, String component, String version, String indexFileName, String jsText)
            throws IOException {
        byte[] js = jsText.getBytes(StandardCharsets.UTF_8);
        String info = "{\"componentName\":" + JSONObject.quote(component) + ",\"versionName\":" + JSONObject.quote(version)
                + ",\"indexFileName\":" + JSONObject.quote(indexFileName) + ",\"bundleHash\":\"" + md5(js) + "\"}";
        dir.mkdirs();
        File file = new File(dir, component + "-" + version + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("info.json"));
            out.write(info.getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry(indexFileName));
            out.write(js);
        }
        return file;
    }

    static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(ZipFile zip, ZipEntry entry) throws IOException {
        try (InputStream in = zip.getInputStream(entry)) {
            return in.readAllBytes();
        }
    }

    private static boolean safe(String seg) {
        return SAFE_SEGMENT.matcher(seg).matches() && !seg.equals(".") && !seg.equals("..");
    }

    /** Dotted versions compared part by part, numerically where both parts are numbers. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            int c = p.matches("\\d+") && q.matches("\\d+")
                    ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
            if (c != 0) return c;
        }
        return 0;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new TreeMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
