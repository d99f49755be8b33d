package com.eldaza.chezhubang.android.base.rn.bundleloader;

import com.eldaza.chezhubang.android.base.rn.view.ReactViewParams;

/**
 * 安装器：Delay 尚未绑定视图，Immediately 已绑定 CzbReactView，由 CzbRn.install 启动
 */
public interface Installer {

    interface Delay {
    }

    interface Immediately {
        void install(ReactViewParams params);
    }
}
