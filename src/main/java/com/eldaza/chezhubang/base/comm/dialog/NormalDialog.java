package com.eldaza.chezhubang.base.comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.eldaza.chezhubang.base.R;

/** A dialog that shows the given view at the given width and height. */
public class NormalDialog extends Dialog {

    /** Sized to its view. */
    public NormalDialog(Context context, View view) {
        this(context, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public NormalDialog(Context context, View view, int width, int height) {
        this(context, view, width, height, true);
    }

    public NormalDialog(Context context, View view, int width, int height, boolean cancelable) {
        super(context, R.style.commDialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(cancelable);
        Window window = getWindow();
        if (window != null) window.setLayout(width, height);
    }

    public NormalDialog(Context context, View view, int width, int height, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context, view, width, height, cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
