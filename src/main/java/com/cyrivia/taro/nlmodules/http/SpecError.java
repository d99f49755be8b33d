/*
 * Pairs an error code with a message so that a failure can reject a promise with a specific code.
 */
package com.cyrivia.taro.nlmodules.http;

import com.facebook.react.bridge.Promise;

public class SpecError extends RuntimeException {
    public final String code;

    public SpecError(String code, String message) {
        super(message);
        this.code = code;
    }

    public static void reject(Promise promise, Throwable e) {
        // Errors that are not SpecError get the generic code.
        String code = e instanceof SpecError ? ((SpecError) e).code : "FAILED";
        // A null message falls back to toString, so the rejection always carries some text.
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        promise.reject(code, message, e);
    }
}
