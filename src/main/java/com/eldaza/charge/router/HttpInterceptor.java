package com.eldaza.charge.router;

import com.eldaza.chezhubang.base.router.ComponentService;
import com.eldaza.chezhubang.base.util.SchemeUtil;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * An http(s) link is opened in the promotions module's web page; other URIs go on.
 */
public class HttpInterceptor implements UriInterceptor {
    @Override
    public void intercept(UriRequest request, UriCallback callback) {
        String url = request.getUri().toString();
        if (!SchemeUtil.INSTANCE.isHttpScheme(url)) {
            callback.onNext();
            return;
        }
        ComponentService.INSTANCE.providerPromotionsCaller(request.getContext())
                .startWebViewActivity(url)
                .subscribe(result -> callback.onComplete(result.isSuccess()
                                ? OnCompleteListener.CODE_SUCCESS : OnCompleteListener.CODE_NOT_FOUND),
                        e -> callback.onComplete(OnCompleteListener.CODE_ERROR));
    }
}
