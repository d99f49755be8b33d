/*
 * Defines the app's URI scheme constant and a helper that opens the login page through AcnUser.
 */
@file:JvmName("MainApplicationKt")

package com.cyrivia.android.acn

import android.content.Context
import com.cyrivia.taro.nlmodules.user.AcnUser

const val SCHEME = "newlinkacn"

fun openLogin(context: Context) {
    AcnUser.openLoginPage(context, true)
}
