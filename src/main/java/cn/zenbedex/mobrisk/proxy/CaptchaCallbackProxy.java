/*
 * Routes calls made on a dynamic proxy to a TDRiskCaptchaCallback. Each intercepted method name is
 * compared with names rebuilt at run time by the two private decoders. Three of the names are
 * answered from the proxy object itself, and three others are forwarded to the wrapped callback.
 * The two forwarding branches that report an outcome also clear the shared CaptchaLauncher.running
 * flag, so that flag stays set until the callback has been told how the captcha ended. Any call
 * that matches no name returns null.
 */
package cn.zenbedex.mobrisk.proxy;

import android.util.Base64;

import cn.zenbedex.mobrisk.request.CaptchaLauncher;
import cn.zenbedex.mobrisk.TDRiskCaptchaCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 行为验证回调接口代理类
 */
public class CaptchaCallbackProxy implements InvocationHandler {

    /**
     * The callback that calls are forwarded to; when it is null, only the first three name checks
     * can produce a result.
     */
    TDRiskCaptchaCallback callback;

    public CaptchaCallbackProxy(TDRiskCaptchaCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The names are decoded again on every call. If a decoder returns null, equals gives false
        // and that branch is skipped.
        if (method.getName().equals(decodeBase64Xor("GzAxDh02DB0="))) {
            return proxy.getClass().toString();
        }
        if (method.getName().equals(decodeHexXor("04417a5a51765a77", 70))) {
            return proxy.getClass().hashCode();
        }
        if (method.getName().equals(decodeBase64Xor("Ci4XGwMs"))) {
            // Returns true only when the first argument is this exact proxy instance, compared by
            // reference; a null args array gives false.
            if (args == null || proxy != args[0]) {
                return false;
            }
            return true;
        }
        if (callback != null) {
            if (method.getName().equals(decodeHexXor("031b532c57294a", 20))) {
                callback.onReady();
            } else if (method.getName().equals(decodeBase64Xor("ADExDww8Bwkc")) && args.length == 1) {
                callback.onSuccess(String.valueOf(args[0]));
                // Cleared only after onSuccess returns, so an exception thrown inside the callback
                // leaves the flag set.
                CaptchaLauncher.running = false;
            } else if (method.getName().equals(decodeBase64Xor("ADEkGwYzBx4=")) && args.length == 2) {
                // The first argument is cast to Integer, so any other type throws
                // ClassCastException before onFailed runs, and running is not cleared.
                callback.onFailed((Integer) args[0], String.valueOf(args[1]));
                CaptchaLauncher.running = false;
            }
        }
        return null;
    }

    /**
     * Reads two lowercase hex digits per byte, then undoes a chained XOR: the first byte is XORed
     * with a constant, and each later byte is XORed with the previous encoded byte and a key
     * derived from keyInts.
     */
    private static String decodeHexXor(String hexString, int keyInts) {
        try {
            int dataLen = hexString.length() / 2;
            char[] chars = hexString.toCharArray();
            byte[] data = new byte[dataLen];

            for (int i = 0; i < dataLen; i++) {
                int hi = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                int lo = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                data[i] = (byte) ((hi | lo));
            }

            // For keyInts 70, the key is 14 ^ 70 = 72.
            byte key = (byte) (14 ^ keyInts);
            data[0] = (byte) (data[0] ^ 108);
            // last always holds the still-encoded previous byte (saved in temp before it is
            // overwritten), not its decoded value.
            byte last = data[0];

            for (int i = 1; i < dataLen; i++) {
                byte temp = data[i];
                data[i] = (byte) (last ^ data[i] ^ key);
                last = temp;
            }
            return new String(data, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input with default flags, then XORs byte i with key byte i % 4. Errors
     * return null without logging.
     */
    private static String decodeBase64Xor(String base64Str) {
        try {
            byte[] data = Base64.decode(base64Str, 0);
            int dataLen = data.length;
            byte[] keyData = "o_bz".getBytes();
            int keyLen = keyData.length;

            for (int i = 0; i < dataLen; i++) {
                data[i] = (byte) (data[i] ^ keyData[i % keyLen]);
            }
            return new String(data, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }
}
