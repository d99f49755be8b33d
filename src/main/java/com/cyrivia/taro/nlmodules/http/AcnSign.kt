/*
 * Signs backend requests. normalize turns the params into a map with sorted keys (nested maps
 * too) and drops null values, so the same params always give the same JSON body; sign is the
 * lower-case hex HMAC-SHA256, keyed with the app secret, of "appKey\ntimestamp\nbody".
 */
package com.cyrivia.taro.nlmodules.http

import org.json.JSONArray
import org.json.JSONObject
import java.util.SortedMap
import java.util.TreeMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object AcnSign {
    @JvmStatic
    fun normalize(params: Map<String, Any?>): SortedMap<String, Any> {
        val out = TreeMap<String, Any>()
        for ((k, v) in params) if (v != null) out[k] = value(v)
        return out
    }

    private fun value(v: Any): Any = when (v) {
        is Map<*, *> -> normalize(v.entries.associate { it.key.toString() to it.value })
        is Iterable<*> -> v.mapNotNull { it?.let(::value) }
        is Array<*> -> v.mapNotNull { it?.let(::value) }
        else -> v
    }

    @JvmStatic
    fun body(params: SortedMap<String, Any>): String = json(params).toString()

    @JvmStatic
    fun sign(params: SortedMap<String, Any>, appKey: String, appSecret: String, time: Long): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(appSecret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val bytes = mac.doFinal("$appKey\n$time\n${body(params)}".toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it) }
    }

    private fun json(v: Any): Any = when (v) {
        is Map<*, *> -> JSONObject().apply { v.forEach { (k, x) -> put(k.toString(), json(x!!)) } }
        is List<*> -> JSONArray().apply { v.forEach { put(json(it!!)) } }
        else -> v
    }
}
