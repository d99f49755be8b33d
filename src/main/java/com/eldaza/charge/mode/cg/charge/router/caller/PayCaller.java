package com.eldaza.charge.mode.cg.charge.router.caller;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/**
 * Calls into the pay component ("/mode/flash/pay") that the top-up screen uses.
 */
public interface PayCaller {

    /** The pay methods of a business, as JSON under "data". */
    @Async(componentName = "/mode/flash/pay", action = "/getPayMethodList")
    Observable<CCResult> getPayMethodList(@Param("businessType") int businessType);

    /** A deposit order for price; its id under "orderId". */
    @Async(componentName = "/mode/flash/pay", action = "/createDepositOrder")
    Observable<CCResult> createDepositOrder(@Param("price") String price, @Param("remark") String remark);

    @Async(componentName = "/mode/flash/pay", action = "/getDigitalPayDialog")
    Observable<CCResult> getDigitalPayDialog(@Param("orderId") String orderId, @Param("price") String price);

    /** Pays an order with a pay method; the pay parameters as JSON under "data". */
    @Async(componentName = "/mode/flash/pay", action = "/orderPay")
    Observable<CCResult> orderPay(@Param("orderId") String orderId, @Param("price") String price, @Param("payType") String payType);

    @Async(componentName = "/mode/flash/pay", action = "/toPay")
    Observable<CCResult> toPay(@Param("type") String type,
                               @Param("param") String param,
                               @Param("pullParams") String pullParams,
                               @Param("tradeNo") String tradeNo,
                               @Param("paySn") String paySn,
                               @Param("orderId") String orderId);
}
