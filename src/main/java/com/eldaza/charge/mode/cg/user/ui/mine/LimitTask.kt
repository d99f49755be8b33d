/*
 * Plain data holder whose nullable result describes one limited task: names, counts, status, a
 * time window, rule text and a coupon list. Coupon is Serializable like Result, so the whole
 * result can be Java-serialized.
 */
package com.eldaza.charge.mode.cg.user.ui.mine

import com.eldaza.chezhubang.base.entity.BaseEntity

import java.io.Serializable
import java.util.ArrayList

class LimitTask : BaseEntity() {
    var result: Result? = null

    class Result : Serializable{
        var chargeCount: Int = 0
        var activityName: String = ""
        var activityTitle: String = ""
        var daysRemaining: Int = 0
        var completeFlag: Boolean = false
        var status: Int = 0
        var completeCount: Int = 0
        var startTime: String = ""
        var endTime: String = ""
        var remainingCount: Int = 0
        var activityCode: String = ""
        var awardCopywriting: String = ""
        /**
         * Starts as an empty, non-null list, so callers can iterate without a null check.
         */
        var couponList: ArrayList<Coupon> = arrayListOf()
        var activityRule: String = ""

        class Coupon : Serializable {
            var couponSendType: Int = 0
            var couponType: Int = 0
            var userId: Long = 0
            var couponTitle: String = ""
            var activityAlias: Long = 0
            var couponSubTitle: String = ""
            var couponCode: String = ""
            var activityId: Long = 0
        }
    }

}
