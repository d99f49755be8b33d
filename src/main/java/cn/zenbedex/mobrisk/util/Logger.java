/*
 * Writes to the Android log under one fixed tag, which the private decoder builds when the class
 * is initialised. debug and warn respect the public debugEnabled switch, while debugAlways writes
 * regardless of it.
 */
package cn.zenbedex.mobrisk.util;

import android.util.Log;

/**
 * 打印输出类
 */
public class Logger {

    /**
     * Decoded once during static initialisation, so every log line shares this tag.
     */
    private static final String TAG = decodeHexXor("5164425f58477f6477647573", 20);
    /**
     * Public and non-final, so any caller can turn off debug and warn output at run time; it
     * defaults to on.
     */
    public static boolean debugEnabled = true;

    public static void debug(String input) {
        if (debugEnabled) {
            Log.d(TAG, input);
        }
    }

    public static void warn(String input) {
        if (debugEnabled) {
            Log.w(TAG, input);
        }
    }

    public static void debugAlways(String input) {
        Log.d(TAG, input);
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

            // For keyInts 20, the key is 96 ^ 20 = 116.
            byte key = (byte) (96 ^ keyInts);
            data[0] = (byte) (data[0] ^ 5);
            byte last = data[0];

            for (int i = 1; i < dataLen; i++) {
                byte temp = data[i];
                data[i] = (byte) (last ^ data[i] ^ key);
                last = temp;
            }
            return new String(data, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are printed and give null.
            return null;
        }
    }
}
