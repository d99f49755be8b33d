/*
 * Holds a membership status: VipInfo extends BaseEntity and carries one nullable Result. Result's
 * mutable fields describe the growth level, the card level and plus-membership state. All of them
 * have defaults, so only discount and levelSmartIcon can read as null.
 */
package com.eldaza.charge.mode.cg.user.ui.mine

import com.eldaza.chezhubang.base.entity.BaseEntity
import java.io.Serializable

class VipInfo : BaseEntity() {

    /**
     * Stays null until assigned, so readers must null-check it before touching any field.
     */
    var result: Result? = null

    /**
     * Implements Serializable, so a Result can go through Java serialization apart from VipInfo.
     */
    class Result: Serializable {
        var cardHaveMember = false
        var cardLevel = 0
        var cardUpgradeTag = 0
        /**
         * Typed Any?, so callers must check its runtime type before using it.
         */
        var discount: Any? = null
            var growthValue = 0
        var level = 0
        var levelSmartIcon: String? = null
        var lowerGrowthValue = 0
        var memberType = 0 //会员类型
        var nextLevel = 0
        var percentage = 0.0
        var upgradeTag = 0 //是否需要升级
        var upperGrowthValue = 0
        var userId: Long = 0
        var vipFlag = false
        var vipHavePlus = false
        var vipPlusExpirationReminder = false //是否提醒 会员到期
        var vipPlusUpgradeTag = 0   //plus会员是否可升级
        var levelName: String = ""
        var nextLevelName: String = ""
        var validityDate: String = ""
        var levelIcon: String = ""
        var levelTipsIcon: String = ""
        var levelRouting: String = ""
        var levelTips: String = ""
        var cardCutOffTime: String = ""
        var cardLevelIcon: String = ""
        var cardLevelName: String = ""
        var cardLevelRouting: String = ""
        var cardTips :String = ""
        var cardLevelTipsIcon :String = ""
        /**
         * Unlike the other Int fields, this one defaults to 888 instead of 0.
         */
        var vipPlusLevel = 888   //会员等级
        var vipPlusName = ""
        var vipPlusCutOffTime = ""
        var vipPlusTips = ""
        var vipPlusLevelIcon = ""
        var vipPlusLevelRouting = ""
        var vipPlusLevelTipsIcon = ""
        var vipPlusBuyRouting = ""
        /**
         * Kept as a String, so any arithmetic needs parsing first, as with totalSaveMoney.
         */
        var vipPlusHighestSavePrice = ""
        var vipPurchaseTipsImg = ""
        var levelCardBubble = ""
        var totalSaveMoney = ""


    }
}
