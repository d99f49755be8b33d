/*
 * Plain data holder whose nullable result carries ticket details for one user.
 */
package com.eldaza.charge.mode.cg.user.ui.mine

import com.eldaza.chezhubang.base.entity.BaseEntity

import java.io.Serializable

class FreeTicket : BaseEntity() {
    var result: Result? = null

    class Result : Serializable {
        var userId: Int = 0
            /**
             * Private setter: only Result itself can assign userId.
             */
            private set
        var userClient: Int = 0
        var originalPrice: Double = 0.toDouble()
        var chargeCount: Int = 0
        var orderCount: Int = 0
        var activityCode: String = ""
        /**
         * Defaults to -1, not 0, so an unset status stands apart.
         */
        var showStatus: Int = -1
        var cityCode: String = ""
    }
}
