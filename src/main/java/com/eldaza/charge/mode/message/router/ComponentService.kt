package com.eldaza.charge.mode.message.router

import android.content.Context
import com.eldaza.chezhubang.android.base.router.RxComponentCaller
import com.eldaza.chezhubang.base.router.caller.PromotionsCaller

/** The components the message module calls. */
object ComponentService {

    fun providerPromotionsCaller(context: Context): PromotionsCaller {
        return RxComponentCaller(context).create(PromotionsCaller::class.java)
    }
}
