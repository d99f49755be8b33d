package com.eldaza.chezhubang.android.base.rn.core.bundle;

/**
 * bundle 部署结果
 */
public interface OnDeployListener {
    void onComplete(String name, boolean success, String message);
}
