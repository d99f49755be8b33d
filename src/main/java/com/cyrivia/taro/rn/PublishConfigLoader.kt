/*
 * Fetches bundle update settings from a publishing backend through signed form POSTs and turns the
 * replies into LoaderConfig and BundleItem objects for the host loader. When several callers ask
 * for the batch config at once, loadConfig sends one request and delivers the result to all of
 * them. loadBundle asks for a single bundle and picks its entry by name. Both go through post,
 * which builds sorted parameters, signs them when credentials are set, and passes on the parsed
 * body only when its code is 200. A shared failed flag is set once a batch reply has no data, and
 * from then on every call answers at once with no update and no network request.
 */
package com.cyrivia.taro.rn

import android.util.Log
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.BundleUpdateConfigLoader
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.ConfigLoaderListener
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderBundleListener
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderConfig
import java.io.IOException
import java.security.MessageDigest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * 通过发布后台接口(getUpdateBundles / getUpdateBundlesV2 + code:200 信封 +
 * AppKey/AppSecret 签名)为 rn 宿主提供 bundle 更新配置。
 *
 * 失败处理:
 * - 查版本 [loadConfig] 拿不到 data → 标记失败 + 退 noUpdate,此后不再请求
 * - 单包 [loadBundle] 失败 → 回调 null
 */
