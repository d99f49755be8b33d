package com.eldaza.charge.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Hands an outside link to the main screen (started first when it is not running yet), then closes. */
class RouterProxyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.data
        startActivity(Intent(this, MainAppActivity::class.java).apply {
            if (uri != null) putExtra(if (mainInit) "push_url" else "payload", uri.toString())
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
        finish()
    }

    companion object {
        private var mainInit = false

        @JvmStatic
        fun setMainInit(init: Boolean) {
            mainInit = init
        }
    }
}
