package com.eldaza.chezhubang.android.base.router;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Makes a caller interface work: each @Async method becomes a component call of its action with
 * the @Param arguments, whose result arrives through the returned Observable.
 */
public class RxComponentCaller {

    private final Context context;

    public RxComponentCaller() {
        this(null);
    }

    public RxComponentCaller(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> caller) {
        return (T) Proxy.newProxyInstance(caller.getClassLoader(), new Class<?>[]{caller}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            Async async = method.getAnnotation(Async.class);
            if (async == null) throw new UnsupportedOperationException(method + " names no component");
            CC cc = CC.obtainBuilder(async.componentName())
                    .setActionName(async.action())
                    .setContext(context)
                    .addParams(params(method, args))
                    .build();
            return Observable.<CCResult>create(subscriber -> cc.callAsync((call, result) -> {
                subscriber.onNext(result);
                subscriber.onCompleted();
            }));
        });
    }

    private static Map<String, Object> params(Method method, Object[] args) {
        Map<String, Object> params = new HashMap<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof Param) params.put(((Param) a).value(), args[i]);
            }
        }
        return params;
    }
}
