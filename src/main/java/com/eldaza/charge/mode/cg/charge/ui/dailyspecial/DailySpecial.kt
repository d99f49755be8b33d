/*
 * Holds a daily-special response: the user's position, a distance setting and list, and two
 * station lists with counts. Each station entry carries purchase window times and countdowns,
 * coupon details, remaining counts and station coordinates.
 */
package com.eldaza.charge.mode.cg.charge.ui.dailyspecial

import com.eldaza.chezhubang.base.entity.BaseEntity

import java.io.Serializable

class DailySpecial:BaseEntity() {

    /**
     * Null until filled in, so readers must null-check it before reaching the station lists.
     */
    var result:Result? = null
    class Result :Serializable {
        var distanceParam = 0
        var stationListVosDoCount = 0
        var stationListVosToDoCount = 0
        var userId: Long = 0
        var userLat = 0.0
        var userLng = 0.0
        var now = ""
        /**
         * Both lists start as empty ArrayLists, so a missing array reads as empty rather than
         * null; the two count fields are separate values and are not derived from the list sizes.
         */
        var stationListVosDo: List<StationListVos> = ArrayList()
        var stationListVosToDo: List<StationListVos> = ArrayList()
        var distanceList: ArrayList<Int> = ArrayList()

        class StationListVos:Serializable {
            var activityCode = ""
            var buyEndCountDown = 0
            var buyEndTime = ""
            var buyStartCountDown = 0
            var buyStartTime = ""
            var chargeType = 0
            var couponTitle = ""
            var couponType = 0
            var directCount = 0
            var directLeftCount = 0
            var alternateCount = 0
            var alternateLeftCount = 0
            var isAward = 0

            var stationLat = 0.0
            var stationLng = 0.0
            var stationId = ""
            var czbStationId = ""
            var czbStationName = ""
            var openTime = ""
            var czbOperatorName = ""
            var price = ""
            // Defaults to "--" rather than the empty string used by the other text fields.
            var orderMoney = "--"
            var stationActivityId: String = ""
            var couponMoney = ""
            /**
             * 充电距离
             */
            var userStationDistance = ""
        }
    }

}
