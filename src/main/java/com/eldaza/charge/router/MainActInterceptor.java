package com.eldaza.charge.router;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * Router step for URIs of the main screen; the main screen reads its tab from the URI itself, so this step hands every request on.
 */
public class MainActInterceptor implements UriInterceptor {
    @Override
    public void intercept(UriRequest request, UriCallback callback) {
        callback.onNext();
    }
}
