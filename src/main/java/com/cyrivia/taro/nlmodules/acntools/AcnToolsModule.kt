/*
 * Saves images to the album and reports or clears the app's cache. saveImageToAlbum first asks for
 * the album permission through AcnPermissionsModule (with its settings dialog), then downloads the
 * image on a worker thread and writes it to a new MediaStore row under Pictures. It resolves with
 * that row's content URI. The cache is the app's internal and external cache directories: their
 * file sizes are summed, or their contents deleted, on a worker thread.
 */
package com.cyrivia.taro.nlmodules.acntools

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.cyrivia.taro.nlmodules.acnpermissions.AcnPermissionsModule
import com.cyrivia.taro.nlmodules.acnpermissions.Kind
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

// 端内工具：存图到相册、缓存大小 / 清缓存
class AcnToolsModule(context: ReactApplicationContext) : AcnToolsSpec(context) {

    private val permissions = AcnPermissionsModule(context)

    override fun saveImageToAlbum(url: String, promise: Promise) {
        // 先要相册权限（拒绝过则引导去设置），授权后再下载保存
        permissions.request(Kind.ALBUM.key, true, PromiseImpl(
            Callback { args ->
                if (args[0] == AcnPermissionsModule.GRANTED) {
                    thread { run(promise) { save(url) } }
                } else {
                    promise.reject("PERMISSION_DENIED", "没有相册权限")
                }
            },
            Callback { args ->
                val error = args[0] as ReadableMap
                promise.reject(error.getString("code"), error.getString("message"))
            },
        ))
    }

    override fun getCacheSize(promise: Promise) {
        // The bridge carries no Long, so the byte count goes to JS as a double.
        thread { run(promise) { cacheDirs().sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }.toDouble() } }
    }

    override fun clearCache(promise: Promise) {
        // 只删目录里的内容，缓存目录本身保留
        thread {
            run(promise) {
                cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
                null
            }
        }
    }

    private fun cacheDirs(): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    // 下载并写入相册，返回新图片的 content uri
    private fun save(url: String): String {
        val conn = URL(url).openConnection() as HttpURLConnection
        val (bytes, mime) = try {
            conn.connectTimeout = 15_000
            conn.readTimeout = 30_000
            if (conn.responseCode !in 200..299) throw SpecError("DOWNLOAD_FAILED", "图片下载失败:${conn.responseCode}")
            // A content type that is not an image (or none) is saved as JPEG.
            conn.inputStream.use { it.readBytes() } to
                (conn.contentType?.takeIf { it.startsWith("image/") }?.substringBefore(';') ?: "image/jpeg")
        } finally {
            conn.disconnect()
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "acn_${System.currentTimeMillis()}")
            put(MediaStore.Images.Media.MIME_TYPE, mime)
            // Below Q the provider picks the path itself, as MediaStore.Images.Media.insertImage does.
            if (Build.VERSION.SDK_INT >= 29) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw SpecError("SAVE_FAILED", "保存到相册失败")
        try {
            resolver.openOutputStream(uri)!!.use { it.write(bytes) }
        } catch (t: Throwable) {
            // 写失败时删掉空条目
            resolver.delete(uri, null, null)
            throw t
        }
        return uri.toString()
    }

    // Settles the promise with the block's result, or rejects with what it threw.
    private fun run(promise: Promise, block: () -> Any?) {
        try {
            promise.resolve(block())
        } catch (t: Throwable) {
            SpecError.reject(promise, t)
        }
    }
}
