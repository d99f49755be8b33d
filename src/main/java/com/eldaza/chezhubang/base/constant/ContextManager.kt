package com.eldaza.chezhubang.base.constant

import android.content.Context

/** The application context for code that has none at hand. */
class ContextManager private constructor() {

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getContext(): Context? = context

    companion object {
        private val instance = ContextManager()

        fun getInstance(): ContextManager = instance
    }
}
