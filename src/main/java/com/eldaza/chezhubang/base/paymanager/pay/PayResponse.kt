package com.eldaza.chezhubang.base.paymanager.pay

/**
 * description
 * 支付授权码、错误码相关参数
 */
data class PayResponse(val result: Boolean, val authCode: String?, val errorMsg: String?)
