package com.eldaza.charge.service_user

import android.text.TextUtils
import com.eldaza.chezhubang.base.base.application.MyApplication
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils

/**
 * The signed-in user of the older app, as the charge module asks for it.
 */
object UserService {

    /** Whether a user is signed in: the older API's token is stored. */
    @JvmStatic
    fun checkLogin(): Boolean {
        return !TextUtils.isEmpty(SharedPreferencesUtils.getParam(MyApplication.application, "token", "") as String)
    }

    /** The charge pile type the user chose ("1" fast, "2" slow), empty when none is stored. */
    @JvmStatic
    fun getChargePileType(): String {
        return SharedPreferencesUtils.getParam(MyApplication.application, "chargePileType", "") as String
    }
}
