/*
 * A RuntimeException that carries an error code. reject passes that code to the Promise, or FAILED
 * for any other throwable, and falls back to toString when there is no message.
 */
package com.cyrivia.taro.nllifecycle;

import com.facebook.react.bridge.Promise;

public class SpecError extends RuntimeException {

  public final String code;

  public SpecError(String code, String message) {
    super(message);
    this.code = code;
  }

  public static void reject(Promise promise, Throwable throwable) {
    promise.reject(
        throwable instanceof SpecError ? ((SpecError) throwable).code : "FAILED",
        throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(),
        throwable);
  }
}
