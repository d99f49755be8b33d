/*
 * Stand-in for WMRouter (not served by a registry): a step that sees a request before the
 * handlers; it calls callback.onNext() to let the request go on, or onComplete(code) to end it.
 */
package com.sankuai.waimai.router.core;

public interface UriInterceptor {
    void intercept(UriRequest request, UriCallback callback);
}
