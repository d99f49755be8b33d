package com.eldaza.chezhubang.base.cache.disk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * A file cache below the app's cache directory, one file a key. A value put with a save time
 * (in seconds) is a miss, and is deleted, once that time has passed.
 */
public class ACache {

    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        return INSTANCES.computeIfAbsent(dir.getAbsolutePath(), k -> new ACache(dir));
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** Each file holds the time it goes stale (0: never) and then the value. */
    private synchronized void write(String key, byte[] value, int saveTime) {
        long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        try {
            Files.write(file(key).toPath(), ByteBuffer.allocate(8 + value.length).putLong(deadline).put(value).array());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
            long deadline = buffer.getLong();
            if (deadline != 0 && System.currentTimeMillis() > deadline) {
                file.delete();
                return null;
            }
            byte[] value = new byte[buffer.remaining()];
            buffer.get(value);
            return value;
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, String value) {
        put(key, value, 0);
    }

    public void put(String key, String value, int saveTime) {
        write(key, value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public String getAsString(String key) {
        byte[] value = read(key);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    public void put(String key, JSONObject value) {
        put(key, value.toString());
    }

    public JSONObject getAsJSONObject(String key) {
        String value = getAsString(key);
        try {
            return value == null ? null : new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    public void put(String key, byte[] value) {
        put(key, value, 0);
    }

    public void put(String key, byte[] value, int saveTime) {
        write(key, value, saveTime);
    }

    public byte[] getAsBinary(String key) {
        return read(key);
    }

    public void put(String key, Bitmap value) {
        put(key, value, 0);
    }

    public void put(String key, Bitmap value, int saveTime) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.PNG, 100, out);
        put(key, out.toByteArray(), saveTime);
    }

    public Bitmap getAsBitmap(String key) {
        byte[] value = read(key);
        return value == null ? null : BitmapFactory.decodeByteArray(value, 0, value.length);
    }

    public void put(String key, Drawable value) {
        put(key, value, 0);
    }

    public void put(String key, Drawable value, int saveTime) {
        put(key, ((BitmapDrawable) value).getBitmap(), saveTime);
    }

    public Drawable getAsDrawable(String key) {
        Bitmap bitmap = getAsBitmap(key);
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
