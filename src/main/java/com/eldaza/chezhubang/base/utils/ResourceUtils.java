package com.eldaza.chezhubang.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/** The app's screens keep their text size whatever font scale the system is set to. */
public class ResourceUtils {

    @SuppressWarnings("deprecation")
    public static Resources getKdResource(Context context, Resources resources) {
        Configuration config = resources.getConfiguration();
        if (config.fontScale != 1f) {
            config.fontScale = 1f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }
}
