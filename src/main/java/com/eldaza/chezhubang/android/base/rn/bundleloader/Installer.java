package com.eldaza.chezhubang.android.base.rn.bundleloader;

import com.eldaza.chezhubang.android.base.rn.PreloadStrategy;
import com.eldaza.chezhubang.android.base.rn.view.ReactViewParams;

/**
 * 安装器：Delay 尚未绑定视图，Immediately 已绑定 CzbReactView，由 CzbRn.install 启动
 */
public interface Installer {

    interface Delay {
        /** 预加载：DISK 只把包部署到磁盘，DISK_MEMORY 还把它载入 JS 引擎 */
        void preload(PreloadStrategy strategy);
    }

    interface Immediately {
        void install(ReactViewParams params);
    }
}
