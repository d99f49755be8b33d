/*
 * Holds the React context for subclasses and sends parameterless lifecycle events through
 * RCTDeviceEventEmitter. start is the one method subclasses must supply; invalidate does nothing
 * by default.
 */
package com.cyrivia.taro.nllifecycle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Base for the {@code NLLifecycle} implementation: subclasses call {@link #emitAppShow()} and
 * {@link #emitAppHide()} to send {@code NLLifecycle.onAppShow}/{@code NLLifecycle.onAppHide} to
 * JS. Events are dropped while there is no active React instance.
 */
public abstract class NLLifecycleSpec {
  protected final ReactApplicationContext context;

  protected NLLifecycleSpec(ReactApplicationContext context) {
    this.context = context;
  }

  protected final void emitAppShow() {
    // The check runs on every call, so an event fired before the instance exists, or after it is
    // torn down, is lost rather than queued.
    if (!context.hasActiveReactInstance()) {
      return;
    }
    context
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("NLLifecycle.onAppShow", null);
  }

  protected final void emitAppHide() {
    if (!context.hasActiveReactInstance()) {
      return;
    }
    context
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("NLLifecycle.onAppHide", null);
  }

  public abstract void start();

  public void invalidate() {}
}
