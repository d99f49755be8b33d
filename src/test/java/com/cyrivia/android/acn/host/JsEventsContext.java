/*
 * Stands in for the JS side of a running React instance in tests: a ReactApplicationContext with
 * an active instance that records, in order, what reaches JS. Device events sent through
 * RCTDeviceEventEmitter are recorded as name -> payload; view events dispatched to the event
 * dispatcher (looked up from the context, as a bridgeless host does) as name -> view tag.
 */
package com.cyrivia.android.acn.host;

import android.content.Context;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.EventDispatcherProvider;

import java.lang.reflect.Proxy;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsEventsContext extends ReactApplicationContext implements EventDispatcherProvider {
  public final List<Map.Entry<String, Object>> events = new ArrayList<>();

  public JsEventsContext(Context base) {
    super(base);
  }

  @Override public boolean hasActiveReactInstance() { return true; }

  @Override public boolean isBridgeless() { return true; }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
    DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> events.add(new SimpleEntry<>(name, data));
    return (T) emitter;
  }

  @Override
  public EventDispatcher getEventDispatcher() {
    return (EventDispatcher) Proxy.newProxyInstance(EventDispatcher.class.getClassLoader(), new Class<?>[] {EventDispatcher.class},
        (proxy, method, args) -> {
          if (method.getName().equals("dispatchEvent")) {
            Event<?> event = (Event<?>) args[0];
            events.add(new SimpleEntry<>(event.getEventName(), event.getViewTag()));
          }
          return null;
        });
  }
}
