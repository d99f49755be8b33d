/*
 * Pulls a link out of a push message's JSON extras.
 */
package com.cyrivia.android.acn.push

import org.json.JSONObject

/** 尝试从推送 extras 中解析可打开的 url/scheme；无匹配字段或解析失败时返回 null */
fun pushUrl(extras: String?): String? {
    if (extras.isNullOrBlank()) return null
    return try {
        val json = JSONObject(extras)
        // Keys are tried in this order, and the first non-blank value wins.
        listOf("url", "jumpUrl", "scheme")
            .map { json.optString(it).trim() }
            .firstOrNull { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }
}
