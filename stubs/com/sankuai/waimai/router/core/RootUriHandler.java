/*
 * Stand-in for WMRouter (not served by a registry): the root of the handler chain. start()
 * passes the request through the interceptors in the order they were added, then asks each child
 * in descending priority (the first added wins a tie) and reports the first result to the
 * request's OnCompleteListener and then to the global one; when no child answers the result is 404.
 */
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.List;

public class RootUriHandler {
    private final List<UriHandler> handlers = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();
    private final List<UriInterceptor> interceptors = new ArrayList<>();
    private OnCompleteListener globalOnCompleteListener;

    public RootUriHandler addInterceptor(UriInterceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public void setGlobalOnCompleteListener(OnCompleteListener listener) {
        globalOnCompleteListener = listener;
    }

    public RootUriHandler addChildHandler(UriHandler handler, int priority) {
        int i = 0;
        while (i < priorities.size() && priorities.get(i) >= priority) i++;
        handlers.add(i, handler);
        priorities.add(i, priority);
        return this;
    }

    public void startUri(UriRequest request) {
        intercept(request, 0);
    }

    private void intercept(UriRequest request, int index) {
        if (index == interceptors.size()) {
            complete(request, handle(request));
            return;
        }
        try {
            interceptors.get(index).intercept(request, new UriCallback() {
                @Override
                public void onNext() {
                    intercept(request, index + 1);
                }

                @Override
                public void onComplete(int resultCode) {
                    complete(request, resultCode);
                }
            });
        } catch (RuntimeException e) {
            complete(request, OnCompleteListener.CODE_ERROR);
        }
    }

    private int handle(UriRequest request) {
        try {
            for (UriHandler handler : handlers) {
                if (!handler.shouldHandle(request)) continue;
                Integer result = handler.handleInternal(request);
                if (result != null) return result;
            }
        } catch (RuntimeException e) {
            return OnCompleteListener.CODE_ERROR;
        }
        return OnCompleteListener.CODE_NOT_FOUND;
    }

    private void complete(UriRequest request, int code) {
        Debugger.i(request.getUri() + " -> " + code);
        for (OnCompleteListener listener : new OnCompleteListener[]{request.getOnCompleteListener(), globalOnCompleteListener}) {
            if (listener == null) continue;
            if (code == OnCompleteListener.CODE_SUCCESS) listener.onSuccess(request);
            else listener.onError(request, code);
        }
    }
}
