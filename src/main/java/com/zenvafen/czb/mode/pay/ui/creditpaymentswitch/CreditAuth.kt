/*
 * Holds the pay methods for a credit payment switch: result carries one Result per pay type with
 * its name, description, checked and authorized flags and default credit amount.
 */
package com.zenvafen.czb.mode.pay.ui.creditpaymentswitch

import com.eldaza.chezhubang.base.entity.BaseEntity
import java.io.Serializable

class CreditAuth : BaseEntity() {

    var result: MutableList<Result> = mutableListOf()


    /**
     * Implementing Serializable lets each entry be passed through an Intent or Bundle.
     */
    class Result : Serializable {

        /**
         * 支付类型
         */
        var payType: String = ""

        /**
         * 是否勾选
         */
        var checkStatus: Boolean = false

        /**
         * 支付方式名
         */
        var payTypeName: String = ""

        /**
         * 支付方式描述
         */
        var payTypeDesc: String = ""

        /**
         * 默认授信额度
         */
        var defaultCredit:Int = 0
        /**
         *  授权状态
         */
        var authStatus:Boolean = false
    }
}
