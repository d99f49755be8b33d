package com.eldaza.chezhubang.base.paymanager.pay

import com.eldaza.chezhubang.base.entity.BaseEntity

/**
 * An order's pay state as the order-status check answers it: 1 = paid.
 */
class PayStatusEntity : BaseEntity() {
    var result: Result? = null

    class Result {
        var state: Int = 0
    }
}