class PublishConfigLoader(
    private val config: PublishConfig,
    private val appVersion: String,
) : BundleUpdateConfigLoader {

    /**
     * Volatile because it is written on the HTTP callback thread and read by callers on any
     * thread; nothing here resets it to false.
     */
    @Volatile private var failed = false

    /**
     * 查版本 single-flight:并发调用 loadConfig 时只发起一次请求,
     * 结果扇出通知所有等待方。
     */
    private var waiting: MutableList<ConfigLoaderListener>? = null
    /**
     * Guards every read and write of waiting, so adding a listener and taking the list cannot
     * interleave.
     */
    private val lock = Any()

    // ── loadConfig:查版本(批量) ──────────────────────────────────────

    override fun loadConfig(listener: ConfigLoaderListener) {
        // A disabled or failed loader answers synchronously with an enabled config that holds no
        // bundles.
        if (!config.enabled || failed) {
            listener.onSuccess(noUpdate())
            return
        }
        synchronized(lock) {
            val w = waiting
            if (w != null) { w.add(listener); return }   // 已有查版本在飞,搭车等结果
            // The first caller creates the list and goes on to send the only request; the list
            // becomes null again once the reply has been delivered.
            waiting = mutableListOf(listener)
        }
        post("v3/publish/bundle/getUpdateBundles", emptyMap()) { json ->
            val data = json?.optJSONObject("data")
            val result = when {
                data == null -> {                                // 失败——此后不再查询,按无更新处理
                    failed = true
                    noUpdate()
                }
                else -> LoaderConfig().apply {
                    // A missing appEnable counts as enabled; any value other than 1 disables.
                    isEnable = data.optInt("appEnable", 1) == 1
                    // each skips entries that are not objects, and a missing array adds nothing.
                    data.optJSONArray("bundles").each {
                        addUpdateBundle(it.optString("bundleName"), it.item())
                    }
                    data.optJSONArray("bundleEnables").each {
                        addBundleEnable(
                            it.optString("moduleName"),
                            LoaderConfig.BundleEnable(it.optLong("enable", 1),
                                it.optString("moduleName")),
                        )
                    }
                }
            }
            // The list is taken and cleared under the lock, so listeners that arrive after this
            // point start a fresh request instead of being dropped.
            val list = synchronized(lock) { waiting.also { waiting = null } }
            list?.forEach { it.onSuccess(result) }
        }
    }

    // ── loadBundle:单包下载地址 + hash ────────────────────────────────

    override fun loadBundle(bundleName: String, listener: LoaderBundleListener) {
        if (!config.enabled || failed) {
            listener.onComplete(null)
            return
        }
        // A failure here only gives null for this bundle; unlike loadConfig, it never sets failed.
        post("v3/publish/bundle/getUpdateBundlesV2",
            mapOf("bundle_name" to bundleName)) { data ->
            listener.onComplete(
                data?.optJSONArray("data")
                    .firstMatch { it.optString("bundleName") == bundleName }?.item()
            )
        }
    }

    // ── 内部 ─────────────────────────────────────────────────────────

    private fun noUpdate() = LoaderConfig().apply { isEnable = true }

    /**
     * isMustUpdate is true only for exactly 1; without a bundleHash key, bundleHash is left unset.
     */
    private fun JSONObject.item(): LoaderConfig.BundleItem =
        LoaderConfig.BundleItem(
            optString("bundleName"),
            optString("downloadUrl"),
            optString("versionName"),
            optInt("isMustUpdate") == 1,
        ).apply {
            // 后台返回了 hash 才设置
            if (has("bundleHash")) bundleHash = optString("bundleHash")
        }

    private fun JSONArray?.each(action: (JSONObject) -> Unit) {
        if (this == null) return
        for (i in 0 until length()) optJSONObject(i)?.let(action)
    }

    private fun JSONArray?.firstMatch(pred: (JSONObject) -> Boolean): JSONObject? {
        if (this == null) return null
        for (i in 0 until length()) optJSONObject(i)?.let { if (pred(it)) return it }
        return null
    }

    /**
     * POST form 到 configUrl + path;code 为 200 时交出整个响应对象,非 200
     * 或网络失败一律按失败处理(传 null)——调用方就地降级。
     */
    private fun post(path: String, extra: Map<String, String>, done: (JSONObject?) -> Unit) {
        // A sorted map keeps the keys in order, so the form body and the signature see the same
        // sequence; an extra entry with the same key overwrites the default.
        val params = sortedMapOf(
            "app_open_id" to config.appOpenId,
            "platform_version_name" to appVersion,
            "app_platform_type" to "1",
            "app_build_type" to "1",
            "tags" to config.tags,
        )
        params.putAll(extra)
        // Signing is skipped unless both key and secret are non-empty, and then the request
        // carries no key, terminal, timestamp or sign.
        if (config.appKey.isNotEmpty() && config.appSecret.isNotEmpty()) {
            // 签名:md5(secret + sorted(k+v)拼接 + secret)
            params["app_terminal"] = "android"
            params["app_key"] = config.appKey
            params["timestamp"] = System.currentTimeMillis().toString()
            // sign is computed before the sign key is added, so it covers every other parameter,
            // including the timestamp.
            params["sign"] = sign(params, config.appSecret)
        }
        val body = FormBody.Builder().apply {
            params.forEach { (k, v) -> add(k, v) }
        }.build()
        val req = Request.Builder().url(config.configUrl + path).post(body).build()
        client.newCall(req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.w("NltaroPublish", "$path 失败:${e.message}")
                done(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val json = try {
                    // An empty or non-JSON body throws here and becomes null, which is reported as
                    // a failure below.
                    response.use { JSONObject(it.body?.string() ?: "") }
                } catch (e: Exception) {
                    null
                }
                // A missing code reads as 0, so it also counts as a failure.
                if (json == null || json.optInt("code") != 200) {
                    Log.w("NltaroPublish", "$path 返回 ${json?.optInt("code")} ${json?.optString("msg")}")
                    done(null)
                    return
                }
                done(json)
            }
        })
    }

    companion object {
        /**
         * Example: params {b=2, a=1} with secret s are sorted and digested as the string "sa1b2s";
         * each digest byte becomes two lowercase hex digits, giving 32 characters.
         */
        fun sign(params: Map<String, String>, secret: String): String {
            val joined = params.toSortedMap().entries.joinToString("") { "${it.key}${it.value}" }
            val hex = MessageDigest.getInstance("MD5").digest("$secret$joined$secret".toByteArray())
                .joinToString("") { "%02x".format(it) }
            return hex
        }
    }
}
