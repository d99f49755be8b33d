package com.eldaza.charge.mode.order.router

import android.content.Context
import com.eldaza.chezhubang.android.base.router.RxComponentCaller

/** The components the order module calls. */
object ComponentService {

    fun getChargeCaller(context: Context): ChargeCaller {
        return RxComponentCaller(context).create(ChargeCaller::class.java)
    }
}
