/*
 * Gathers settings from a TDRiskOption into a string-keyed map and hands it, by reflection, to a
 * static method of a class found by name at runtime, along with the app context, an environment
 * string and an optional callback proxy. Class names, method names and map keys are kept as
 * encoded strings and turned back into text by getSyncKey (hex with chained XOR and a seed) or
 * getString (Base64 with a repeating XOR key). getSdkVersion reads a version through the same
 * reflective route. Both public methods summarise failures with buildErrorJson.
 */
package cn.zenbedex.mobrisk.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskOption;
import cn.zenbedex.mobrisk.codec.StringCodec;
import cn.zenbedex.mobrisk.proxy.RiskCallbackProxy;
import cn.zenbedex.mobrisk.util.AppContextHolder;
import cn.zenbedex.mobrisk.util.Logger;
import cn.zenbedex.mobrisk.util.ReflectUtils;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Constants {

    public static void init(TDRiskOption option) {
        try {
            Class<?> riskHandler = Class.forName(getString("JwhIMiUqAQIzJGoHCCI4Kw8CaDksAwoqZAIrJyEvKhI="));

            // The proxy is defined in the handler class's loader, so it implements the interface
            // type that the reflective call declares as its fourth parameter.
            Class<?> callbackClass = Class.forName(getSyncKey("7918234238433140205b60146f1e79037f0e35532e5e275e6519620373142f7c2472067f067105730d", 17));
            Object proxyObject = null;
            if (option.getCallback() != null) {
                // With no callback set, proxyObject stays null and null is passed on as the
                // callback argument.
                proxyObject = Proxy.newProxyInstance(riskHandler.getClassLoader(), new Class[]{callbackClass}, new RiskCallbackProxy(option.getCallback()));
            }

            // The first four entries are always put, even when a value is null. mapCountry returns
            // null for an empty country, and HashMap accepts null values.
            Map<String, Object> options = new HashMap<String, Object>();
            options.put(getSyncKey("6a00630672115f2d532652", 21), option.getPartnerCode());
            options.put(getSyncKey("792665217e234c094b17", 52), mapCountry(option.getCountry()));
            options.put(getString("JRYWGSEhHw=="), option.getAppKey());
            options.put(getSyncKey("775b604b7b5163654a765d77477146", 93), StringCodec.SDK_VERSION);
            // Optional strings are added only when non-empty, so an empty value leaves the key
            // absent rather than mapped to "".
            if (!TextUtils.isEmpty(option.getAppName())) {
                options.put(getString("BTY2GQQFKyM="), option.getAppName());
            }
            if (!TextUtils.isEmpty(option.getClientKey())) {
                options.put(getString("JRYWKiMnBxIvJSo5DyI="), option.getClientKey());
            }
            if (!TextUtils.isEmpty(option.getCustomProcessName())) {
                options.put(getSyncKey("797465734e5c4c4140475647", 102), option.getCustomProcessName());
            }
            if (!TextUtils.isEmpty(option.getChannel())) {
                options.put(getString("Jw4HKCQhCg=="), option.getChannel());
            }
            if (!TextUtils.isEmpty(option.getCollectLevel())) {
                options.put(getString("JwkKKi8nEjkqLzIDCg=="), option.getCollectLevel());
            }
            // A numeric option of zero counts as unset and its key is omitted.
            if (option.getHttpTimeOut() != 0) {
                options.put(getString("LBISNhUwDwsjFSsTEg=="), option.getHttpTimeOut());
            }
            if (option.getBlackBoxMaxSize() != 0) {
                options.put(getSyncKey("78236f2167286a3f4d0d41144a0e5911", 41), option.getBlackBoxMaxSize());
            }
            if (option.getWaitTime() != 0) {
                options.put(getSyncKey("6d627f7f5454495041", 112), option.getWaitTime());
            }
            // For this flag and the five after it, a true option stores false under its key and a
            // false option stores nothing, so the stored value is the inverse of the option.
            if (option.getForceTLSVersion()) {
                options.put(getSyncKey("7c5a7b4b7d7156694945605677576d516c60566b59685761", 87), false);
            }
            if (option.getDebugger()) {
                options.put(getSyncKey("71706e705d4b5c5b4e5b4c4c", 118), false);
            }
            if (option.getRunningTasks()) {
                options.put(getSyncKey("681369136e14672c4c395e216a1b6114621a6b", 16), false);
            }
            if (option.getInstallPackageList()) {
                options.put(getString("LQgVMisoCjYnKS8HASM5AQgHJCYh"), false);
            }
            if (option.getGPS()) {
                options.put(getSyncKey("692e71375e0f490c", 50), false);
            }
            if (option.getReadPhone()) {
                options.put(getString("NgMHIhU0DgkoLxsDCCcoKAM="), false);
            }
            if (option.getSensor()) {
                options.put(getSyncKey("4962587f446273497c4a7243", 80), false);
            }
            // These two store the option itself, which is always true whenever it is put.
            if (option.getAlwaysDemotion()) {
                options.put(getString("JQoRJzM3OQIjJysSDykk"), option.getAlwaysDemotion());
            }
            if (option.getUseDemotionData()) {
                options.put(getString("MRUDGS4hCwkyIysI"), option.getUseDemotionData());
            }
            // env falls back to an empty string, never null, before it is passed on.
            String env = "";
            if (!TextUtils.isEmpty(option.getEnv())) {
                env = option.getEnv();
            }
            // Logs the whole map, including the app key and client key values.
            Logger.info(getSyncKey("754e6b536d52701b6a", 85) + options.toString());
            // Static call (null target) with explicit parameter types. The Object array must
            // follow the same order as the Class array.
            ReflectUtils.invokeMethod(riskHandler, null, getSyncKey("737c6e614d5f50437b61766178627a6a", 127), new Class[]{Context.class, String.class, Map.class, callbackClass}, new Object[]{AppContextHolder.getContext(), env, options, proxyObject});
        } catch (Throwable e) {
            // Only IllegalArgumentException reaches the caller, rebuilt from its message alone.
            // Every other failure, including a missing class, is logged and ends init.
            if (e instanceof IllegalArgumentException) {
                throw new IllegalArgumentException(e.getMessage());
            }
            Logger.error("init failed: " + buildErrorJson(e));
        }
    }

    /**
     * Returns either the version string or, on any failure, the text of the error JSON, so callers
     * get a string in both cases.
     */
    public static String getSdkVersion() {
        String version;
        try {
            String sdkClass = getSyncKey("790d235738563155204e60016f0b79167f1b35462e4b274b65236e2f482d4337", 4);
            String versionMethod = getString("KwgjMC8qEg==");
            version = (String) ReflectUtils.invokeMethodByClassName(sdkClass, null, versionMethod, AppContextHolder.getContext());
        } catch (Throwable e) {
            version = String.valueOf(buildErrorJson(e));
            Logger.error(getString("IwMSBCYlBQ0EJTxcRg==") + version);
        }
        return version;
    }

    /**
     * Examples: null or "" gives null; an unmatched code leaves hostName empty and returns ""
     * without the suffix; the US code gives US_HOST followed by HOST_SUFFIX. The GB branch
     * compares against StringCodec.GB_CODE rather than a TDRisk constant.
     */
    private static String mapCountry(String country) {
        String hostName = "";
        if (TextUtils.isEmpty(country)) {
            return null;
        } else if (country.equals(TDRisk.COUNTRY_IDNA)) {
            // This host already carries its full path, so no suffix is added
            return StringCodec.IDNA_HOST + StringCodec.IDNA_PATH;
        } else if (country.equals(TDRisk.COUNTRY_US)) {
            hostName = StringCodec.US_HOST;
        } else if (country.equals(TDRisk.COUNTRY_FRA)) {
            hostName = StringCodec.FRA_HOST;
        } else if (country.equals(StringCodec.GB_CODE)) {
            hostName = StringCodec.GB_HOST;
        } else if (country.equals(TDRisk.COUNTRY_SG)) {
            hostName = StringCodec.SG_HOST;
        } else if (country.equals(TDRisk.COUNTRY_CN)) {
            hostName = StringCodec.CN_HOST;
        }
        return TextUtils.isEmpty(hostName) ? hostName : hostName + StringCodec.HOST_SUFFIX;
    }

    /**
     * Records the message and exception class, then only the first stack frame whose class name
     * contains the decoded fragment. If no frame matches, no stack key is written. Any failure
     * while building yields an empty object.
     */
    private static JSONObject buildErrorJson(Throwable e) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringCodec.MESSAGE_KEY, e.getLocalizedMessage());
            json.put(StringCodec.CLASS_KEY, e.getClass().getName());

            StackTraceElement[] elements = e.getStackTrace();
            for (StackTraceElement element : elements) {
                String name = element.getClassName();
                if (name.contains(getString("JwhIMiUqAQIzJGoLCSQ4LRUN"))) {
                    json.put(StringCodec.STACK_KEY, element.toString());
                    break;
                }
            }
            return json;
        } catch (Throwable ignored) {
            return new JSONObject();
        }
    }

    // Decodes a hex string whose bytes are XOR-chained with the previous byte and the seed
    private static String getSyncKey(String str, int seed) {
        try {
            // An odd-length input drops its last character. Only lowercase hex digits map
            // correctly, because indexOf returns -1 for anything else.
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4 | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }

            // Each byte after the first becomes previous raw byte XOR current raw byte XOR (seed ^
            // 4). b2 carries the raw byte forward, not the decoded one. For example, raw 0x10,
            // 0x30 with seed 4 decode to 0x0a (0x10 ^ 0x1a) and 0x20 (0x10 ^ 0x30 ^ 0).
            byte b1 = (byte) (seed ^ 0x04);
            byte b2 = (byte) (bytes[0] ^ 0x1a);
            bytes[0] = b2;
            for (int i = 1; i < len; i++) {
                byte t = b2;
                b2 = (byte) (bytes[i]);
                bytes[i] = (byte) (t ^ b2 ^ b1);
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result passed to Class.forName throws NullPointerException, which init catches
        // and logs.
        return null;
    }

    // Decodes a Base64 string XORed with a repeating key
    private static String getString(String str) {
        try {
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            int bytesLength = bytes.length;
            // The 5-byte key repeats across the data: byte 7 is XORed with key index 2 (7 % 5).
            byte[] keyBytes = "DffFJ".getBytes();
            int keyLength = keyBytes.length;
            for (int i = 0; i < bytesLength; i++) {
                bytes[i] ^= keyBytes[i % keyLength];
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            // Invalid Base64 makes decode throw, and that failure comes back here as null.
            return null;
        }
    }
}
