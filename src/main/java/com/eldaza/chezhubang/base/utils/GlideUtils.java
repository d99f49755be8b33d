package com.eldaza.chezhubang.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /** Loads the image at path (a file path or web address) into view, bypassing Glide's caches. */
    public static void loadImageNoCache(Context context, ImageView view, String path) {
        if (context == null || view == null) {
            return;
        }
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view);
    }

    /** Loads url (a web address or a file path) into view. */
    public static void loadImage(Context context, ImageView view, String url) {
        if (context == null || view == null) {
            return;
        }
        Glide.with(context).load(url).into(view);
    }

    /** Loads url into view, cropped to a circle. */
    public static void loadCircleImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
