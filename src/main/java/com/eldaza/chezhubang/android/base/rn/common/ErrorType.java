/*
 * Defines the error kinds as fixed pairs of a numeric code, running from 1 to 10, and a Chinese
 * message read through getCode and getMsg. The BUNDLE_LOAD_ERROR text ends in a colon.
 */
package com.eldaza.chezhubang.android.base.rn.common;

public enum ErrorType{
    INIT_ERROR(1, "打开Activity失败，没有调用init方法。"),
    NO_NETWORK_ERROR(2, "bundle加载失败，无网络。"),
    BUNDLE_LOAD_ERROR(3, "下载bundle失败 msg:"),
    LOCAL_BUNDLE_LOAD_ERROR(4, "加载本地bundle失败"),
    NO_BUNDLE_ERROR(5, "没找到这个bundle"),
    BUNDLE_MODULE_ERROR(6, "bundle内部调用异常"),
    SERVICE_UNABLE(7, "服务不可用"),
    CONTAINER_ERROR(8, "容器发生错误"),
    BUNDLE_MANIFEST_ERROR(9, "Bundle或配置文件加载失败"),
    RENDER_TIMEOUT(10, "页面渲染超时"),
    ;


    private int code;
    private String msg;

    ErrorType(int code, String msg) { this.code = code; this.msg = msg; }

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
