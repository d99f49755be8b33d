/*
 * Stand-in for WMRouter (not served by a registry): a request to open one URI from a Context.
 */
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

public class UriRequest {
    private final Context context;
    private final Uri uri;
    protected OnCompleteListener onCompleteListener;

    public UriRequest(Context context, String uri) {
        this.context = context;
        this.uri = Uri.parse(uri == null ? "" : uri);
    }

    public Context getContext() { return context; }

    public Uri getUri() { return uri; }

    public OnCompleteListener getOnCompleteListener() { return onCompleteListener; }
}
