package com.eldaza.chezhubang.android.base.rn.common;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * 先注册、后拿到 ReactContext 的原生模块基类（见 RnCallAndroid）
 */
public abstract class CzbReactContextBaseJavaModule extends BaseJavaModule {
    private ReactApplicationContext mReactApplicationContext;

    public void setReactApplicationContext(ReactApplicationContext reactApplicationContext) {
        mReactApplicationContext = reactApplicationContext;
    }

    protected ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }
}
