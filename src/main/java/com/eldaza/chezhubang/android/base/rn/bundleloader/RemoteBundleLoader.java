/*
 * Contract for fetching a component's bundle from a URL, with an overload that first tries an
 * incremental patch described by a RemotePatchContext. Results and progress are reported through
 * the listener.
 */
package com.eldaza.chezhubang.android.base.rn.bundleloader;

import com.eldaza.chezhubang.android.base.rn.multi.UpdateProgressListener;

public interface RemoteBundleLoader {
    /**
     * 加载远程bundle
     * @param url bundle 下载地址
     * @param componentName 组件名
     * @param updateProgressListener 成功或者失败的回调
     */
    void loadBundle(String url, String componentName, UpdateProgressListener updateProgressListener);

    /**
     * 加载远程增量 bundle。有匹配补丁时先走增量，失败再回退全量。
     * ctx 为 null 或不可用时等同 {@link #loadBundle(String, String, UpdateProgressListener)}。
     */
    void loadBundle(String url, String componentName, RemotePatchContext ctx,
                    UpdateProgressListener updateProgressListener);
}
