/*
 * Carries an error code inside an exception and turns any Throwable into a promise rejection.
 */
package com.cyrivia.taro.nlmodules.acnpermissions;

import com.facebook.react.bridge.Promise;

/** 统一 Promise 失败：带稳定 code，供 JS 与原生对齐。 */
public class SpecError extends RuntimeException {

    public final String code;

    public SpecError(String code, String message) {

        super(message);
        this.code = code;
    }

    public static void reject(Promise promise, Throwable t) {
        // Any other throwable falls back to FAILED; a NullPointerException, for example, rejects
        // with code FAILED.
        String code = t instanceof SpecError ? ((SpecError) t).code : "FAILED";
        // A null message falls back to toString, which at least includes the class name.
        String message = t.getMessage() != null ? t.getMessage() : t.toString();
        promise.reject(code, message, t);
    }
}
