/*
 * Builds and shows a modal two-button dialog from a layout, with an optional title and optional
 * button labels. Each button tap goes to a TwoCallBack and then dismisses the dialog.
 * showTwoBtnWithTitle inflates the view and wires the listeners, while createDialog supplies a
 * themed Dialog that ignores touches outside it.
 */
package com.eldaza.chezhubang.android.base.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class DialogUtils {

    /**
     * Receives a tap on the left or right button; the dialog is dismissed right after either
     * method returns.
     */
    interface TwoCallBack {
        void clickLeft();
        void clickRight();
    }

    /**
     * The context must be an Activity, because it is cast directly; nothing is shown if that
     * activity is already finishing. The message is parsed as HTML, and an empty title, left label
     * or right label keeps whatever the layout provides.
     */
    static void showTwoBtnWithTitle(Context context, String title, String message, String leftStr, String right, TwoCallBack callBack) {

        Activity mActivity = (Activity) context;
        if (mActivity.isFinishing()) {
            return;
        }
        final Dialog dialog = createDialog(context, R.style.permissionDialogStyle);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.permission_dialog_btn_two, null);
        TextView content = dialogView.findViewById(R.id.tv_dialog_message);
        content.setText(Html.fromHtml(message));

        // A non-empty title makes the title view visible and hides the placeholder view that
        // otherwise takes its place.
        if(!TextUtils.isEmpty(title)){
            TextView tv_title = dialogView.findViewById(R.id.tv_title);
            View placeHolderView = dialogView.findViewById(R.id.placeHolder);
            tv_title.setVisibility(View.VISIBLE);
            placeHolderView.setVisibility(View.GONE);
            tv_title.setText(title);
        }

        if (!TextUtils.isEmpty(leftStr)) {
            TextView tv_left = dialogView.findViewById(R.id.tv_left);
            tv_left.setText(leftStr);
        }

        if (!TextUtils.isEmpty(right)) {
            TextView tv_right = dialogView.findViewById(R.id.tv_right);
            tv_right.setText(right);

        }

        View rl_left = dialogView.findViewById(R.id.rl_left);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // A null callback is allowed: the tap then only dismisses the dialog.
                if (callBack != null) {
                    callBack.clickLeft();
                }
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        View rl_right = dialogView.findViewById(R.id.rl_right);
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (callBack != null) {
                    callBack.clickRight();
                }
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    private static Dialog createDialog(Context context, int style) {
        final Dialog dialog = new Dialog(context, style);
        // Touching outside the dialog does not close it, so a choice is normally made with one of
        // the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
