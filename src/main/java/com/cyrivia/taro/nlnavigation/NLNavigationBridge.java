/*
 * Exposes navigation calls to JavaScript by forwarding each NativeNLNavigationSpec method to an
 * NLNavigationModule built on the same context. Each call is wrapped so that a synchronous throw
 * becomes a rejection of that call's promise through SpecError.reject, instead of escaping to the
 * React Native caller.
 */
package com.cyrivia.taro.nlnavigation;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

final class NLNavigationBridge extends NativeNLNavigationSpec {
  /**
   * Created once in the constructor and owned by this bridge; every navigation method and
   * invalidate go to this one instance.
   */
  private final NLNavigationSpec impl;

  NLNavigationBridge(ReactApplicationContext context) {
    super(context);
    this.impl = new NLNavigationModule(context);
  }

  @Override
  public void push(String route, String param, Promise promise) {
    // Only throws that happen before impl returns are caught here; if the promise is settled later
    // on another thread, failures there must reject it themselves.
    try { impl.push(route, param, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void replace(String route, String param, Promise promise) {
    try { impl.replace(route, param, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void pop(String type, double depth, Promise promise) {
    try { impl.pop(type, depth, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void popSelf(String type, Promise promise) {
    try { impl.popSelf(type, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void popTo(String target, double depth, Promise promise) {
    try { impl.popTo(target, depth, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void popSection(String tabBar, double depth, Promise promise) {
    try { impl.popSection(tabBar, depth, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void invalidate() { impl.invalidate(); }
}
