package com.eldaza.chezhubang.android.base.rn.view;

/**
 * 业务包加载/运行失败的回调，errorType 取 {@link com.eldaza.chezhubang.android.base.rn.common.ErrorType} 的 code
 */
public interface OnJsBundleExceptionHandler2 {
    void handleException(String appKey, int errorType, String message);
}
