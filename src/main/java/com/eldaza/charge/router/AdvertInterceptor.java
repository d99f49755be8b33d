package com.eldaza.charge.router;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * Router step for advert links; a link is opened like any other, so this step hands every request on.
 */
public class AdvertInterceptor implements UriInterceptor {
    @Override
    public void intercept(UriRequest request, UriCallback callback) {
        callback.onNext();
    }
}
