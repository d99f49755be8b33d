/*
 * Keeps cache entries in process memory behind a reactive interface. Bitmaps go into a
 * size-bounded LRU cache measured in kilobytes, while strings, byte arrays and other objects share
 * one synchronized map with no size limit. Each operation returns an Observable built with
 * Observable.create, so nothing is read or written until it is subscribed. Each subscription
 * repeats the work on the subscribing thread, then emits one CacheResult and completes. A shared
 * instance is created lazily through get(). Because the two containers are keyed separately,
 * remove and clear act on both.
 */
package com.eldaza.chezhubang.base.cache.memory;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.eldaza.chezhubang.base.cache.CacheResult;
import com.eldaza.chezhubang.base.cache.RxCacheHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class RxMemoryCacheHandler implements RxCacheHandler {

    /**
     * Capacity and each entry's weight are both in KB, so the least recently used bitmaps are
     * evicted once the summed weights exceed an eighth of the heap limit.
     */
    private LruCache<String, Bitmap> mBtCache; // 缓存图片容器
    /**
     * Holds every non-bitmap value; a later put with the same key replaces the earlier value
     * whatever its type.
     */
    private Map<String, Object> mObjCache; // 缓存对象容器
    /**
     * Volatile so the double-checked locking in get() never hands another thread a reference to a
     * partly constructed instance.
     */
    private static volatile RxMemoryCacheHandler handler;

    public RxMemoryCacheHandler() {
        // 最大的缓存大小（KB），与 sizeOf 的单位一致
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        this.mObjCache = Collections.synchronizedMap(new HashMap<String, Object>());
        this.mBtCache = new LruCache<String, Bitmap>(maxMemory) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Row bytes times height is the pixel buffer size. A 100x100 ARGB_8888 bitmap has
                // 400-byte rows, so it weighs 400 * 100 / 1024 = 39 KB after integer division, and
                // bitmaps under 1 KB weigh 0.
                return value.getRowBytes() * value.getHeight() / 1024;
            }
        };
    }

    public static RxMemoryCacheHandler get() {
        // The unlocked check keeps later calls cheap; the second check inside the lock stops two
        // threads that both saw null from each creating an instance.
        if (handler == null) {
            synchronized (RxMemoryCacheHandler.class) {
                if (handler == null) {
                    handler = new RxMemoryCacheHandler();
                }
            }
        }
        return handler;
    }

    @Override
    public Observable<CacheResult> put(final String key, final String value) {
        return Observable.create(new Observable.OnSubscribe<CacheResult>() {
            @Override
            public void call(Subscriber<? super CacheResult> subscriber) {
                // Emits a single success item, then completes.
                mObjCache.put(key, value);
                subscriber.onNext(CacheResult.success());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CacheResult> put(String key, String value, int saveTime) {
        return put(key, value);
    }

    @Override
    public Observable<CacheResult<String>> getAsString(final String key) {
        return Observable.create(new Observable.OnSubscribe<CacheResult<String>>() {
            @Override
            public void call(Subscriber<? super CacheResult<String>> subscriber) {
                // A missing key yields a success result holding null; a non-String value stored
                // under the key by another put makes this cast throw.
                String value = (String) mObjCache.get(key);
                CacheResult<String> result = CacheResult.success();
                result.setResult(value);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CacheResult> put(final String key, final Object value) {
        return Observable.create(new Observable.OnSubscribe<CacheResult>() {
            @Override
            public void call(Subscriber<? super CacheResult> subscriber) {
                mObjCache.put(key, value);
                subscriber.onNext(CacheResult.success());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CacheResult<Drawable>> getAsDrawable(String key) {
        return null;
    }

    @Override
    public <T> Observable<CacheResult<T>> getAsJSONObject(final String key, Class<T> clazz) {
        return Observable.create(new Observable.OnSubscribe<CacheResult<T>>() {
            @Override
            public void call(Subscriber<? super CacheResult<T>> subscriber) {

                Object value = mObjCache.get(key);
                CacheResult<T> result = CacheResult.success();
                // The cast to T is unchecked and erased, so no type check happens here; a mismatch
                // only shows up when the caller uses the result.
                result.setResult((T) value);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CacheResult> put(String key, Drawable drawable) {
        return null;
    }

    @Override
    public Observable<CacheResult> put(String key, Drawable drawable, int saveTime) {
        return null;
    }

    @Override
    public Observable<CacheResult> put(final String key, final byte[] value) {
        return Observable.create(new Observable.OnSubscribe<CacheResult>() {
            @Override
            public void call(Subscriber<? super CacheResult> subscriber) {
                mObjCache.put(key, value);
                subscriber.onNext(CacheResult.success());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CacheResult> put(String key, byte[] value, int saveTime) {
        return put(key, value);
    }

    @Override
    public Observable<CacheResult<byte[]>> getAsBinary(final String key) {
        return Observable.create(new Observable.OnSubscribe<CacheResult<byte[]>>() {
            @Override
            public void call(Subscriber<? super CacheResult<byte[]>> subscriber) {
                // As with getAsString, a missing key gives a null result and a value of another
                // type makes the cast throw.
                byte[] value = (byte[]) mObjCache.get(key);

                CacheResult<byte[]> result = CacheResult.success();
                result.setResult(value);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CacheResult> put(final String key, final Bitmap value) {
        return Observable.create(new Observable.OnSubscribe<CacheResult>() {
            @Override
            public void call(Subscriber<? super CacheResult> subscriber) {
                // LruCache.put may evict older bitmaps to bring the total weight back within the
                // budget.
                mBtCache.put(key, value);
                subscriber.onNext(CacheResult.success());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CacheResult> put(String key, Bitmap value, int saveTime) {
        return put(key, value);
    }

    @Override
    public Observable<CacheResult<Bitmap>> getAsBitmap(final String key) {
        return Observable.create(new Observable.OnSubscribe<CacheResult<Bitmap>>() {
            @Override
            public void call(Subscriber<? super CacheResult<Bitmap>> subscriber) {
                // A hit also marks the bitmap as most recently used; a missing or already evicted
                // key gives a success result holding null.
                Bitmap value = mBtCache.get(key);

                CacheResult<Bitmap> result = CacheResult.success();
                result.setResult(value);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CacheResult> remove(final String key) {
        return Observable.create(new Observable.OnSubscribe<CacheResult>() {
            @Override
            public void call(Subscriber<? super CacheResult> subscriber) {
                // Both containers are cleared for the key because the caller does not say which
                // kind of value it stored.
                mBtCache.remove(key);
                mObjCache.remove(key);
                subscriber.onNext(CacheResult.success());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CacheResult> clear() {
        return Observable.create(new Observable.OnSubscribe<CacheResult>() {
            @Override
            public void call(Subscriber<? super CacheResult> subscriber) {
                mBtCache.evictAll();
                mObjCache.clear();
                subscriber.onNext(CacheResult.success());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CacheResult<Long>> size() {
        return Observable.create(new Observable.OnSubscribe<CacheResult<Long>>() {
            @Override
            public void call(Subscriber<? super CacheResult<Long>> subscriber) {
                CacheResult<Long> cacheResult = CacheResult.success();
                cacheResult.setResult(0L);
                subscriber.onNext(cacheResult);
                subscriber.onCompleted();
            }
        });
    }
}
