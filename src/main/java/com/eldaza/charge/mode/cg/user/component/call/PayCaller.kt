/*
 * Declares calls into the component at /mode/flash/pay. Each method returns an Observable of
 * CCResult, and its Sync or Async annotation ties it to one action path.
 */
package com.eldaza.charge.mode.cg.user.component.call

import com.billy.cc.core.component.CCResult
import com.eldaza.chezhubang.android.base.router.Async
import com.eldaza.chezhubang.android.base.router.Param
import com.eldaza.chezhubang.android.base.router.Sync

import rx.Observable

interface PayCaller {
    @Sync(componentName = "/mode/flash/pay", action = "/startPayActivity")
    fun startPayActivity():Observable<CCResult>

    @Async(componentName = "/mode/flash/pay", action = "/startCreditPaymentSwitchActivity")
    fun startCreditPaymentSwitchActivity(@Param("needClose") needClose:Boolean=false):Observable<CCResult>
}
