/*
 * Holds the release and per-environment test base URLs, two environment labels and two key names.
 * setDebug picks which URL is kept in the private BASE_URL: in debug the URL stored through
 * MMKVManager, otherwise the release constant.
 */
package com.eldaza.chezhubang.base.constant

import com.eldaza.chezhubang.base.utils.manager.MMKVManager

object ApiConstant {

    const val BASE_URL_RELEASE = "https://acs.service.example/services/"

    const val BASE_URL_DEBUG_DEV_T = "https://dev-acs-qq.service.example/services/"

    const val BASE_URL_DEBUG_ALPHA_T = "https://alpha-acs-qq.service.example/services/"//alpha环境
    const val BASE_URL_DEBUG_BETA_T = "https://beta-acs-qq.service.example/services/"//beta环境
    const val BASE_URL_DEBUG_GAMMA_T = "https://gamma-acs-qq.service.example/services/"//gamma环境
    const val BASE_URL_DEBUG_DELTA_T = "https://delta-acs-qq.service.example/services/"//delta环境
    const val BASE_URL_DEBUG_EPSILON_T = "https://epsilon-acs-qq.service.example/services/"//epsilon环境
    const val BASE_URL_DEBUG_ZETA_T = "https://zeta-acs-qq.service.example/services/"//zeta环境
    const val BASE_URL_DEBUG_STRESS_T = "https://stress-acs-qq.service.example/services/"//stress
    const val BASE_URL_DEBUG_STRESSTESTING_T = "https://stresstesting-acs-qq.service.example/services/"//stresstesting
    const val BASE_URL_DEBUG_RN_ENV_01 = "<RN_ENV_01_ID>"


//spi base url
    private var BASE_URL  = ""

    /**
     * Each call overwrites BASE_URL, so the last call wins, and in debug the value is whatever URL
     * MMKVManager holds at that moment.
     */
    fun setDebug(debug: Boolean) {
        if(debug){
            BASE_URL =MMKVManager.getInstance().baseUrl.url
        }else{
            BASE_URL =BASE_URL_RELEASE
        }
    }

    /**
     * 环境配置标识 develop debug   debug    production release
     */
    const val DEVELOP = "develop"
    const val RELEASE = "production"


    const val KEY_USER_ID = "userId"
    const val KEY_CHANNEL = "channel"
}
