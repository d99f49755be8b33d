/*
 * Static helpers used by the React Native container: dotted-version comparison, lowercase hex MD5,
 * emptying a directory tree, fetching the current React context, typed values in one private
 * SharedPreferences file, a connectivity check, and JSON through a single shared Gson. The only
 * shared state is that Gson instance and the fixed preferences file name. setParam and getParam
 * pick the storage type from a value's runtime class, so a key must be read with a default of the
 * same boxed type it was written with.
 */
package com.eldaza.chezhubang.android.base.rn.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.google.gson.Gson;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ReactUtils {
    /**
     * Both setParam and getParam open this same private preferences file, so keys from every
     * caller share one namespace.
     */
    private static final String FILE_NAME = "czb_rn_config";
    private static final Gson mGson = new Gson();

    /**
     * Returns 1 when oldVersion is higher, -1 when newVersion is higher, and 0 when equal.
     * Segments are compared as integers from the left, so "1.10" against "1.9" gives 10 - 9 = 1
     * and returns 1.
     */
    public static int compareVersion(String oldVersion, String newVersion) {
        if (oldVersion.equals(newVersion)) {
            return 0;
        }

        String[] vals1 = oldVersion.split("\\.");
        String[] vals2 = newVersion.split("\\.");
        int i=0;
        int diff = 0;
        for(; i<Math.min(vals1.length,vals2.length); i++) {
            try {
                diff = Integer.parseInt(vals1[i]) - Integer.parseInt(vals2[i]);
            } catch (Exception e) {
                return 0;
            }

            if(diff != 0) {
                break;
            }
        }
        // The shared prefix matched, and i is now the length of the shorter array. Extra segments
        // decide only if they are nonzero: "1.2" against "1.2.0" gives 0, but "1.2" against
        // "1.2.1" gives -1.
        if (diff == 0) {
            try {
            for (int j = i; j < vals1.length; j++) {
                if (Integer.parseInt(vals1[j]) > 0) {
                    return 1;
                }
            }

            for (int j = i; j < vals2.length; j++) {
                if (Integer.parseInt(vals2[j]) > 0) {
                    return -1;
                }
            }
            } catch (Exception e) {
                return 0;
            }
            return 0;
        }
        return diff>0?1:-1;
    }


    /**
     * Returns the 32-character lowercase hex MD5 of the string's bytes in the platform default
     * charset. Null or empty input returns "" without hashing.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into the range 0 to 255. A one-digit
                // result is padded, so 0x0a becomes "0a" and the output stays two characters per
                // byte.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    result.append('0');
                }
                result.append(temp);
            }

            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            RnLog.d(Log.getStackTraceString(e));
        }

        return "";
    }

    /**
     * Deletes everything under filePath but leaves the root directory itself. Returns false if the
     * path is missing or cannot be listed, for example a plain file. Otherwise it returns true
     * even when some deletions failed.
     */
    public static boolean deleteDir(String filePath) {
        File root = new File(filePath);
        if (!root.exists()) {
            return false;
        }
        String[] files = root.list();
        if (files == null) {
            return false;
        }

        for (String item : files) {
            File file = new File(filePath, item);
            if (file.isDirectory()) {
                deleteDir(file.getAbsolutePath());
                // The child directory was emptied by the recursive call first, because File.delete
                // removes only empty directories.
                file.delete();
            } else if (!file.delete()) {
                RnLog.d("清楚文件失败" + file.getAbsolutePath());
            }
        }
        return true;
    }


    /**
     * If a React context already exists, it is returned directly. Otherwise a listener is
     * registered that stores the context when initialization completes and then removes itself.
     * This call then returns the array slot as it stands, which is null at that moment.
     */
    public static ReactApplicationContext getReactApplicationContext(ReactApplication application) {
        if (application == null) {
            return null;
        }

        // A one-element array lets the anonymous listener assign a value from inside its
        // effectively-final capture.
        ReactApplicationContext[] context = {null};
        final ReactInstanceManager mReactInstanceManager = application.getReactNativeHost().getReactInstanceManager();
        if (mReactInstanceManager.getCurrentReactContext() == null) {
            mReactInstanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext reactContext) {
                    context[0] = (ReactApplicationContext) reactContext;
                    mReactInstanceManager.removeReactInstanceEventListener(this);
                }
            });
        } else {
            context[0] = (ReactApplicationContext) mReactInstanceManager.getCurrentReactContext();
        }

        return context[0];
    }

    /**
     * Chooses the put method by the value's simple class name. A null value writes nothing. A type
     * outside String, Integer, Boolean, Float and Long (Double, for instance) also writes nothing,
     * though apply still runs. apply commits asynchronously.
     */
    public static void setParam(Context context, String key, Object object) {
        if (object == null) {
            return;
        }

        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        editor.apply();
    }

    /**
     * The default value decides both the getter used and the return type, so it must not be null.
     * An unsupported type returns null. Reading a key with a type other than the one stored makes
     * SharedPreferences throw ClassCastException.
     */
    public static Object getParam(Context context, String key, Object defaultObject){
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }

        return null;
    }

    /**
     * True only when there is an active network and it reports itself available. No active network
     * returns false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    /**
     * Both JSON helpers reuse the one static Gson, so they serialize with its default settings.
     */
    public static String toJson(Object src) {
        return mGson.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return mGson.fromJson(json, clazz);
    }
}
