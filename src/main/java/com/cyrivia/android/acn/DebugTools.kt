/*
 * Supplies debug hooks that do nothing here: init and metroHostGiven return Unit, and env always
 * returns null.
 */
package com.cyrivia.android.acn

import android.app.Application
import android.content.Context

object DebugTools {
    fun init(app: Application) = Unit

    fun metroHostGiven(context: Context, host: String?) = Unit

    fun env(context: Context): String? = null
}
