package com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader;

/**
 * isPreRequest 为 true 表示配置来自此前已缓存的请求
 */
public interface LoaderListener {
    void onSuccess(LoaderConfig config, boolean isPreRequest);

    void onFail(int code, String message);
}
