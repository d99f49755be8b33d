package com.eldaza.charge.router;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * Router step for the unique URL printed in a charging pile's QR code; scanning hands that code to the charge module itself, so this step hands every request on.
 */
public class QrUniqueUrlInterceptor implements UriInterceptor {
    @Override
    public void intercept(UriRequest request, UriCallback callback) {
        callback.onNext();
    }
}
