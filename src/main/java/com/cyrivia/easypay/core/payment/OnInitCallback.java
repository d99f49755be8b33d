package com.cyrivia.easypay.core.payment;

import com.cyrivia.easypay.core.ReqResult;

/**
 * 支付方式初始化结果回调
 */
public interface OnInitCallback {
    void onInit(ReqResult result);
}
