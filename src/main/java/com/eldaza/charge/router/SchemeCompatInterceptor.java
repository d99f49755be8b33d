package com.eldaza.charge.router;

import android.app.Activity;

import com.eldaza.chezhubang.base.util.SchemeUtil;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * A link carrying isClose=true closes the page that opened it; the link then goes on.
 */
public class SchemeCompatInterceptor implements UriInterceptor {
    @Override
    public void intercept(UriRequest request, UriCallback callback) {
        if (SchemeUtil.INSTANCE.onCheckFinish(request.getUri().toString())
                && request.getContext() instanceof Activity) {
            ((Activity) request.getContext()).finish();
        }
        callback.onNext();
    }
}
