package com.eldaza.chezhubang.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/** A short toast with the given text. */
public class ToastBuilder {

    private final Context context;
    private CharSequence title = "";

    public ToastBuilder(Context context) {
        this.context = context;
    }

    public ToastBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public void show() {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }
}
