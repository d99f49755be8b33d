/*
 * Exposes system services to JavaScript by forwarding each NativeNLSystemSpec method to an
 * NLSystemModule built on the same context. Each call is wrapped so a synchronous throw from the
 * implementation rejects that call's promise through this package's SpecError.reject, rather than
 * propagating into React Native. Otherwise, settling the promise is left entirely to the
 * implementation.
 */
package com.cyrivia.taro.nlsystem;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

final class NLSystemBridge extends NativeNLSystemSpec {
  /**
   * The single implementation instance this bridge owns for its whole life; all eleven methods and
   * invalidate go to it.
   */
  private final NLSystemSpec impl;

  NLSystemBridge(ReactApplicationContext context) {
    super(context);
    this.impl = new NLSystemModule(context);
  }

  @Override
  public void getDeviceInfo(Promise promise) {
    // A SpecError keeps its own code in the rejection; any other Throwable, Errors included, is
    // rejected as FAILED. Failures raised later on other threads are not caught here.
    try { impl.getDeviceInfo(promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void getWindowInsets(Promise promise) {
    try { impl.getWindowInsets(promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void setStatusBarStyle(String style, Promise promise) {
    try { impl.setStatusBarStyle(style, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void getStorage(String key, Promise promise) {
    // Arguments pass through unchanged, so a null key from JavaScript reaches the implementation
    // as null.
    try { impl.getStorage(key, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void setStorage(String key, String data, Promise promise) {
    try { impl.setStorage(key, data, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void removeStorage(String key, Promise promise) {
    try { impl.removeStorage(key, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void clearStorage(Promise promise) {
    try { impl.clearStorage(promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void getStorageKeys(Promise promise) {
    try { impl.getStorageKeys(promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void getClipboardText(Promise promise) {
    try { impl.getClipboardText(promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void setClipboardText(String text, Promise promise) {
    try { impl.setClipboardText(text, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void makePhoneCall(String phoneNumber, Promise promise) {
    try { impl.makePhoneCall(phoneNumber, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
  }

  @Override
  public void invalidate() { impl.invalidate(); }
}
