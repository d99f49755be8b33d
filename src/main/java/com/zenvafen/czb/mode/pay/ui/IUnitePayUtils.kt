package com.zenvafen.czb.mode.pay.ui

import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * What a pay screen shares: a cancel is told to the pay's caller as the "unitePayState" event
 * with code -2.
 */
interface IUnitePayUtils {

    fun payCancel(fromClass: String, forceClose: Boolean) {
        val json = JSONObject().put("code", -2).put("message", "取消").put("result", "")
        EventBus.getDefault().post(EventMessageEntity("unitePayState", json.toString()))
    }

    /** The pay was ordered with this pay type; nothing more to do by default. */
    fun requestPaySuccess(payType: String) {}
}
