/*
 * Wraps a named disk store in RxJava Observables so the app can write, read, remove and clear
 * cached strings, objects, byte arrays, bitmaps and drawables, and measure cache size. Each public
 * operation builds a deferred Observable. Nothing touches the store until it is subscribed, and
 * every subscription runs the operation again on the subscribing thread unless a scheduler is
 * applied. A successful call emits exactly one CacheResult and then completes. Any exception
 * thrown by the store is printed and forwarded through onError. Reads report a miss as an
 * error-status CacheResult followed by normal completion, so callers must check the result status
 * rather than rely on onError to detect absent keys.
 */
package com.eldaza.chezhubang.base.cache.disk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.eldaza.chezhubang.base.cache.CacheManager;
import com.eldaza.chezhubang.base.cache.CacheResult;
import com.eldaza.chezhubang.base.cache.RxCacheHandler;
import com.eldaza.chezhubang.base.utils.JsonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class RxDiskCacheHandler implements RxCacheHandler {

    /**
     * The store this handler was created for. Each instance keeps its own, so handlers for
     * different accounts do not share a store.
     */
    private final ACache mACache;

    /**
     * Opens the store under the fixed name "cache", which is what the single-argument factory
     * uses.
     */
    private RxDiskCacheHandler(Context context) {
        mACache = ACache.get(context, "cache");
    }

    /**
     * The account id is passed to ACache.get unchanged as the store name, so an id of "cache"
     * requests the same name as the default constructor.
     */
    private RxDiskCacheHandler(Context context, String accountId) {
        mACache = ACache.get(context, accountId);

    }

    /**
     * Creates a new handler on every call; handler objects are never reused or cached here.
     */
    public static RxCacheHandler get(Context context) {
        return new RxDiskCacheHandler(context);
    }
    /**
     * Same as the default factory except that the store name comes from accountId, which the
     * caller must supply as a usable name.
     */
    public static RxCacheHandler get(Context context,String accountId) {
        return new RxDiskCacheHandler(context,accountId);
    }


    /**
     * Stores a string without an expiry. The write happens only on subscribe, so an Observable
     * that is never subscribed writes nothing, and one subscribed twice writes twice.
     */
    @Override
    public Observable<CacheResult> put(final String key, final String value) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult>() {
                    @Override
                    public void call(Subscriber<? super CacheResult> subscriber) {
                        // All operations follow this pattern: on failure no onNext is sent, only
                        // the printed stack trace and onError.
                        try {
                            mACache.put(key, value);
                            subscriber.onNext(CacheResult.success());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * The saveTime argument is handed unchanged to the store, which decides how it limits the
     * entry's lifetime.
     */
    @Override
    public Observable<CacheResult> put(String key, String value, int saveTime) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult>() {
                    @Override
                    public void call(Subscriber<? super CacheResult> subscriber) {
                        try {
                            mACache.put(key, value, saveTime);
                            subscriber.onNext(CacheResult.success());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * Emits a success result carrying the text when the store returns a non-empty string;
     * otherwise it emits an error result with no value and still completes.
     */
    @Override
    public Observable<CacheResult<String>> getAsString(final String key) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult<String>>() {
                    @Override
                    public void call(Subscriber<? super CacheResult<String>> subscriber) {
                        try {
                            String value = mACache.getAsString(key);
                            // TextUtils.isEmpty treats both null and "" as absent. For example, a
                            // key stored with the value "" reads back as a miss, just like a key
                            // that was never written.
                            if (!TextUtils.isEmpty(value)) {
                                CacheResult<String> result = CacheResult.success();
                                result.setResult(value);
                                subscriber.onNext(result);
                            } else {
                                subscriber.onNext(CacheResult.<String>error());
                            }
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }


    /**
     * Stores an arbitrary object by serializing it through JsonUtils and keeping it as a
     * JSONObject, so it can be read back with getAsJSONObject and a target class.
     */
    @Override
    public Observable<CacheResult> put(final String key, final Object value) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult>() {
                    @Override
                    public void call(Subscriber<? super CacheResult> subscriber) {
                        try {
                            // The JSONObject constructor accepts only text whose top level is a
                            // JSON object. If the value serializes to an array such as "[1,2]", or
                            // to a bare value, the constructor throws JSONException; the
                            // subscriber then gets onError and nothing is written.
                            mACache.put(key, new JSONObject(JsonUtils.toJson(value)));
                            subscriber.onNext(CacheResult.success());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * Reads the stored JSONObject, turns it back into text and deserializes it into clasz through
     * JsonUtils. This mirrors the conversion in the object overload of put.
     */
    @Override
    public <T> Observable<CacheResult<T>> getAsJSONObject(final String key, final Class<T> clasz) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult<T>>() {
                    @Override
                    public void call(Subscriber<? super CacheResult<T>> subscriber) {
                        try {
                            JSONObject jsonObject = mACache.getAsJSONObject(key);
                            // A missing or expired key is reported as a miss, like the other
                            // getters; its result stays null.
                            T result = (jsonObject != null ? JsonUtils.fromJson(jsonObject.toString(), clasz) : null);
                            // The status depends only on whether the store returned a JSONObject,
                            // not on whether fromJson produced a non-null value, so a present
                            // entry is reported as a success even if its result ends up null.
                            CacheResult<T> value = jsonObject != null ? CacheResult.<T>success() : CacheResult.<T>error();
                            value.setResult(result);
                            subscriber.onNext(value);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }


    /**
     * Stores raw bytes without an expiry.
     */
    @Override
    public Observable<CacheResult> put(final String key, final byte[] value) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult>() {
                    @Override
                    public void call(Subscriber<? super CacheResult> subscriber) {
                        try {
                            mACache.put(key, value);
                            subscriber.onNext(CacheResult.success());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * Stores raw bytes and passes saveTime unchanged to the store.
     */
    @Override
    public Observable<CacheResult> put(final String key, final byte[] value, final int saveTime) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult>() {
                    @Override
                    public void call(Subscriber<? super CacheResult> subscriber) {
                        try {
                            mACache.put(key, value, saveTime);
                            subscriber.onNext(CacheResult.success());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * Emits the stored bytes as a success result. A null or zero-length array is reported as a
     * miss.
     */
    @Override
    public Observable<CacheResult<byte[]>> getAsBinary(final String key) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult<byte[]>>() {
                    @Override
                    public void call(Subscriber<? super CacheResult<byte[]>> subscriber) {
                        try {
                            byte[] value = mACache.getAsBinary(key);
                            // Both checks are needed: an entry holding a zero-length array, for
                            // example, returns length 0 and is reported as a miss, the same as a
                            // missing key.
                            if (value != null && value.length > 0) {
                                CacheResult<byte[]> result = CacheResult.success();
                                result.setResult(value);
                                subscriber.onNext(result);
                            } else {
                                subscriber.onNext(CacheResult.<byte[]>error());
                            }
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * Hands the bitmap to the store without an expiry; how it is encoded on disk is up to the
     * store.
     */
    @Override
    public Observable<CacheResult> put(final String key, final Bitmap value) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult>() {
                    @Override
                    public void call(Subscriber<? super CacheResult> subscriber) {
                        try {
                            mACache.put(key, value);
                            subscriber.onNext(CacheResult.success());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * Bitmap write with saveTime passed unchanged to the store.
     */
    @Override
    public Observable<CacheResult> put(final String key, final Bitmap value, final int saveTime) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult>() {
                    @Override
                    public void call(Subscriber<? super CacheResult> subscriber) {
                        try {
                            mACache.put(key, value, saveTime);
                            subscriber.onNext(CacheResult.success());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * A null bitmap from the store, whether the key is missing or cannot be decoded, becomes an
     * error result rather than onError.
     */
    @Override
    public Observable<CacheResult<Bitmap>> getAsBitmap(final String key) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult<Bitmap>>() {
                    @Override
                    public void call(Subscriber<? super CacheResult<Bitmap>> subscriber) {
                        try {
                            Bitmap bitmap = mACache.getAsBitmap(key);
                            if (bitmap != null) {
                                CacheResult<Bitmap> result = CacheResult.success();
                                result.setResult(bitmap);
                                subscriber.onNext(result);
                            } else {
                                subscriber.onNext(CacheResult.<Bitmap>error());
                            }
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }
    /**
     * Hands the drawable to the store without an expiry.
     */
    @Override
    public Observable<CacheResult> put(final String key, final Drawable value) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult>() {
                    @Override
                    public void call(Subscriber<? super CacheResult> subscriber) {
                        try {
                            mACache.put(key, value);
                            subscriber.onNext(CacheResult.success());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * Drawable write with saveTime passed unchanged to the store.
     */
    @Override
    public Observable<CacheResult> put(final String key, final Drawable value, final int saveTime) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult>() {
                    @Override
                    public void call(Subscriber<? super CacheResult> subscriber) {
                        try {
                            mACache.put(key, value, saveTime);
                            subscriber.onNext(CacheResult.success());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * Same hit-or-miss rule as getAsBitmap: only a non-null drawable counts as a success.
     */
    @Override
    public Observable<CacheResult<Drawable>> getAsDrawable(final String key) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult<Drawable>>() {
                    @Override
                    public void call(Subscriber<? super CacheResult<Drawable>> subscriber) {
                        try {
                            Drawable drawable = mACache.getAsDrawable(key);
                            if (drawable != null) {
                                CacheResult<Drawable> result = CacheResult.success();
                                result.setResult(drawable);
                                subscriber.onNext(result);
                            } else {
                                subscriber.onNext(CacheResult.<Drawable>error());
                            }
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * The status mirrors the store's boolean: true gives success, false gives an error result with
     * normal completion. Only an exception produces onError.
     */
    @Override
    public Observable<CacheResult> remove(final String key) {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult>() {
                    @Override
                    public void call(Subscriber<? super CacheResult> subscriber) {
                        try {
                            subscriber.onNext(mACache.remove(key) ? CacheResult.success() : CacheResult.error());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * Reports success whenever the store's clear returns without throwing. No count of removed
     * entries is returned.
     */
    @Override
    public Observable<CacheResult> clear() {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult>() {
                    @Override
                    public void call(Subscriber<? super CacheResult> subscriber) {
                        try {
                            mACache.clear();
                            subscriber.onNext(CacheResult.success());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * Measures the application's whole cache directory, taken from CacheManager.application,
     * rather than only this handler's store. Every file under that directory is therefore
     * included. If CacheManager.application has not been set, getCacheDir throws a
     * NullPointerException, which is caught and sent to onError.
     */
    @Override
    public Observable<CacheResult<Long>> size() {
        return Observable.create(
                new Observable.OnSubscribe<CacheResult<Long>>() {
                    @Override
                    public void call(Subscriber<? super CacheResult<Long>> subscriber) {
                        try {
                            // The directory is walked recursively by getFileSizes, and the total
                            // is carried as a long in the result.
                            long size = getFileSizes(CacheManager.application.getCacheDir());
                            CacheResult<Long> result = CacheResult.success();
                            result.setResult(size);
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }



    /**
     * Sums file sizes depth-first, recursing into each subdirectory. For example, a directory
     * holding files of 100 and 200 bytes plus a subdirectory with one 50-byte file yields 100 +
     * 200 + 50 = 350.
     */
    private long getFileSizes(File file) {
        long blockSize = 0;
        File[] fileList = file.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and such a
        // path counts as 0 bytes instead of failing the whole sum.
        if (fileList == null) {
            return 0;
        } else {
            for(int i = 0; fileList != null && i < fileList.length; ++i) {
                File temp = fileList[i];
                if (temp.isDirectory()) {
                    blockSize += getFileSizes(temp);
                } else {
                    blockSize += getFileSize(fileList[i]);
                }
            }

            return blockSize;
        }
    }

    /**
     * Returns a file's length as reported by FileInputStream.available on a freshly opened stream,
     * or 0 if the file does not exist or cannot be opened.
     */
    private long getFileSize(File file) {
        long size = 0L;
        if (file.exists()) {
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(file);
                // For a newly opened file stream, available reports the bytes left to read, which
                // is the full length. Because it returns an int, a single file contributes at most
                // Integer.MAX_VALUE to the total.
                size = (long)fis.available();
            } catch (IOException openError) {
                openError.printStackTrace();
            } finally {
                // fis is still null when the constructor threw, so the stream is closed only if it
                // was actually opened. A close failure is printed and does not change the size
                // already read.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }

            }
        }

        return size;
    }
}
