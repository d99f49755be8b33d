package com.eldaza.chezhubang.base.paymanager.pay

import com.eldaza.chezhubang.base.entity.BaseEntity

/**
 * A mini-program pay order: its result is handed on, as JSON, to the pay call.
 */
class MiniProgramPayResult : BaseEntity() {
    var result: Any? = null
}
