package com.eldaza.chezhubang.base.cache;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import rx.Observable;

/** A cache of strings, bytes, JSON objects, bitmaps and drawables, read and written as Observables. */
public interface RxCacheHandler {

    Observable<CacheResult> put(String key, String value);

    Observable<CacheResult> put(String key, String value, int saveTime);

    Observable<CacheResult<String>> getAsString(String key);

    Observable<CacheResult> put(String key, Object value);

    <T> Observable<CacheResult<T>> getAsJSONObject(String key, Class<T> clasz);

    Observable<CacheResult> put(String key, byte[] value);

    Observable<CacheResult> put(String key, byte[] value, int saveTime);

    Observable<CacheResult<byte[]>> getAsBinary(String key);

    Observable<CacheResult> put(String key, Bitmap value);

    Observable<CacheResult> put(String key, Bitmap value, int saveTime);

    Observable<CacheResult<Bitmap>> getAsBitmap(String key);

    Observable<CacheResult> put(String key, Drawable value);

    Observable<CacheResult> put(String key, Drawable value, int saveTime);

    Observable<CacheResult<Drawable>> getAsDrawable(String key);

    Observable<CacheResult> remove(String key);

    Observable<CacheResult> clear();

    Observable<CacheResult<Long>> size();

}
