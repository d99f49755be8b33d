package com.eldaza.chezhubang.base.paymanager.pay

import com.google.gson.annotations.SerializedName

/**
 * The server's DouYin pay (and pay-score authorisation) parameters.
 */
class DouYinPayEntity {
    @SerializedName("appid")
    var appId: String? = null
    @SerializedName("partnerid")
    var partnerId: String? = null
    var prepayid: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
    @SerializedName("payscore_apply_token")
    var payscoreApplyToken: String? = null
}
