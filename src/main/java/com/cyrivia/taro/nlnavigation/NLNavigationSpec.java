/*
 * Abstract base for the navigation implementation the bridge delegates to; its abstract methods
 * mirror NativeNLNavigationSpec one for one, and each reports its outcome through the given
 * promise.
 */
package com.cyrivia.taro.nlnavigation;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * NLNavigation spec layer。
 *
 * <p>构造约定：{@code protected NLNavigationSpec(ReactApplicationContext ctx)}。
 */
public abstract class NLNavigationSpec {
  /**
   * Set once from the constructor argument and kept for subclasses.
   */
  protected final ReactApplicationContext context;

  protected NLNavigationSpec(ReactApplicationContext ctx) {
    this.context = ctx;
  }

  public abstract void push(String route, String param, Promise promise);
  public abstract void replace(String route, String param, Promise promise);
  public abstract void pop(String type, double depth, Promise promise);
  public abstract void popSelf(String type, Promise promise);
  public abstract void popTo(String target, double depth, Promise promise);
  public abstract void popSection(String tabBar, double depth, Promise promise);

  /**
   * Does nothing by default; the bridge forwards its own invalidate here, so subclasses override
   * it to release what they hold.
   */
  public void invalidate() {}
}
