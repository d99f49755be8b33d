/*
 * Dispatches calls made on a dynamic proxy for TDRiskCallback by comparing each method name with
 * names rebuilt at run time by the private decoders. Three of the names are answered from the
 * proxy object itself. One name is forwarded to the wrapped callback's onEvent, with its single
 * argument converted to a String. Every other call returns null. The decoders follow the same
 * scheme as in CaptchaCallbackProxy, but with their own constants and key.
 */
package cn.zenbedex.mobrisk.proxy;

import android.util.Base64;

import cn.zenbedex.mobrisk.TDRiskCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * TDRiskCallback 回调接口代理处理类
 */
public class RiskCallbackProxy implements InvocationHandler {
    TDRiskCallback callback;

    public RiskCallbackProxy(TDRiskCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().equals(decodeBase64Xor("ACsAAi0dKjQ="))) {
            return proxy.getClass().toString();
        }
        if (method.getName().equals(decodeHexXor("371e7a0551295a28", 15))) {
            return proxy.getClass().hashCode();
        }
        if (method.getName().equals(decodeBase64Xor("ETUmFzMH"))) {
            // Returns true only when the first argument is this same proxy instance; a null args
            // array gives false.
            if (args == null || proxy != args[0]) {
                return false;
            }
            return true;
        }
        if (method.getName().equals(decodeHexXor("3011442257294d", 8))) {
            // Forwards only when exactly one argument was passed and a callback is set.
            // String.valueOf turns a null argument into the text "null".
            if (args.length == 1 && callback != null) {
                callback.onEvent(String.valueOf(args[0]));
            }
        }
        return null;
    }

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

            // For keyInts 15, the key is 24 ^ 15 = 23.
            byte key = (byte) (24 ^ keyInts);
            data[0] = (byte) (data[0] ^ 95);
            // As in the loop below, last keeps the encoded previous byte, not the decoded one.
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

    private static String decodeBase64Xor(String base64Str) {
        try {
            byte[] data = Base64.decode(base64Str, 0);
            int dataLen = data.length;
            // The key has five bytes, so byte i is XORed with keyData[i % 5].
            byte[] keyData = "tDSv_".getBytes();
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
