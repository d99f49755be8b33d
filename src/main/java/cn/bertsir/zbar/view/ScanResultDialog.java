package cn.bertsir.zbar.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Tells the result of a scan (an error message) until it is confirmed.
 */
public class ScanResultDialog {

    private final AlertDialog dialog;

    public ScanResultDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setMessage("")
                .setPositiveButton("确定", null)
                .setCancelable(true)
                .create();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void show(String msg) {
        dialog.setMessage(msg);
        dialog.show();
    }
}
