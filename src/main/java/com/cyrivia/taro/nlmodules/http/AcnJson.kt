/*
 * Parses a JSON text into plain values: objects become Map<String, Any?>, arrays List<Any?>,
 * JSON null becomes null. Text that is not JSON throws IllegalArgumentException.
 */
package com.cyrivia.taro.nlmodules.http

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

object AcnJson {
    @JvmStatic
    fun parse(text: String): Any? = try {
        val tokener = JSONTokener(text)
        val value = tokener.nextValue()
        if (tokener.more()) throw IllegalArgumentException("trailing text")
        plain(value)
    } catch (e: JSONException) {
        throw IllegalArgumentException(e.message, e)
    }

    private fun plain(v: Any?): Any? = when (v) {
        is JSONObject -> v.keys().asSequence().associateWith { plain(v.opt(it)) }
        is JSONArray -> (0 until v.length()).map { plain(v.opt(it)) }
        JSONObject.NULL -> null
        else -> v
    }
}
