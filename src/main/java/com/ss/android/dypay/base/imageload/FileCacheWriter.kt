/*
 * Copies a fetched stream into a file under CacheDirHolder.cacheDirPath, named from the URL, then
 * reports that file's path to the callback. Every failure reports an empty string instead.
 */
package com.ss.android.dypay.base.imageload

import com.ss.android.dypay.base.network.StreamCallback
import com.ss.android.dypay.utils.FileNameUtils
import java.io.File
import java.io.InputStream

internal class FileCacheWriter(
        private val callback: ((String) -> Unit)?,
        private val url: String
) : StreamCallback {

    override fun onStream(stream: InputStream?) {
        if (stream == null) {
            callback?.invoke("")
            return
        }
        val dirPath = CacheDirHolder.cacheDirPath
        if (dirPath.isNullOrEmpty()) {
            callback?.invoke("")
            return
        }
        val cacheDirFile = File(dirPath)
        val cacheFile = File(cacheDirFile, FileNameUtils.fromUrl(url))
        try {
            // The result of mkdirs is not checked; if the directory is missing, opening the output
            // stream throws and ends in the catch.
            if (!cacheDirFile.exists())
                cacheDirFile.mkdirs()
            // Reject files that would resolve outside the cache directory
            if (!cacheFile.canonicalPath.startsWith(cacheDirFile.canonicalPath)) {
                callback?.invoke("")
                return
            }
            // use closes both streams even when copying throws, and the catch then reports an
            // empty path.
            stream.use { source -> cacheFile.outputStream().use { out -> source.copyTo(out) } }
            callback?.invoke(cacheFile.path)
        } catch (e: Exception) {
            callback?.invoke("")
        }
    }

    /**
     * A failed fetch reports an empty path, which DrawableLoader treats as nothing to load.
     */
    override fun onFailure() {
        callback?.invoke("")
    }
}
