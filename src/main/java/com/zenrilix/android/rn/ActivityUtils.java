package com.zenrilix.android.rn;

import android.app.Activity;

import com.eldaza.chezhubang.base.utils.ReactActivityManager;

/**
 * The screen that a React page names by its token.
 */
public class ActivityUtils {

    public static Activity getActivity(String token) {
        return ReactActivityManager.getInstance().getActivity(token);
    }
}
