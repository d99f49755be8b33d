/*
 * SpecialPermissionHandler that shows a plain AlertDialog. Confirming runs the request and
 * cancelling only closes the dialog; both buttons report the click through
 * SensorsDataAutoTrackHelper.
 */
package com.eldaza.charge.base.permissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DefaultSpecialPermissionHandler implements SpecialPermissionHandler {

    @Override
    public void handle(Context context, String permission, Request request) {
        new AlertDialog.Builder(context)
                .setTitle("特殊权限申请")
                .setMessage("需要特殊权限，请确认打开")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request starts before the dialog is dismissed; which, the index of
                        // the pressed button, is passed on to trackDialog.
                        request.request();
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel never calls request, so nothing is started and this handler
                        // reports no outcome to whoever asked.
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();

    }
}
