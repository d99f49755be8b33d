/*
 * Looks up a drawable for a URL in ImageCacheHolder.cache and reports hits on the main looper. On
 * a miss, it downloads the image into the file cache on a new thread. It then hands off to
 * DrawablePostRunnable, which reads the drawable back.
 */
package com.ss.android.dypay.base.imageload

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.ss.android.dypay.base.network.UrlFetchTask
import kotlin.jvm.internal.Ref

internal class DrawableLoader(
        val result: Ref.ObjectRef<Drawable?>,
        val url: String,
        val callback: ((Drawable?) -> Unit)?
): Runnable {

    override fun run() {
        result.element = ImageCacheHolder.cache.getDrawable(url)
        if (result.element != null) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    callback?.invoke(result.element)
                }
            })
            return
        }
        // Not cached yet: download to the file cache, then load it again
        val onSaved: (String) -> Unit = { path ->
            if (path.isNotEmpty()) {
                ImageCacheHolder.mainHandler.post(DrawablePostRunnable(this))
            }
        }
        // With an empty URL no download starts, so the callback is never called either.
        if (url.isNotEmpty()) {
            val writer = FileCacheWriter(onSaved, url)
            Thread(UrlFetchTask(url, writer)).start()
        }
    }
}
