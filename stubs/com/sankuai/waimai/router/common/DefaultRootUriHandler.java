/*
 * Stand-in for WMRouter (not served by a registry): the root handler an app creates. Its own
 * StartUriHandler comes first: a URI that an Activity of the app declares is started; any other
 * goes on to the children the app adds, by priority.
 */
package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;

public class DefaultRootUriHandler extends RootUriHandler {
    public DefaultRootUriHandler(Context context, String defaultScheme, String defaultHost) {
        addChildHandler(new StartUriHandler(), Integer.MAX_VALUE);
    }
}
