package com.eldaza.chezhubang.base.entity

import com.eldaza.chezhubang.base.constant.ApiConstant

/** The backend environments a tester can switch to: base URL, app key and secret. */
enum class DebugItem(val domain: String, val appKey: String, val appSecret: String) {
    RELEASE(ApiConstant.BASE_URL_RELEASE, "", ""),
    DEV(ApiConstant.BASE_URL_DEBUG_DEV_T, "", ""),
    ALPHA(ApiConstant.BASE_URL_DEBUG_ALPHA_T, "", ""),
    BETA(ApiConstant.BASE_URL_DEBUG_BETA_T, "", ""),
    GAMMA(ApiConstant.BASE_URL_DEBUG_GAMMA_T, "", ""),
    DELTA(ApiConstant.BASE_URL_DEBUG_DELTA_T, "", ""),
    EPSILON(ApiConstant.BASE_URL_DEBUG_EPSILON_T, "", ""),
    ZETA(ApiConstant.BASE_URL_DEBUG_ZETA_T, "", ""),
    STRESS(ApiConstant.BASE_URL_DEBUG_STRESS_T, "", ""),
    STRESSTESTING(ApiConstant.BASE_URL_DEBUG_STRESSTESTING_T, "", "")
}
