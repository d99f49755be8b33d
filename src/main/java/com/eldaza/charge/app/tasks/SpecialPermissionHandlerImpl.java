/*
 * Shows a titled two-button dialog asking the user to open a special permission. The message is
 * about voice-call overlays for SYSTEM_ALERT_WINDOW and generic otherwise.
 */
package com.eldaza.charge.app.tasks;

import android.Manifest;
import android.content.Context;

import com.eldaza.charge.base.permissions.SpecialPermissionHandler;
import com.eldaza.chezhubang.base.comm.dialog.ICallBack;
import com.eldaza.chezhubang.base.utils.DialogUtils;

public class SpecialPermissionHandlerImpl implements SpecialPermissionHandler {


    @Override
    public void handle(Context context, String permission, Request request) {
        String msg = "快电需要获取您的权限，未您提供更优质的体验";
        // equals is called on permission, so it must not be null.
        if (permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)){
            msg = "快电需要获取您的悬浮窗权限，为您提供更优的语音通话体验";
        }
        DialogUtils.showTwoBtnWithTitle(context, "请开启重要权限", msg, "以后再说", "去开启", new ICallBack.TwoCallBack() {
            @Override
            public void clickLeft() {
            }

            @Override
            public void clickRight() {
                // Only the right button starts the request; the left button does nothing.
                request.request();
            }
        });
    }
}
