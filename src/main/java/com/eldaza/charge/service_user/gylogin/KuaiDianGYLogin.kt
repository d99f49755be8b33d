package com.eldaza.charge.service_user.gylogin

import android.app.Activity
import android.content.Intent
import com.eldaza.charge.mode.cg.user.activity.GYLoginActivity

/** Opens the login screen (one-click login falls back to the SMS login there). */
object KuaiDianGYLogin {
    @JvmStatic
    fun gylogin(activity: Activity, source: String) {
        activity.startActivity(Intent(activity, GYLoginActivity::class.java).putExtra("source", source))
    }
}
