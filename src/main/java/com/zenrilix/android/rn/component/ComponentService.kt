package com.zenrilix.android.rn.component

import android.content.Context
import com.eldaza.chezhubang.base.router.caller.PayCaller

/**
 * The RN modules' component calls: the base library's callers.
 */
object ComponentService {

    fun getPayCaller(context: Context?): PayCaller =
            com.eldaza.chezhubang.base.router.ComponentService.getPayCaller(context)
}
