package com.eldaza.chezhubang.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideUtils {

    /** Loads the image at path (a file path or web address) into view, bypassing Glide's caches. */
    public static void loadImageNoCache(Context context, ImageView view, String path) {
        if (context == null || view == null) {
            return;
        }
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view);
    }
}
