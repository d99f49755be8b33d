package com.eldaza.chezhubang.base.utils;

public class GlideUtils {

    /** The end of loading an image that was fetched ahead of showing it. */
    public interface OnImagePreloadCallback {
        void onPreloadSuccess();

        void onPreloadException();
    }
}
