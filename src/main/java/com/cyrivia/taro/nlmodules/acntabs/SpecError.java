/*
 * Pairs an error code with an exception and builds a promise rejection from any Throwable.
 */
package com.cyrivia.taro.nlmodules.acntabs;

import com.facebook.react.bridge.Promise;

public class SpecError extends RuntimeException {

    public final String code;

    public SpecError(String code, String message) {

        super(message);
        this.code = code;
    }

    public static void reject(Promise promise, Throwable t) {
        // The code is FAILED unless the throwable is a SpecError carrying its own code.
        String code = t instanceof SpecError ? ((SpecError) t).code : "FAILED";
        // toString is used when getMessage is null.
        String message = t.getMessage() != null ? t.getMessage() : t.toString();
        promise.reject(code, message, t);
    }
}
