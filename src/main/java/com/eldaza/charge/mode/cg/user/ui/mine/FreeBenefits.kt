/*
 * Plain data holder whose nullable result carries a show flag, two URL strings and optional app
 * skip details.
 */
package com.eldaza.charge.mode.cg.user.ui.mine

import com.eldaza.chezhubang.base.entity.BaseEntity

import java.io.Serializable

class FreeBenefits : BaseEntity() {
    var result: Result? = null

    class Result : Serializable {
        var isShow: Int = 0
        /**
         * String fields default to empty, never null, so readers need no null check.
         */
        var articleUrl: String = ""
        var iconUrl: String = ""
        var appSkipInfo: AppSkipBean? = null

        class AppSkipBean {
            var miniprogramType: Int = 0
            var appId: String = ""
            var userName: String = ""
            var path: String = ""
        }
    }
}
