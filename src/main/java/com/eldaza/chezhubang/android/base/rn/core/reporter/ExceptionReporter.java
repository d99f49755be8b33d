package com.eldaza.chezhubang.android.base.rn.core.reporter;

/**
 * 接入方的异常上报出口（旧版 InitConfig.setExceptionReporter）：容器上报的错误交给它
 */
public interface ExceptionReporter {
    void report(Throwable e);
}
