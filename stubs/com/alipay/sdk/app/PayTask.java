/*
 * Stand-in for the Alipay SDK's PayTask (not served; a billing service): the cashier is not
 * here, so every pay comes back as the SDK reports a user's cancel, resultStatus 6001 (not paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
