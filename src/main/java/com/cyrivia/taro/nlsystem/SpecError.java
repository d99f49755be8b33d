/*
 * Gives the NLSystem bridge a coded exception type and the helper that turns any caught Throwable
 * into a promise rejection.
 */
package com.cyrivia.taro.nlsystem;

import com.facebook.react.bridge.Promise;

/**
 * 异常约定：抛出此异常会被 bridge 转为 Promise.reject(code, message, t)。
 * 普通异常也会被捕获，code = "FAILED"，message = e.getMessage()（为 null 时用 e.toString()）。
 */
public class SpecError extends RuntimeException {
  public final String code;

  public SpecError(String code, String message) {
    super(message);
    this.code = code;
  }

  public static void reject(Promise promise, Throwable t) {
    // The instanceof test also keeps the codes of SpecError subclasses, and a code built as null
    // is passed on as null.
    String code = (t instanceof SpecError) ? ((SpecError) t).code : "FAILED";
    String msg = t.getMessage() != null ? t.getMessage() : t.toString();
    promise.reject(code, msg, t);
  }
}
