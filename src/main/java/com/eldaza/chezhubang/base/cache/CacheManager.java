package com.eldaza.chezhubang.base.cache;

import android.app.Application;

/** The application whose cache directory the caches measure; set by the base module's init. */
public class CacheManager {

    public static Application application;
}
