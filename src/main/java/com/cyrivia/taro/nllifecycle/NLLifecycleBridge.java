/*
 * Forwards the module's start and invalidate calls to a single NLLifecycleSpec instance, created
 * per module from the same React context.
 */
package com.cyrivia.taro.nllifecycle;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Module class for {@code NLLifecycle}. The implementation is delegated to {@link
 * NLLifecycleModule}; errors from {@code start()} are logged instead of thrown.
 */
final class NLLifecycleBridge extends NativeNLLifecycleSpec {

  private final NLLifecycleSpec impl;

  NLLifecycleBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    this.impl = new NLLifecycleModule(reactContext);
  }

  @Override
  public void start() {
    try {
      impl.start();
    } catch (Throwable error) {
      Log.e(NAME, "start", error);
    }
  }

  @Override
  public void invalidate() {
    // Unlike start, invalidate does not catch exceptions, so they reach the caller.
    impl.invalidate();
  }
}
