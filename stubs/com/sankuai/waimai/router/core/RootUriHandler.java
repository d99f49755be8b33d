/*
 * Stand-in for WMRouter (not served by a registry): the root of the handler chain. start()
 * asks each child in descending priority (the first added wins a tie) and reports the first
 * result to the request's OnCompleteListener; when no child answers the result is 404.
 */
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.List;

public class RootUriHandler {
    private final List<UriHandler> handlers = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();

    public RootUriHandler addChildHandler(UriHandler handler, int priority) {
        int i = 0;
        while (i < priorities.size() && priorities.get(i) >= priority) i++;
        handlers.add(i, handler);
        priorities.add(i, priority);
        return this;
    }

    public void startUri(UriRequest request) {
        int code = OnCompleteListener.CODE_NOT_FOUND;
        try {
            for (UriHandler handler : handlers) {
                if (!handler.shouldHandle(request)) continue;
                Integer result = handler.handleInternal(request);
                if (result != null) { code = result; break; }
            }
        } catch (RuntimeException e) {
            code = OnCompleteListener.CODE_ERROR;
        }
        OnCompleteListener listener = request.getOnCompleteListener();
        if (listener == null) return;
        if (code == OnCompleteListener.CODE_SUCCESS) listener.onSuccess(request);
        else listener.onError(request, code);
    }
}
