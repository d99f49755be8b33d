/*
 * Keeps the splash-screen config fresh: each start of the main process asks the backend for it and
 * stores the result in the acn_splash preferences, for the splash screen of a later start.
 */
package com.cyrivia.android.acn.splash

import android.content.Context
import com.cyrivia.taro.nlmodules.http.AcnHttp
import org.json.JSONObject

object Splash {
    private const val PREFS = "acn_splash"
    private const val KEY = "config"

    fun refreshConfig(context: Context) {
        val app = context.applicationContext
        AcnHttp.post("splash/config") { result ->
            // Only a successful reply replaces the stored config; a failure keeps the last one.
            if (!result.ok) return@post
            val config = (result.data as? Map<*, *>)?.let { JSONObject(it).toString() }
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, config).apply()
        }
    }
}
