/*
 * Response for an overtime charging order, exposing whether one exists through hasOrder.
 */
package com.eldaza.charge.mode.order.ui.bean

import android.text.TextUtils

import com.eldaza.chezhubang.base.entity.BaseEntity

import java.io.Serializable

/**
 * title:  超时充电订单
 */
class TimeOutChargeOrder : BaseEntity() {

    var result: Result? = null
        private set

    class Result : Serializable{
        private var payStatus: Int = -1
        var overTimeBillCode: String = ""         // 订单编号
        /**
         * Needs both payStatus 0 and a non-empty bill code; the -1 default yields false.
         */
        fun hasOrder(): Boolean {
            return payStatus == 0 && !TextUtils.isEmpty(overTimeBillCode)
        }
    }

}
