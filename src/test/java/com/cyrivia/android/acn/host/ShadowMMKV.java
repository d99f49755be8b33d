/*
 * Stands in for MMKV's native store (com.tencent.mmkv, libmmkv.so cannot load on the JVM): each
 * MMKV instance keeps its values in a map for the process, as the memory-mapped file would.
 */
package com.cyrivia.android.acn.host;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {

    private static final Map<String, Long> HANDLES = new HashMap<>();
    private static final Map<Long, Map<String, Object>> STORES = new HashMap<>();

    @Implementation
    protected static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        long handle = HANDLES.computeIfAbsent(id, k -> (long) HANDLES.size() + 1);
        STORES.computeIfAbsent(handle, k -> new HashMap<>());
        return ReflectionHelpers.callConstructor(MMKV.class, ReflectionHelpers.ClassParameter.from(long.class, handle));
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    private static Object get(long handle, String key, Object def) {
        Object v = STORES.get(handle).get(key);
        return v != null ? v : def;
    }

    private static boolean put(long handle, String key, Object value) {
        if (value == null) STORES.get(handle).remove(key);
        else STORES.get(handle).put(key, value);
        return true;
    }

    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { return (Boolean) get(h, k, d); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    @Implementation protected int decodeInt(long h, String k, int d) { return (Integer) get(h, k, d); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { return (Long) get(h, k, d); }
    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String d) { return (String) get(h, k, d); }
    @Implementation protected boolean containsKey(long h, String k) { return STORES.get(h).containsKey(k); }
    @Implementation protected void removeValueForKey(long h, String k) { STORES.get(h).remove(k); }

    @RealObject private MMKV real;

    @Implementation protected void clearAll() { STORES.get((long) ReflectionHelpers.getField(real, "nativeHandle")).clear(); }
}
