package com.eldaza.charge.service_user.gylogin

import android.content.Context
import com.billy.cc.core.component.CC

/**
 * The sign-in entry of the older screens. One-click login is not available here, so it goes
 * straight to the user component's own (SMS) login screen.
 */
object KuaiDianGYLogin {

    @JvmStatic
    fun gylogin(context: Context?, from: String?) {
        CC.obtainBuilder("/mode/flash/user").setContext(context).setActionName("/start/LoginActivity")
            .addParam("from", from ?: "").build().callAsync { _, _ -> }
    }
}
