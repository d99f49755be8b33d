/*
 * Holds an error code in an exception and rejects a promise from any Throwable.
 */
package com.cyrivia.taro.nlmodules.acntools;

import com.facebook.react.bridge.Promise;

public class SpecError extends RuntimeException {

    public final String code;

    public SpecError(String code, String message) {

        super(message);
        this.code = code;
    }

    public static void reject(Promise promise, Throwable t) {
        // For example, an IllegalStateException rejects with code FAILED, while a SpecError keeps
        // its own code.
        String code = t instanceof SpecError ? ((SpecError) t).code : "FAILED";
        // A null message falls back to toString.
        String message = t.getMessage() != null ? t.getMessage() : t.toString();
        promise.reject(code, message, t);
    }
}
