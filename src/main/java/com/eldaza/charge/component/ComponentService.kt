package com.eldaza.charge.component

import android.content.Context
import com.eldaza.chezhubang.android.base.router.RxComponentCaller
import com.eldaza.chezhubang.base.router.caller.ChargeCaller
import com.eldaza.chezhubang.base.router.caller.PromotionsCaller
import com.eldaza.chezhubang.base.router.ComponentService as BaseComponentService

/** The app shell's component callers: the same CC callers the base library hands out. */
object ComponentService {

    fun getPromotionsCaller(context: Context?): PromotionsCaller = BaseComponentService.getPromotionsCaller(context)

    fun getChargeCaller(context: Context): ChargeCaller = RxComponentCaller(context).create(ChargeCaller::class.java)
}
