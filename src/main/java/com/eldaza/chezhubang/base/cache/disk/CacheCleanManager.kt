package com.eldaza.chezhubang.base.cache.disk

import android.content.Context

/** Clears the app's caches. */
object CacheCleanManager {

    /** Deletes everything in the app's internal cache folder. */
    fun cleanInternalCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
