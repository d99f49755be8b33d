/*
 * Stands in for CC (com.billy.cc, component calls; not served). A call names a component and an
 * action; it is dispatched to the IComponent registered under that name, which answers through
 * sendCCResult. A name that no component has gives CODE_ERROR_NO_COMPONENT_FOUND. Global
 * interceptors see a call first and may answer it themselves instead of passing it on.
 */
package com.billy.cc.core.component;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

public class CC {

    private static final Map<String, IComponent> COMPONENTS = new ConcurrentHashMap<>();
    private static final List<ICCInterceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();
    private static final Map<String, CC> PENDING = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong();

    private final String componentName;
    private String actionName;
    private Context context;
    private final Map<String, Object> params = new HashMap<>();
    private final String callId = String.valueOf(IDS.incrementAndGet());
    private IComponentCallback callback;
    private CCResult result;
    private final CountDownLatch done = new CountDownLatch(1);

    private CC(String componentName) {
        this.componentName = componentName;
    }

    static {
        // The build lists every IComponent of the app (build-tools/sources.sh), as CC's build
        // plugin does; each is registered on first use of CC.
        try (java.io.InputStream in = CC.class.getResourceAsStream("components.txt")) {
            if (in != null) {
                for (String name : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).split("\\s+")) {
                    if (name.isEmpty() || java.lang.reflect.Modifier.isAbstract(Class.forName(name).getModifiers())) continue;
                    registerComponent((IComponent) Class.forName(name).getDeclaredConstructor().newInstance());
                }
            }
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void registerComponent(IComponent component) {
        COMPONENTS.put(component.getName(), component);
    }

    /** A global interceptor sees every call, in the order registered, before its component. */
    public static void registerGlobalInterceptor(ICCInterceptor interceptor) {
        INTERCEPTORS.add(interceptor);
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    public static void sendCCResult(String callId, CCResult result) {
        CC cc = PENDING.remove(callId);
        if (cc != null) cc.finish(result);
    }

    private void finish(CCResult ccResult) {
        result = ccResult;
        done.countDown();
        if (callback != null) callback.onResult(this, ccResult);
    }

    private void dispatch() {
        if (INTERCEPTORS.isEmpty()) {
            dispatchToComponent();
            return;
        }
        CCResult intercepted = new Chain(this, INTERCEPTORS, 0).proceed();
        if (result == null && intercepted != null) finish(intercepted);
    }

    /**
     * The end of the interceptor chain: the component's answer, waited for in a blocking call; an
     * async call is not held up, and gets null here until the component answers through sendCCResult.
     */
    CCResult callComponent() {
        dispatchToComponent();
        if (callback != null) return result;
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    private void dispatchToComponent() {
        IComponent component = COMPONENTS.get(componentName);
        if (component == null) {
            finish(CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "no component: " + componentName));
            return;
        }
        PENDING.put(callId, this);
        component.onCall(this);
    }

    /** Calls and waits for the result. */
    public CCResult call() {
        dispatch();
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public void callAsync(IComponentCallback callback) {
        this.callback = callback;
        dispatch();
    }

    public String getComponentName() {
        return componentName;
    }

    public String getActionName() {
        return actionName;
    }

    public Context getContext() {
        return context;
    }

    public String getCallId() {
        return callId;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    public <T> T getParamItem(String key, T defaultValue) {
        T value = getParamItem(key);
        return value != null ? value : defaultValue;
    }

    public static class Builder {
        private final CC cc;

        Builder(String componentName) {
            cc = new CC(componentName);
        }

        public Builder setActionName(String actionName) {
            cc.actionName = actionName;
            return this;
        }

        public Builder setContext(Context context) {
            cc.context = context;
            return this;
        }

        public Builder addParams(Map<String, Object> params) {
            cc.params.putAll(params);
            return this;
        }

        public Builder addParam(String key, Object value) {
            cc.params.put(key, value);
            return this;
        }

        public CC build() {
            return cc;
        }
    }
}
