package com.eldaza.chezhubang.android.base.rn.view;

/**
 * RN 根视图首次绘制出内容时回调
 */
public interface OnReactRootViewDisplayCallback {
    void onDisplay();
}
