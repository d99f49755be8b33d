/*
 * Plain data holder whose nullable result describes a user: id, authentication status and labels,
 * avatar, phone, nickname and a nested list of function entries.
 */
package com.eldaza.charge.mode.cg.user.ui.mine

import com.eldaza.chezhubang.base.entity.BaseEntity

import java.io.Serializable

class UserDynamic: BaseEntity() {

    var result: Result? = null

    class Result : Serializable{
        var userId: Int = 0
        var authenStatus: Int = 0
        var authenStatusName: String? = null
        var authenTypeName: String? = null
        var headImgUrl: String? = null
        var phone: String? = null
        var isShowOperatorAccount: Boolean = false
        var authenType: String = ""
        var authenStatusIcon: String? = null
        var nickname: String? = null
        var updateAuthenText: String? = null
        /**
         * A list of lists of entries; it starts empty, not null.
         */
        var modelist: List<List<ModeList>> = arrayListOf()

        class ModeList : Serializable{
            var functionDescription: String? = null
            var activityCode: String? = null
            // Icon, key, value and URL default to empty strings and are never null; the other
            // entry fields may be null.
            var functionIcon: String = ""
            var userSource: String? = null
            var functionKey: String = ""
            var icon: String? = null
            var functionValue: String = ""
            var functionUrl: String = ""
        }

    }
}
