/*
 * Stand-in for WMRouter (not served by a registry): a request with intent flags and a completion
 * listener, started through Router.
 */
package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

public class DefaultUriRequest extends UriRequest {
    private int intentFlags;

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    public DefaultUriRequest setIntentFlags(int flags) {
        this.intentFlags = flags;
        return this;
    }

    public int getIntentFlags() { return intentFlags; }

    public DefaultUriRequest onComplete(OnCompleteListener listener) {
        this.onCompleteListener = listener;
        return this;
    }

    public void start() {
        Router.startUri(this);
    }
}
