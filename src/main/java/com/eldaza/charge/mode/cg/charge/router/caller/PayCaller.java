package com.eldaza.charge.mode.cg.charge.router.caller;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/**
 * 充电模块 调用支付模块api
 */
public interface PayCaller {

    /**
     * 支付方式列表
     */
    @Async(componentName = "/mode/flash/pay", action = "/getPayMethodList")
    Observable<CCResult> getPayMethodList(@Param("forChannel") int forChannel);

    /**
     * 生成充值订单，成功时结果带 orderId
     */
    @Async(componentName = "/mode/flash/pay", action = "/createDepositOrder")
    Observable<CCResult> createDepositOrder(@Param("price") String price, @Param("remark") String remark);

    /**
     * 数字人民币支付弹窗
     */
    @Async(componentName = "/mode/flash/pay", action = "/getDigitalPayDialog")
    Observable<CCResult> getDigitalPayDialog(@Param("orderId") String orderId, @Param("price") String price);

    /**
     * 订单下单支付
     */
    @Async(componentName = "/mode/flash/pay", action = "/orderPay")
    Observable<CCResult> orderPay(@Param("orderId") String orderId, @Param("price") String price,
                                  @Param("payType") String payType);

    /**
     * 去支付
     */
    @Async(componentName = "/mode/flash/pay", action = "/toPay")
    Observable<CCResult> toPay(@Param("type") String type,
                               @Param("param") String param,
                               @Param("pullParams") String pullParams,
                               @Param("tradeNo") String tradeNo,
                               @Param("paySn") String paySn,
                               @Param("orderId") String orderId);
}
