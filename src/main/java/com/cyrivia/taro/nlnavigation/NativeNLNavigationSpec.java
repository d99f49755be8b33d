/*
 * Fixes the JavaScript-facing shape of the NLNavigation module: the name it is registered under
 * and the @ReactMethod entry points that NLNavigationBridge implements. Extending
 * ReactContextBaseJavaModule while implementing TurboModule lets one class serve both the legacy
 * bridge and the TurboModule system. No method returns a value; results travel only through the
 * promise.
 */
package com.cyrivia.taro.nlnavigation;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeNLNavigationSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {
  /**
   * Returned by getName; it must stay equal to the literal NLNavigationPackage uses to create and
   * register the module.
   */
  public static final String NAME = "NLNavigation";

  public NativeNLNavigationSpec(ReactApplicationContext context) { super(context); }

  @Nonnull @Override
  public String getName() { return NAME; }

  @ReactMethod
  public abstract void push(String route, String param, Promise promise);
  @ReactMethod
  public abstract void replace(String route, String param, Promise promise);
  /**
   * depth is a double because numbers from JavaScript cross the bridge as doubles.
   */
  @ReactMethod
  public abstract void pop(String type, double depth, Promise promise);
  @ReactMethod
  public abstract void popSelf(String type, Promise promise);
  @ReactMethod
  public abstract void popTo(String target, double depth, Promise promise);
  @ReactMethod
  public abstract void popSection(String tabBar, double depth, Promise promise);
}
