package com.eldaza.charge.base.permissions;

import android.content.Context;

/**
 * desc   : 特殊权限（悬浮窗、所有文件访问）的申请提示，确认后调用 request.request() 打开设置页
 */
public interface SpecialPermissionHandler {

    void handle(Context context, String permission, Request request);

    interface Request {
        void request();
    }
}
