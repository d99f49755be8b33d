package com.eldaza.charge.base.permissions.interceptor;

import android.app.Activity;

import com.eldaza.charge.base.permissions.PermissionStatus;

import java.util.List;

/**
 * desc   : 权限申请拦截器。拦截器按添加顺序执行：proceed 交给下一个拦截器（最后一个发起真正的申请），
 * 结果经 OnNext 逐个返回，每个拦截器调用 next 把结果交回上一个，直到申请方的回调
 */
public interface NSPermissionInterceptor {

    void intercept(Chain chain);

    interface Chain {

        List<String> permissions();

        Activity activity();

        void proceed(List<String> permissions, OnNext onNext);

        void next(PermissionStatus status);
    }

    interface OnNext {
        void onNext(PermissionStatus status);
    }
}
