/*
 * Base module class the bridge extends. It fixes the JS-visible name, declares start as a
 * ReactMethod, and implements both ReactModuleWithSpec and TurboModule so the package can register
 * it either way.
 */
package com.cyrivia.taro.nllifecycle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

/**
 * Hand-written module spec for {@code NLLifecycle}, in the shape codegen would emit: a fixed module
 * name and the abstract {@code start()} method exposed to JS.
 */
public abstract class NativeNLLifecycleSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {

  /**
   * This name is matched in the package's getModule check and module info, and the bridge uses it
   * as its log tag.
   */
  public static final String NAME = "NLLifecycle";

  public NativeNLLifecycleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /** Name under which the module is registered and looked up from JS. */
  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /** Begin emitting app-show/app-hide events. */
  @ReactMethod
  public abstract void start();
}
