/*
 * Starts scheme strings through the Router library and sorts URLs into in-app, web or
 * close-requesting by prefix or substring. It also fills placeholder tokens in a URL with the
 * current user id, device id, token, version name and nickname. changeParams reads each value from
 * its store and replaces every occurrence of the matching placeholder. When a value is missing it
 * uses an empty string, so no placeholder text is left in the URL.
 */
package com.eldaza.chezhubang.base.util

import android.content.Context
import android.text.TextUtils
import com.eldaza.chezhubang.base.base.application.MyApplication
import com.eldaza.chezhubang.base.reyun.ReYunApiManager
import com.eldaza.chezhubang.base.utils.AppUtil
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriRequest

object SchemeUtil {

    const val SCHEME_FLEETING_POWER = "fleetingpower"

    private const val KEY_FLEETING_POWER = "fleetingpower://"
    private const val KEY_HTTP = "http://"
    private const val KEY_HTTPS = "https://"

    /**
     * 登录
     */
    private const val KEY_SCHEME_LOGIN = "fleetingpower://user/phoneLogin?requireLogin=true"

    /**
     * 关闭当前Activity
     */
    private const val KEY_CHECK_FINISH = "isClose=true"

    /**
     * gdt对接
     */
    private const val GDTWEB = "fleetingpower://promotion/csgdtgame"

    //替换参数
    private var USER_ID = "~~USERID~~"
    private var IMEI = "~~IMEI~~"
    private var TOKEN = "~~TOKEN~~"
    private var VERSION = "~~VERSION~~"
    private var NICKNAME = "~~NICKNAME~~"

    /**
     * 启动Uri
     * @param context 上下文
     * @param schemeUrl Uri
     */
    fun startUri(context: Context, schemeUrl: String) {
        // An empty string returns here and is never handed to the router.
        if (schemeUrl.isEmpty()) {
            return
        }
        val uriRequest = UriRequest(context, schemeUrl)
        Router.startUri(uriRequest)

    }

    /**
     * 是否是内部跳转
     * @param url String
     * @return Boolean
     */
    fun isNativeScheme(url: String): Boolean {
        // Only the full in-app prefix counts, so a bare "fleetingpower" without "://" does not
        // match.
        return url.startsWith(KEY_FLEETING_POWER)
    }

    /**
     * 是否是外部WebView跳转
     * @param url String
     * @return Boolean
     */
    fun isHttpScheme(url: String): Boolean {
        return url.startsWith(KEY_HTTP) || url.startsWith(KEY_HTTPS)
    }

    fun onCheckFinish(url: String): Boolean {
        // This is a substring match anywhere in the URL, so "a?isClose=true" returns true.
        return url.contains(KEY_CHECK_FINISH)
    }

    /**
     * 跳转到登录
     * @param context Context
     */
    fun runLoginActivity(context: Context) {
        // Sends the login route with requireLogin=true through the same startUri path as any other
        // scheme.
        startUri(context, KEY_SCHEME_LOGIN)
    }

    /**
     * 改变参数
     * @param context 上下文
     * @param url Uri
     * @return String
     */
    fun changeParams(context: Context, url: String): String {
        // For example, "x?uid=~~USERID~~&v=~~VERSION~~" with user id 42 and version 1.0 becomes
        // "x?uid=42&v=1.0".
        var tempUrl = url
        //1、 用户id
        val userId = MMKVManager.getInstance().userId
        if (!TextUtils.isEmpty(userId)) {
            tempUrl = tempUrl.replace(USER_ID, userId)
        } else {
            tempUrl = tempUrl.replace(USER_ID, "")
        }

        //2、设备id
        val deviceId = deviceId
        if (!TextUtils.isEmpty(deviceId)) {
            tempUrl = tempUrl.replace(IMEI, deviceId)
        } else {
            tempUrl = tempUrl.replace(IMEI, "")
        }

        //3、token
        val token = SharedPreferencesUtils.getParam(MyApplication.application, "token", "") as String
        // The token is read from shared preferences under the key "token", with an empty default,
        // and cast to String.
        if (!TextUtils.isEmpty(token)) {
            tempUrl = tempUrl.replace(TOKEN, token)
        } else {
            tempUrl = tempUrl.replace(TOKEN, "")
        }

        //4、版本号
        val versionName = AppUtil.getVersionName(context)
        if (!TextUtils.isEmpty(versionName)) {
            tempUrl = tempUrl.replace(VERSION, versionName)
        } else {
            tempUrl = tempUrl.replace(VERSION, "")
        }

        //5、昵称
        val nickName = MMKVManager.getInstance().nickName
        if (!TextUtils.isEmpty(nickName)) {
            tempUrl = tempUrl.replace(NICKNAME, nickName)
        } else {
            tempUrl = tempUrl.replace(NICKNAME, "")
        }
        return tempUrl
    }

    /**
     * 获取设备id
     * @return String
     */
    private val deviceId: String
        get() {
            val deviceId = ReYunApiManager.getDeviceId()
            // Maps an empty id or the literal "unknown" to an empty string, so changeParams clears
            // the IMEI placeholder instead of inserting "unknown".
            return if (TextUtils.isEmpty(deviceId) || deviceId == "unknown") {
                ""
            } else deviceId
        }
}
