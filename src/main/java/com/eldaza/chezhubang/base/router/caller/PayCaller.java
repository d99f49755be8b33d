/*
 * Declares router calls for payment screens and payment actions as an interface of annotated
 * methods. Each @Async annotation names a component path and an action, and each @Param names the
 * key under which an argument is passed. Every method returns an rx Observable of CCResult. All
 * methods target the /mode/flash/pay component except startSmartFilterActivity, which targets
 * /mode/flash/charge. Arguments include strings, booleans such as canceledIsClose and isFromMain,
 * and the int forChannel, each passed under its own key.
 */
package com.eldaza.chezhubang.base.router.caller;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/**
 * 支付 调用api
 */
public interface PayCaller {

    /**
     * 统一支付弹窗
     */
    @Async(componentName = "/mode/flash/pay", action = "/getUnitePayDialog")
    Observable<CCResult> getUnitePayDialog(@Param("orderNo") String orderNo,
                                           @Param("depositAmount") String depositAmount,
                                           @Param("canceledIsClose") boolean canceledIsClose,
                                           @Param("forChannel") int forChannel,
                                           @Param("trackParams") String trackParams);

    /**
     * 跳转统一支付
     */
    @Async(componentName = "/mode/flash/pay", action = "/startUnitePayActivity")
    Observable<CCResult> startUnitePayActivity(@Param("orderNo") String orderNo,
                                               @Param("depositAmount") String depositAmount,
                                               @Param("canceledIsClose") boolean canceledIsClose,
                                               @Param("forChannel") int forChannel);

    /**
     * 校验订单状态
     */
    @Async(componentName = "/mode/flash/pay", action = "/checkOrderStatus")
    Observable<CCResult> checkOrderStatus(@Param("orderId") String orderId);

    /**
     * Passes type and param under those keys to the /startYLJDActivity action of the pay
     * component. toPay reuses the same two keys and adds pullParams, tradeNo, paySn and orderId.
     */
    @Async(componentName = "/mode/flash/pay", action = "/startYLJDActivity")
    Observable<CCResult> startYLJDActivity(@Param("type") String type,
                                           @Param("param") String param);

    /**
     * 去支付
     *
     * @param type        支付方式
     * @param pullParams  下单路由参数
     */
    @Async(componentName = "/mode/flash/pay", action = "/toPay")
    Observable<CCResult> toPay(@Param("type") String type,
                               @Param("param") String param,
                               @Param("pullParams") String pullParams,
                               @Param("tradeNo") String tradeNo,
                               @Param("paySn") String paySn,
                               @Param("orderId") String orderId);

    /**
     * 支付订单
     *
     * @param orderId 订单号
     * @param payType 支付方式
     */
    @Async(componentName = "/mode/flash/pay", action = "/payOrder")
    Observable<CCResult> payOrder(@Param("orderId") String orderId,
                               @Param("payType") String payType);

    /**
     * @param viewModelStr 实体类json字符串
     */
    @Async(componentName = "/mode/flash/charge", action = "/startFromRnSmartFilterActivity")
    Observable<CCResult> startSmartFilterActivity(@Param("data") String viewModelStr, @Param("isFromMain") boolean isFromMain);
}
