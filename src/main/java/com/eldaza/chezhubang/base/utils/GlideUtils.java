package com.eldaza.chezhubang.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.eldaza.chezhubang.base.R;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /** Loads url (a web address or a file path) into view, with the placeholder while it loads or fails. */
    public static void loadImage(Context context, ImageView view, String url) {
        if (context == null || view == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(R.drawable.base_load_placeholder)
                .error(R.drawable.base_load_placeholder).into(view);
    }

    /** Loads the image at path (a file path or web address) into view, bypassing Glide's caches. */
    public static void loadImageNoCache(Context context, ImageView view, String path) {
        if (context == null || view == null) {
            return;
        }
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view);
    }

    /** The end of loading an image that was fetched ahead of showing it. */
    public interface OnImagePreloadCallback {
        void onPreloadSuccess();

        void onPreloadException();
    }

    /** Loads url into target as a round drawable, with the placeholder while it loads or fails. */
    public static void loadCircleImage(Context context, String url, int placeholder, SimpleTarget<Drawable> target) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(target);
    }

    /** Loads url into view, cropped to a circle. */
    public static void loadCircleImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
