package com.eldaza.chezhubang.android.base.rn.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * bundle 部署（解压、拷贝、写记录）的后台线程，按提交顺序逐个执行
 */
public class Dispatcher {
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public void dispatch(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
