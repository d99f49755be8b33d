package com.eldaza.chezhubang.android.base.rn.core;

/**
 * RN 全局开关，随每次远端配置更新
 */
public class RnEnable {
    private static volatile boolean sEnable = true;

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }
}
