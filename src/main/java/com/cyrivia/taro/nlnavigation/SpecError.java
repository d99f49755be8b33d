/*
 * Carries an error code next to the message; reject turns any Throwable into a promise rejection,
 * using that code for a SpecError and FAILED otherwise.
 */
package com.cyrivia.taro.nlnavigation;

import com.facebook.react.bridge.Promise;

public class SpecError extends RuntimeException {
  public final String code;

  public SpecError(String code, String message) {
    super(message);
    this.code = code;
  }

  public static void reject(Promise promise, Throwable t) {
    String code = (t instanceof SpecError) ? ((SpecError) t).code : "FAILED";
    // E.g. a message-less NullPointerException rejects with message
    // java.lang.NullPointerException.
    String msg = t.getMessage() != null ? t.getMessage() : t.toString();
    promise.reject(code, msg, t);
  }
}
