package com.eldaza.chezhubang.base.paymanager.pay

import com.cyrivia.easypay.core.ReqResult

/**
 * description
 * 第三方回调
 */
interface OnPayCompletedCallback {
    /**
     *
     * @param result 结果码
     * @param resultStr 相关信息
     */
    fun onPayCompleted(result: ReqResult, resultStr: String = "")
}
