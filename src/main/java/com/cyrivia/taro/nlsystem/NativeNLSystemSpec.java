/*
 * Fixes the JavaScript-facing contract of the NLSystem module: the registered name and the eleven
 * asynchronous entry points that NLSystemBridge implements by delegation. Extending
 * ReactContextBaseJavaModule while implementing TurboModule lets one class be loaded by either the
 * legacy bridge or the TurboModule system, as chosen in NLSystemPackage. No method returns a
 * value; results travel only through the promise.
 */
package com.cyrivia.taro.nlsystem;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

/**
 * NLSystem native module spec。
 *
 * <p>提供 {@code getName} 与 {@code @ReactMethod} 标注的抽象业务方法；
 * 方法返回 void + Promise 异步，签名与 {@link NLSystemSpec} 一致。
 */
public abstract class NativeNLSystemSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {
  /**
   * Returned by getName; it must equal the literal NLSystemPackage uses to create and register the
   * module, so changing one alone breaks lookup.
   */
  public static final String NAME = "NLSystem";

  public NativeNLSystemSpec(ReactApplicationContext context) { super(context); }

  @Nonnull @Override
  public String getName() { return NAME; }

  // ============================================================================
  // 业务方法（@ReactMethod 标注，返回 void + Promise）
  // ============================================================================

  @ReactMethod public abstract void getDeviceInfo(Promise promise);
  @ReactMethod public abstract void getWindowInsets(Promise promise);
  @ReactMethod public abstract void setStatusBarStyle(String style, Promise promise);
  @ReactMethod public abstract void getStorage(String key, Promise promise);
  /**
   * Storage values cross the bridge only as strings, so the caller must serialize structured data.
   */
  @ReactMethod public abstract void setStorage(String key, String data, Promise promise);
  @ReactMethod public abstract void removeStorage(String key, Promise promise);
  @ReactMethod public abstract void clearStorage(Promise promise);
  @ReactMethod public abstract void getStorageKeys(Promise promise);
  @ReactMethod public abstract void getClipboardText(Promise promise);
  @ReactMethod public abstract void setClipboardText(String text, Promise promise);
  /**
   * Every method here needs a same-signature counterpart in NLSystemSpec, because the bridge
   * forwards to it one for one.
   */
  @ReactMethod public abstract void makePhoneCall(String phoneNumber, Promise promise);
}
