/*
 * Starts a captcha flow through reflection, using class and method names produced at runtime by
 * the two private helpers. launch copies each TDRiskOption setting into a new config object and
 * wraps the caller's callback in a dynamic proxy for a listener interface. It then builds a view
 * through a static helper method, applies the country's endpoint and token, and makes one last
 * call on that view. The static launched flag and lastLaunchTime are shared by all callers and
 * drive the repeat guard.
 */
package cn.zenbedex.mobrisk.request;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Base64;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCaptchaCallback;
import cn.zenbedex.mobrisk.TDRiskOption;
import cn.zenbedex.mobrisk.codec.StringCodec;
import cn.zenbedex.mobrisk.proxy.CaptchaCallbackProxy;
import cn.zenbedex.mobrisk.util.ReflectUtils;

import java.lang.reflect.Proxy;

public class CaptchaStatus {
    private static long lastLaunchTime;
    public static boolean launched = false;

    /**
     * Exceptions are printed and reported to the callback as a failure. A null country also
     * lands in the catch and leaves launched false.
     */
    public static void launch(Activity activity, final TDRiskOption tdRiskOption, final TDRiskCaptchaCallback callback) {
        // ignore repeated launches within one second of the last one
        if (launched && SystemClock.elapsedRealtime() - lastLaunchTime <= 1000) {
            // For example, with launched true and the last launch at 5000 ms, a call at 5800 ms
            // returns here, while a call at 6001 ms goes on.
            return;
        }
        // The time is set before the try, so a failed attempt also restarts the one-second window.
        // The window only matters once launched is true.
        lastLaunchTime = SystemClock.elapsedRealtime();
        try {
            String captchaCallbackClassName = decodeBase64Xor("PAhsNS4HOAI3L28KPhY2IikIMw8gbwIILxIhKSAqMAgkKCZNHRMrLSUMLQ==");
            Class<?> captchaCb = Class.forName(captchaCallbackClassName);
            // newInstance needs an accessible no-argument constructor. A missing class or
            // constructor, or a null name from the helper, throws into the catch below.
            Object captchaObj = captchaCb.newInstance();
            ReflectUtils.callMethod(captchaCb, captchaObj, decodeBase64Xor("LwcwNS8MLSUtJSQ="), tdRiskOption.getPartnerCode());
            ReflectUtils.callMethod(captchaCb, captchaObj, decodeBase64Xor("PhYyDyAEOg=="), tdRiskOption.getAppName());
            // Language is passed only when it is positive, so zero or a negative value leaves the
            // config object's own default.
            if (tdRiskOption.getLanguage() > 0) {
                ReflectUtils.callMethod(captchaCb, captchaObj, decodeHexXor("7905623d4f3246205226" + "50", 70), tdRiskOption.getLanguage());
            }
            ReflectUtils.callMethod(captchaCb, captchaObj, decodeBase64Xor("MBYnLw0GOA=="), tdRiskOption.getOpenLog());
            ReflectUtils.callMethod(captchaCb, captchaObj, decodeHexXor("640947024e235d3c573a", 93), tdRiskOption.getNoFMDevice());
            ReflectUtils.callMethod(captchaCb, captchaObj, decodeHexXor("646a6e6b595d4d6560", 52), tdRiskOption.getNeedSeqid());
            ReflectUtils.callMethod(captchaCb, captchaObj, decodeBase64Xor("KwcyFS4qMwkxJA=="), tdRiskOption.getTapToClose());
            ReflectUtils.callMethod(captchaCb, captchaObj, decodeHexXor("627565744c5742526e6f7f", 33), tdRiskOption.getHideLoadHud());
            ReflectUtils.callMethod(captchaCb, captchaObj, decodeHexXor("624f654e577c505d7f5e6348447f457f5e7e", 27), tdRiskOption.getHideWebCloseButton());
            ReflectUtils.callMethod(captchaCb, captchaObj, decodeBase64Xor("LA0rMQIBPgouJC8OOg=="), tdRiskOption.getSkipCaptcha());
            ReflectUtils.callMethod(captchaCb, captchaObj, decodeHexXor("676e6a4647", 48), tdRiskOption.getMfaId());

            // launch
            String captchaCbHelperClassName = decodeBase64Xor("PAhsNS4HOAI3L28KPhY2IikIMw8gbxUtHQ8sJQIILxIhKSA=");
            final Class<?> captchaCbHelper = Class.forName(captchaCbHelperClassName);
            String captchaCallbackLsnClassName = decodeHexXor("691d234738463145205e6013620266156d1c60196b55035e0d7c1c780b730251205c207203700b", 69);
            final Class<?> captchaCallbackLsn = Class.forName(captchaCallbackLsnClassName);
            // The proxy is created with the helper's class loader and implements only the listener
            // interface. CaptchaCallbackProxy receives each listener call on the caller's behalf.
            Object proxy = Proxy.newProxyInstance(
                    captchaCbHelper.getClassLoader(),
                    new Class[]{captchaCallbackLsn},
                    new CaptchaCallbackProxy(callback));
            Object sCbHelper = ReflectUtils.callMethod(captchaCb, captchaObj, decodeBase64Xor("PRMrLSU="));
            // The null target means a static method is called, with the activity, the object from
            // the call above and the proxy.
            Object webView = ReflectUtils.callMethod(captchaCbHelper, null, decodeBase64Xor("NggrNQ=="), activity, sCbHelper, proxy);
            // The country settings are applied before the final call on the view, so that call
            // runs with the chosen endpoint and token.
            applyCountry(webView, tdRiskOption.getCountry());
            ReflectUtils.callMethod(captchaCbHelper, webView, decodeBase64Xor("KQMwKCcQ"));
            // This line is reached only when every reflective step has succeeded, so the repeat
            // guard never blocks a retry after a failure.
            launched = true;
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // The failure code is always -1, and the message is the exception's string form.
                callback.onFailed(-1, String.valueOf(e));
            }
        }
    }

    /**
     * Only SG, US and FRA have their own endpoint and token pair. Any other non-null country gets
     * the default pair, which is passed with the view and a trailing 1.
     */
    private static void applyCountry(Object webView, String country) {
        final String DEFAULT_ENDPOINT;
        final String DEFAULT_TOKEN;
        if (country.equals(TDRisk.COUNTRY_SG)) {
            DEFAULT_ENDPOINT = StringCodec.SG_ENDPOINT;
            DEFAULT_TOKEN = StringCodec.SG_TOKEN;
        } else if (country.equals(TDRisk.COUNTRY_US)) {
            DEFAULT_ENDPOINT = StringCodec.US_ENDPOINT;
            DEFAULT_TOKEN = StringCodec.US_TOKEN;
        } else if (country.equals(TDRisk.COUNTRY_FRA)) {
            DEFAULT_ENDPOINT = StringCodec.FRA_ENDPOINT;
            DEFAULT_TOKEN = StringCodec.FRA_TOKEN;
        } else {
            DEFAULT_ENDPOINT = StringCodec.DEFAULT_ENDPOINT;
            DEFAULT_TOKEN = StringCodec.DEFAULT_TOKEN;
        }
        ReflectUtils.invokeByClassName(
                decodeHexXor("696323393838313b2020606d627c666b6d6260676b2b113b1710101a3738263c313738", 59),
                webView,
                decodeBase64Xor("LAM2BC8f"),
                DEFAULT_TOKEN,
                DEFAULT_ENDPOINT,
                1);
    }

    // hex string -> bytes, then each byte XORed with the previous encoded byte and a key derived from i2
    private static String decodeHexXor(String str, int i2) {
        // The input must use lowercase hex digits, since indexOf finds no uppercase ones. An odd
        // last character is ignored, and an empty string fails at b[0] and returns null.
        try {
            int bLen = str.length() / 2;
            char[] c = str.toCharArray();
            byte[] b = new byte[bLen];
            String chrStr = "0123456789abcdef";
            for (int cnt = 0; cnt < bLen; cnt++) {
                b[cnt] = (byte) ((chrStr.indexOf(c[2 * cnt]) << 4) | chrStr.indexOf(c[(2 * cnt) + 1]));
            }
            // With i2 = 85, b2 is 0. Byte 1 is XORed with b[0] after b[0]'s own XOR with 10; from
            // byte 2 on, b3 holds the raw byte saved in tmp.
            byte b2 = (byte) (i2 ^ 85);
            b[0] = (byte) (b[0] ^ 10);
            byte b3 = b[0];
            for (int i = 1; i < bLen; i++) {
                byte tmp = b[i];
                b[i] = (byte) ((b[i] ^ b3) ^ b2);
                b3 = tmp;
            }
            return new String(b, "utf-8");
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    // base64 -> bytes, XORed with a repeating key
    private static String decodeBase64Xor(String str) {
        try {
            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, and the
            // method returns null without a trace.
            byte[] b = Base64.decode(str, 0);
            int bLen = b.length;
            byte[] k = "_fBAAi".getBytes();
            int kLen = k.length;
            for (int i = 0; i < bLen; i++) {
                b[i] = (byte) (b[i] ^ k[i % kLen]);
            }
            return new String(b, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }
}
