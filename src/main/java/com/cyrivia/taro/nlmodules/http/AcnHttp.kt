/*
 * Sends signed JSON POST requests to the backend of the selected environment and hands each result
 * back on the main thread. `post` reads the current environment and token, runs `request` on a
 * cached thread pool, then posts the result to the main looper. `request` returns an `HttpResult`
 * that is never thrown: -1 means a network error, -2 a timeout and -3 an unparsable body. Other
 * codes are the HTTP status or the body's `code` field. An auth failure clears the token and calls
 * the listener before the caller's callback.
 */
package com.cyrivia.taro.nlmodules.http

import android.os.Handler
import android.os.Looper
import android.util.Log

import java.io.IOException
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

object AcnHttp {
    const val DEFAULT_ENV = "test01"

    private val executor = Executors.newCachedThreadPool()
    private val main = Handler(Looper.getMainLooper())
    private var authFailed: ((Int, String?) -> Unit)? = null

    val envs: List<AcnEnv>
        get() = AcnEnvs.ALL

    @Volatile
    var env: AcnEnv = find("prod")
        private set
    @Volatile private var token: String = ""

    @JvmStatic
    fun init(env: String?) {
        this.env = find(env ?: "prod")
        Log.i("AcnHttp", "后台环境 ${this.env.id} ${this.env.baseUrl}")
    }

    @JvmStatic
    fun setToken(token: String?) {
        this.token = token ?: ""
    }

    @JvmStatic
    fun onAuthFailed(listener: (Int, String?) -> Unit) {
        authFailed = listener
    }

    @JvmStatic
    fun post(path: String, params: Map<String, Any?> = emptyMap(), callback: (HttpResult) -> Unit) {
        // Reading these before queuing keeps a later `init` or `setToken` from changing a request
        // already in flight.
        val env = env
        val token = token
        executor.execute {
            val result = request(env, token, path, params)
            Log.i("AcnHttp", "$path ${result.code}")
            main.post {
                // The equality check means a stale failure cannot clear a token that was set after
                // this request began. Because this runs on the main thread, the listener and the
                // callback run there too.
                if (token.isNotEmpty() && result.authFailed && AcnHttp.token == token) {
                    AcnHttp.token = ""
                    authFailed?.invoke(result.code, result.message)
                }
                callback(result)
            }
        }
    }

    private fun request(env: AcnEnv, token: String, path: String, params: Map<String, Any?>): HttpResult {
        // The same normalized params feed both the signature and the body, so the signature
        // matches the bytes sent.
        val sign = AcnSign.normalize(params)
        val time = System.currentTimeMillis()
        val conn = try {
            // For example, a path of "/user/info" is appended to `baseUrl` as "user/info".
            val url = URL(env.baseUrl + path.trimStart('/'))
            url.openConnection() as HttpURLConnection
        } catch (e: IOException) {
            return HttpResult(-1, "请求失败，请检查网络是否已连接", null)
        }
        return try {
            conn.requestMethod = "POST"
            conn.connectTimeout = 15_000
            conn.readTimeout = 30_000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
            conn.setRequestProperty("c-timestamp", time.toString())
            conn.setRequestProperty("c-app-key", env.appKey)
            conn.setRequestProperty("c-sign", AcnSign.sign(sign, env.appKey, env.appSecret, time))
            conn.setRequestProperty("c-token", token)
            conn.outputStream.use { it.write(AcnSign.body(sign).toByteArray(Charsets.UTF_8)) }

            val code = conn.responseCode
            if (code !in 200..299) {
                HttpResult(code, HttpResult.httpMessage(code), null)
            } else {
                val body = conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                val root = try {
                    AcnJson.parse(body) as? Map<String, Any?>
                } catch (_: IllegalArgumentException) {
                    null
                }
                if (root == null) {
                    HttpResult(-3, "请求失败，返回格式不对", null)
                } else {
                    // A missing or non-numeric `code` gives -3.
                    val bizCode = (root["code"] as? Number)?.toInt() ?: -3
                    val message = root["message"] as? String
                    HttpResult(bizCode, HttpResult.bizMessage(bizCode, message), root["result"])
                }
            }
        } catch (_: InterruptedIOException) {
            HttpResult(-2, "请求超时，请检查网络是否连接正常", null)
        } catch (_: IOException) {
            HttpResult(-1, "请求失败，请检查网络是否已连接", null)
        } finally {
            conn.disconnect()
        }
    }

    // Falls back to the "prod" environment when the id is unknown.
    private fun find(id: String): AcnEnv = AcnEnvs.ALL.firstOrNull { it.id == id }
        ?: AcnEnvs.ALL.first { it.id == "prod" }
}
