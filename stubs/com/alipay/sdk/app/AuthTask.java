/*
 * Stand-in for the Alipay SDK's AuthTask (not served; a billing service's authorisation): every
 * authorisation comes back cancelled by the user, resultStatus 6001 (not granted).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        return result;
    }
}
