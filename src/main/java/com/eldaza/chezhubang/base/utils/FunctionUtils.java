package com.eldaza.chezhubang.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Small view builders shared by the screens. */
public class FunctionUtils {

    private static final FunctionUtils INSTANCE = new FunctionUtils();

    public static FunctionUtils getInstance() {
        return INSTANCE;
    }

    /** A list's empty view: the image centred, moved by the given top and bottom margins (px). */
    public View getEmptyView(Context context, int imageRes, int marginTop, int marginBottom) {
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.topMargin = marginTop;
        params.bottomMargin = marginBottom;
        root.addView(image, params);
        return root;
    }
}
