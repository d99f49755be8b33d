/*
 * Abstract base for the system-services implementation that NLSystemBridge delegates to. Besides
 * the abstract operations, each of which settles its promise, it offers emitWindowInsetsChange,
 * which subclasses call to push inset updates to JavaScript as a device event rather than as a
 * promise result.
 */
package com.cyrivia.taro.nlsystem;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * NLSystem spec layer。
 *
 * <p>所有模块公共能力（onWindowInsetsChange 事件发送）+ 抽象业务方法。
 * 内置 impl 继承此基类。
 *
 * <p>构造约定：{@code protected NLSystemSpec(ReactApplicationContext ctx)}。
 * 方法返回 void + Promise 异步，方法名/参数与 {@link NativeNLSystemSpec} 对齐。
 */
public abstract class NLSystemSpec {
  /**
   * Used by subclasses, and by emitWindowInsetsChange to reach the JavaScript runtime.
   */
  protected final ReactApplicationContext context;

  protected NLSystemSpec(ReactApplicationContext ctx) {
    this.context = ctx;
  }

  public abstract void getDeviceInfo(Promise promise);
  public abstract void getWindowInsets(Promise promise);
  public abstract void setStatusBarStyle(String style, Promise promise);
  public abstract void getStorage(String key, Promise promise);
  public abstract void setStorage(String key, String data, Promise promise);
  public abstract void removeStorage(String key, Promise promise);
  public abstract void clearStorage(Promise promise);
  public abstract void getStorageKeys(Promise promise);
  public abstract void getClipboardText(Promise promise);
  public abstract void setClipboardText(String text, Promise promise);
  public abstract void makePhoneCall(String phoneNumber, Promise promise);

  /**
   * Empty by default; NLSystemBridge.invalidate forwards here, so an override is where a subclass
   * releases what it holds.
   */
  public void invalidate() {}

  /** 发 onWindowInsetsChange 事件（公共能力，所有 spec 模块可调）。 */
  protected final void emitWindowInsetsChange(
      double statusBarHeight, double top, double bottom, double left, double right) {
    // Without an active React instance the event is dropped, not queued, so listeners only see
    // insets sent while JavaScript is running.
    if (!context.hasActiveReactInstance()) return;
    // All five values go out as doubles under fixed keys, and JavaScript listeners must read
    // exactly these names.
    WritableMap m = Arguments.createMap();
    m.putDouble("statusBarHeight", statusBarHeight);
    m.putDouble("top", top);
    m.putDouble("bottom", bottom);
    m.putDouble("left", left);
    m.putDouble("right", right);
    // Sent under a module-prefixed event name; JavaScript receives the map by subscribing to
    // NLSystem.onWindowInsetsChange on the device event emitter.
    context
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("NLSystem.onWindowInsetsChange", m);
  }
}
