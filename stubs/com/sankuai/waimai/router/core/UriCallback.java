/*
 * Stand-in for WMRouter (not served by a registry): how an interceptor hands a request on.
 */
package com.sankuai.waimai.router.core;

public interface UriCallback {
    void onNext();

    void onComplete(int resultCode);
}
