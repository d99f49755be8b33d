/*
 * Response wrapper whose nullable result carries an order status and message.
 */
package com.eldaza.charge.mode.order.ui.bean

import com.eldaza.chezhubang.base.entity.BaseEntity

class CreditOrderUrgeBean(val result: ResultBean?) : BaseEntity() {

    class ResultBean(
            val orderStatus: String?,
            val message: String?
    )

}
