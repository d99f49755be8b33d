/*
 * Downloads a bundle file over HTTP into the task's parent directory, and merges concurrent
 * requests for the same target path so only one network call runs and every waiting callback gets
 * the same result. The running map holds the pending callbacks for each path. The first caller
 * creates the entry and starts the request, and later callers only append to it. When the request
 * ends, finish removes the entry and notifies everyone. The body goes to a .tmp sibling first and
 * is then renamed onto the target.
 */
package com.cyrivia.taro.rn

import android.util.Log
import com.eldaza.chezhubang.android.base.rn.bundleloader.BundleDownloader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/** 把发布端的组件包拉取落盘到 [BundleDownloader.Task.getDownloadParentDir] 下；同一目标的并发请求合并为一次下载。 */
class PublishDownloader : BundleDownloader {

    /**
     * Keyed by the target file path, and a key is present only while its download is in flight; it
     * is read and written only inside synchronized(running).
     */
    private val running = HashMap<String, MutableList<BundleDownloader.Callback>>()

    override fun download(task: BundleDownloader.Task, callback: BundleDownloader.Callback) {
        val target = File(task.downloadParentDir, task.downloadFilename)
        val key = target.path
        // The check and the insert share one lock so two threads can't both start a download; e.g.
        // A and B both ask for dir/x.bundle: A stores [A] and proceeds, B finds the list, makes it
        // [A, B] and returns.
        synchronized(running) {
            val list = running[key]
            if (list != null) {
                list.add(callback)
                return
            }
            running[key] = mutableListOf(callback)
        }

        fun finish(success: Boolean, error: Exception?) {
            // The entry is removed under the lock but callbacks run outside it, on the HTTP
            // callback thread; a request arriving after removal starts a fresh download.
            val listeners = synchronized(running) { running.remove(key) } ?: emptyList()
            listeners.forEach { it.onComplete(success, error) }
        }

        client.newCall(Request.Builder().url(task.url).build())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = finish(false, e)

                override fun onResponse(call: Call, response: Response) {
                    try {
                        response.use { resp ->
                            if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
                            target.parentFile?.mkdirs()
                            // Writing to a temporary sibling keeps a partly copied body away from
                            // the target path; a failed copy leaves only the .tmp file behind.
                            val tmp = File(target.parentFile, "${target.name}.tmp")
                            resp.body!!.byteStream().use { input ->
                                FileOutputStream(tmp).use { output -> input.copyTo(output) }
                            }
                            // File.renameTo is not guaranteed to replace an existing file, so the
                            // old target is removed first.
                            if (target.exists()) target.delete()
                            if (!tmp.renameTo(target)) throw IOException("改名失败 ${target.path}")
                        }
                        finish(true, null)
                    } catch (e: Exception) {
                        Log.w("NltaroPublish", "下载失败 ${task.url}:${e.message}")
                        finish(false, e)
                    }
                }
            })
    }
}
