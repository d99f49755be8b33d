/*
 * Holds remote publish settings, built directly with of or read from the "publish" object of the
 * nltaro-release.json asset. Both paths append "/" to a non-empty configUrl. Both default tags to
 * "default". The config counts as enabled only when URL and appOpenId are present.
 */
package com.cyrivia.taro.rn

import android.content.Context
import java.io.IOException
import org.json.JSONObject

/**
 * 远程发布配置：从 assets/nltaro-release.json 的 "publish" 节点读出。
 * configUrl 自动补尾 "/"。
 */
class PublishConfig(
        val configUrl: String,
        val appOpenId: String,
        val appKey: String,
        val appSecret: String,
        val tags: String,
) {
    /** configUrl 与 appOpenId 均非空才算启用。 */
    val enabled: Boolean get() = configUrl.isNotEmpty() && appOpenId.isNotEmpty()

    companion object {
        /**
         * 代码直构；configUrl 尾 "/" 自动补全。
         */
        fun of(configUrl: String, appOpenId: String, tags: String = "default", appKey: String = "", appSecret: String = ""): PublishConfig {
            // For example, "cfg" becomes "cfg/" and "cfg/" stays unchanged. An empty URL stays
            // empty, which leaves enabled false.
            val base = if (configUrl.isNotEmpty() && !configUrl.endsWith("/")) "$configUrl/" else configUrl
            // of takes tags before key and secret, so its arguments are reordered here to match
            // the constructor.
            return PublishConfig(base, appOpenId, appKey, appSecret, tags)
        }

        /** 读 nltaro-release.json；读取失败时按空配置处理。 */
        fun load(context: Context): PublishConfig {
            val root = try {
                context.assets.open("nltaro-release.json").bufferedReader().use { it.readText() }
            } catch (_: IOException) { "{}" }
            val publish = JSONObject(root).optJSONObject("publish") ?: JSONObject()
            // optString gives an empty string for absent keys, while tags falls back to "default".
            var configUrl = publish.optString("configUrl")
            if (configUrl.isNotEmpty() && !configUrl.endsWith("/")) configUrl += "/"
            return PublishConfig(
                    configUrl,
                    publish.optString("appOpenId"),
                    publish.optString("appKey"),
                    publish.optString("appSecret"),
                    publish.optString("tags", "default")
            )
        }
    }
}
