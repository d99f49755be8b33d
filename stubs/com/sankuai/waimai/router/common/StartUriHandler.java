/*
 * Stand-in for WMRouter (not served by a registry): starts the URI as an Activity of this app
 * whose manifest intent filter matches it (ACTION_VIEW with the URI as data). With none the
 * request is passed on.
 */
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;

public class StartUriHandler extends UriHandler {
    @Override
    protected boolean shouldHandle(UriRequest request) {
        return true;
    }

    @Override
    protected Integer handleInternal(UriRequest request) {
        Context context = request.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri()).setPackage(context.getPackageName());
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) return null;
        int flags = request instanceof DefaultUriRequest ? ((DefaultUriRequest) request).getIntentFlags() : 0;
        if (!(context instanceof Activity)) flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        context.startActivity(intent.addFlags(flags));
        return OnCompleteListener.CODE_SUCCESS;
    }
}
