package com.eldaza.chezhubang.base.cache;

import com.eldaza.chezhubang.base.cache.disk.RxDiskCacheHandler;
import com.eldaza.chezhubang.base.cache.memory.RxMemoryCacheHandler;

/** Opens the app's caches. */
public class CacheFactory {

    /** The disk cache stored under the given name in the application's cache directory. */
    public static RxCacheHandler disk(String name) {
        return RxDiskCacheHandler.get(CacheManager.application, name);
    }

    /** The process-wide memory cache. */
    public static RxCacheHandler memory() {
        return RxMemoryCacheHandler.get();
    }
}
