/*
 * Stand-in for WMRouter (not served by a registry): handles every request it is asked about by
 * completing it with 404.
 */
package com.sankuai.waimai.router.common;

import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;

public class NotFoundHandler extends UriHandler {
    public static final NotFoundHandler INSTANCE = new NotFoundHandler();

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return true;
    }

    @Override
    protected Integer handleInternal(UriRequest request) {
        return OnCompleteListener.CODE_NOT_FOUND;
    }
}
