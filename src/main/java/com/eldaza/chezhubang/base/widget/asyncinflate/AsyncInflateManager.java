package com.eldaza.chezhubang.base.widget.asyncinflate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/** Hands out a layout inflated ahead of time under a key, or inflates it now. */
public class AsyncInflateManager {
    private static final AsyncInflateManager INSTANCE = new AsyncInflateManager();
    private final Map<String, View> inflated = new HashMap<>();

    public static AsyncInflateManager getInstance() {
        return INSTANCE;
    }

    public View getInflatedView(Context context, int layoutResId, ViewGroup parent, String key, LayoutInflater inflater) {
        View view = inflated.remove(key);
        if (view != null && view.getContext() == context) {
            return view;
        }
        return inflater.inflate(layoutResId, parent, false);
    }
}
