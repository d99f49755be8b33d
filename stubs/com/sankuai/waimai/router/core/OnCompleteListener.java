/*
 * Stand-in for WMRouter (not served by a registry): the result of a started UriRequest.
 */
package com.sankuai.waimai.router.core;

public interface OnCompleteListener {
    int CODE_SUCCESS = 200;
    int CODE_FORBIDDEN = 403;
    int CODE_NOT_FOUND = 404;
    int CODE_ERROR = 500;

    void onSuccess(UriRequest request);

    void onError(UriRequest request, int resultCode);
}
