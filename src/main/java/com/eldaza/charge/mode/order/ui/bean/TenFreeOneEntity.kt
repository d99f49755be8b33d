/*
 * Response whose Result holds progress display data: a show flag, two integer counters and a list
 * of check flags.
 */
package com.eldaza.charge.mode.order.ui.bean

import com.eldaza.chezhubang.base.entity.BaseEntity

import java.io.Serializable

class TenFreeOneEntity : BaseEntity() {

    /**
     * Only assignable within this class, so it stays null until populated there.
     */
    var result: Result? = null
        private set

    class Result : Serializable{
        var progressDataShow: Boolean = false
        var currentMissionProgress: Int = 0
        var carryDigit: Int = 0
        var progressDataListData : ArrayList<ProgressDataList> = arrayListOf()
    }

    class ProgressDataList{
        var isCheckFlg: Boolean = false
    }
}
