package com.eldaza.chezhubang.base.entity

import com.eldaza.chezhubang.base.constant.ApiConstant

/** The RN bundle environments a tester can switch to: what it is called and where it points. */
enum class RNDebugItem(val des: String, val domain: String) {
    RELEASE("正式环境", ApiConstant.RELEASE),
    DEVELOP("开发环境", ApiConstant.DEVELOP),
    RN_ENV_01("RN环境01", ApiConstant.BASE_URL_DEBUG_RN_ENV_01)
}
