/*
 * Holds a user session snapshot and converts it to and from a JSON string. toJson always writes
 * token and mobile, and writes each optional field only when it is non-null. fromJson reads the
 * same keys back, so a snapshot with a non-empty token survives a round trip. identitiesOf
 * separately pulls integer identity values out of a list of maps.
 */
package com.cyrivia.taro.nlmodules.user

import org.json.JSONArray
import org.json.JSONObject

/** 用户信息快照 */
data class AcnUserInfo(
    val token: String,
    val mobile: String,
    val userId: String? = null,
    val nickName: String? = null,
    val multipleAccounts: Boolean? = null,
    /** 当前身份 */
    val identity: Int? = null,
    /** 用户所有身份集合 */
    val identities: List<Int>? = null
) {
    /** 序列化为 JSON 字符串 */
    fun toJson(): String {
        val obj = JSONObject()
        obj.put("token", token)
        obj.put("mobile", mobile)
        if (userId != null) obj.put("userId", userId)
        if (nickName != null) obj.put("nickName", nickName)
        if (multipleAccounts != null) obj.put("multipleAccounts", multipleAccounts)
        if (identity != null) obj.put("identity", identity)
        // Wrapping the list in a JSONArray writes it as a JSON array of numbers; an empty list
        // writes [] and reads back as an empty list, not null.
        if (identities != null) obj.put("identities", JSONArray(identities))
        return obj.toString()
    }

    companion object {
        /** 从 JSON 字符串还原（解析失败/token 缺失时返回 null） */
        fun fromJson(text: String?): AcnUserInfo? {
            if (text == null) return null
            return try {
                val obj = JSONObject(text)
                val token = obj.optString("token")
                // optString gives an empty string for a missing token, so a missing or empty token
                // makes the whole result null instead of a user without a token.
                if (token.isEmpty()) null else AcnUserInfo(
                    token = token,
                    mobile = obj.optString("mobile"),
                    userId = if (obj.has("userId")) obj.getString("userId") else null,
                    nickName = if (obj.has("nickName")) obj.getString("nickName") else null,
                    multipleAccounts = if (obj.has("multipleAccounts")) obj.getBoolean("multipleAccounts") else null,
                    identity = if (obj.has("identity")) obj.getInt("identity") else null,
                    identities = obj.optJSONArray("identities")?.let { arr ->
                        (0 until arr.length()).map { arr.getInt(it) }
                    }
                )
            } catch (_: Exception) {
                // Malformed JSON, or a present key whose value cannot be read as the requested
                // type, ends here and yields null rather than a partly filled object.
                null
            }
        }

        /** 从 Map 列表中取出各元素的 identity 数值，结果为空时返回 null */
        fun identitiesOf(value: Any?): List<Int>? {
            val list = value as? List<*> ?: return null
            // Items that are not maps, lack identity, or hold a non-number there are skipped, so
            // [{identity:1}, {x:2}, "a"] gives [1]; a value like 2.0 becomes 2 through toInt.
            val result = list.mapNotNull { item ->
                ((item as? Map<*, *>)?.get("identity") as? Number)?.toInt()
            }
            // An input with no usable identities yields null, matching the null-means-absent use
            // of the identities field.
            return result.ifEmpty { null }
        }
    }
}
