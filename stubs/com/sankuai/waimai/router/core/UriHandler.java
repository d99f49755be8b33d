/*
 * Stand-in for WMRouter (not served by a registry): one link of the handler chain. A handler
 * either handles the request and returns its result code, or returns null to pass it on.
 */
package com.sankuai.waimai.router.core;

public abstract class UriHandler {
    protected abstract boolean shouldHandle(UriRequest request);

    /** Returns the result code, or null to let the next handler try. */
    protected abstract Integer handleInternal(UriRequest request);
}
