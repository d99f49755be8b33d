/*
 * Stand-in for WMRouter (not served by a registry): the process-wide entry point that hands each
 * request to the root handler given to init.
 */
package com.sankuai.waimai.router;

import android.content.Context;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class Router {
    private static RootUriHandler root;
    /** Method providers by path, as the annotation processor's service registry would hold them. */
    private static final Map<String, Object> methods = new HashMap<>();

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

    /** Registers a FuncN provider under path (what @RouterProvider's generated code does). */
    public static void registerMethod(String path, Object func) {
        methods.put(path, func);
    }

    /** Calls the provider registered under path with params; null when none is registered. */
    @SuppressWarnings("unchecked")
    public static <T> T callMethod(String path, Object... params) {
        if (methods.isEmpty()) {
            // WMRouter loads the annotation processor's generated registry by name on first use.
            try {
                Class.forName("com.sankuai.waimai.router.generated.ServiceLoaderInit").getMethod("init").invoke(null);
            } catch (Exception ignored) {
            }
        }
        Object func = methods.get(path);
        if (func == null) return null;
        for (Class<?> type : func.getClass().getInterfaces()) for (Method m : type.getMethods()) {
            if (m.getName().equals("call") && m.getParameterTypes().length == params.length && !m.isBridge()) {
                try {
                    return (T) m.invoke(func, params);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return null;
    }
}
