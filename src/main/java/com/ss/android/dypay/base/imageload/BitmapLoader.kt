/*
 * Loads a bitmap for a URL on whatever thread runs it and delivers the result to the optional
 * callback on the main looper. A hit in ImageCacheHolder.cache is also copied into the memory
 * cache. On a miss, the image is downloaded on a new thread. The nested callbacks then store the
 * decoded bitmap in both caches before reporting it, or report null.
 */
package com.ss.android.dypay.base.imageload

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.ss.android.dypay.base.network.UrlFetchTask
import kotlin.jvm.internal.Ref

internal class BitmapLoader(
        private val result: Ref.ObjectRef<Bitmap?>,
        private val url: String,
        private val callback: ((Bitmap?) -> Unit)?
): Runnable {

    override fun run() {
        result.element = ImageCacheHolder.cache.getBitmap(url)
        // A recycled bitmap counts as a miss and falls through to a fresh download.
        if (result.element != null && !result.element!!.isRecycled) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    callback?.invoke(result.element)
                }
            })
            // This runs right after the post, so the memory cache may be written before or after
            // the callback fires. The recycled check is repeated before caching.
            val cached = result.element!!
            if (!cached.isRecycled) {
                ImageCacheHolder.memoryCache.cache.put(url, cached)
            }
            return
        }
        val listener = BitmapDownloadCallback()
        // An empty URL skips the network and reports null through the same listener path.
        if (url.isEmpty()) {
            listener.onBitmap(null)
        } else {
            val decoder = BitmapStreamCallback(listener)
            Thread(UrlFetchTask(url, decoder)).start()
        }
    }

    inner class BitmapDownloadCallback : ImageDownloader.BitmapResultListener {
        override fun onBitmap(bitmap: Bitmap?) {
            if (bitmap != null && !bitmap.isRecycled) {
                ImageCacheHolder.mainHandler.post(BitmapCacheRunnable(bitmap))
            } else {
                Handler(Looper.getMainLooper()).post(NullBitmapCallbackRunnable())
            }
        }

        /**
         * Runs on ImageCacheHolder.mainHandler. It stores the bitmap in both caches before posting
         * the callback, so the caller only sees a bitmap that is already cached.
         */
        inner class BitmapCacheRunnable(private val bitmap: Bitmap) : Runnable {
            override fun run() {
                ImageCacheHolder.cache.putBitmap(url, bitmap)
                if (!bitmap.isRecycled) {
                    ImageCacheHolder.memoryCache.cache.put(url, bitmap)
                }
                Handler(Looper.getMainLooper()).post(BitmapCallbackRunnable())
            }

            inner class BitmapCallbackRunnable : Runnable {
                override fun run() {
                    callback?.invoke(bitmap)
                }
            }
        }

        inner class NullBitmapCallbackRunnable : Runnable {
            override fun run() {
                callback?.invoke(null)
            }
        }
    }
}
