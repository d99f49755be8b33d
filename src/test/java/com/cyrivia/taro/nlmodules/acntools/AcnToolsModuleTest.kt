package com.cyrivia.taro.nlmodules.acntools

import android.app.Application
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.cyrivia.android.acn.host.JsModules
import com.cyrivia.android.acn.host.TestPromise
import com.facebook.react.bridge.ReactApplicationContext
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AcnToolsModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val tools = JsModules.get<NativeAcnToolsSpec>(ReactApplicationContext(app), "AcnTools")
    private val image = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)

    // 本机图片服务：/poster.png 给图片，其他路径 404
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val found = ex.requestURI.path == "/poster.png"
            ex.responseHeaders.add("Content-Type", "image/png")
            ex.sendResponseHeaders(if (found) 200 else 404, if (found) image.size.toLong() else -1)
            if (found) ex.responseBody.write(image)
            ex.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    @Test
    fun saveImageToAlbumWritesDownloadedImageToMediaStore() {
        // Robolectric 的 MediaStore 给第一张图 id 1；其文件流要 --add-opens，这里换成内存流
        val row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
        val written = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(row, written)

        val saved = TestPromise().also { tools.saveImageToAlbum(url("/poster.png"), it) }.await()

        assertEquals(row.toString(), saved.value)
        assertArrayEquals(image, written.toByteArray())
        val columns = arrayOf(MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.RELATIVE_PATH)
        app.contentResolver.query(row, columns, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("image/png", it.getString(0))
            assertEquals(Environment.DIRECTORY_PICTURES, it.getString(1).trimEnd('/'))
        }
    }

    @Test
    fun saveImageToAlbumRejectsFailedDownload() {
        val saved = TestPromise().also { tools.saveImageToAlbum(url("/missing.png"), it) }.await()

        assertEquals("DOWNLOAD_FAILED", saved.code)
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun getCacheSizeCountsCacheAndClearCacheEmptiesIt() {
        File(app.cacheDir, "img").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(100))
        File(app.externalCacheDir, "b.bin").writeBytes(ByteArray(20))

        assertEquals(120.0, TestPromise().also { tools.getCacheSize(it) }.await().value)
        TestPromise().also { tools.clearCache(it) }.await()
        assertEquals(0.0, TestPromise().also { tools.getCacheSize(it) }.await().value)
        assertTrue(app.cacheDir.isDirectory)
    }
}
