/*
 * Shows a bottom-anchored, full-width dialog about scanning several codes that closes only through
 * its confirm button, because outside touches are disabled and the empty onBackPressed swallows
 * back presses. The caller registers a listener with setOnConfirmListener before showing it. The
 * confirm click runs that listener, records a click event and then dismisses. A show event is
 * recorded each time onCreate runs.
 */
package cn.bertsir.huawei;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.eldaza.chezhubang.base.datatrack.TrackManager;
import com.zenrilix.android.service.qrcode.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 扫二维码提示弹框
 */
@NBSInstrumented
public class ScanMultiTipDialog extends Dialog {

    private OnConfirmListener onConfirmListener;

    public ScanMultiTipDialog(Context context) {
        super(context, R.style.BaseDefaultMsgDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content has
        // been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.charge_dialog_scan_multi_tips);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The click event is tracked only when a listener is set, but the dialog dismisses
            // either way.
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
                TrackManager.INSTANCE.scanMultipleCodesPopupClick("继续扫码");
            }
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setCanceledOnTouchOutside(false);
        setViewLocation();
        TrackManager.INSTANCE.scanMultipleCodesPopupShow();
    }

    /**
     * Anchors the window to the bottom of the screen at full width and content height, and does
     * nothing if the dialog has no window.
     */
    private void setViewLocation() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.commDialogStyle);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }

    interface OnConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onBackPressed() {

    }
}
