package com.eldaza.chezhubang.base.utils.toast;

import android.content.Context;

/** The toast the older modules show from anywhere, with the application's context. */
public class CommonToast extends ToastBuilder {

    public CommonToast(Context context) {
        super(context.getApplicationContext());
    }
}
