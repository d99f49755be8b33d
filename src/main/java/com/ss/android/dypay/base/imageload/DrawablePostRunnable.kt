/*
 * Second lookup after a download: reads the drawable from ImageCacheHolder.cache into the owner's
 * shared result, then passes it, possibly still null, to the callback on the main looper.
 */
package com.ss.android.dypay.base.imageload

import android.os.Handler
import android.os.Looper

internal class DrawablePostRunnable(private val owner: DrawableLoader) : Runnable {
    override fun run() {
        with(owner) {
            result.element = ImageCacheHolder.cache.getDrawable(url)
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    callback?.invoke(result.element)
                }
            })
        }
    }
}
