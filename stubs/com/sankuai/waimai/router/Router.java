/*
 * Stand-in for WMRouter (not served by a registry): the process-wide entry point that hands each
 * request to the root handler given to init.
 */
package com.sankuai.waimai.router;

import android.content.Context;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;

public final class Router {
    private static RootUriHandler root;

    private Router() {}

    public static void init(RootUriHandler rootHandler) {
        root = rootHandler;
    }

    public static void startUri(UriRequest request) {
        root.startUri(request);
    }

    public static void startUri(Context context, String uri) {
        startUri(new DefaultUriRequest(context, uri));
    }
}
