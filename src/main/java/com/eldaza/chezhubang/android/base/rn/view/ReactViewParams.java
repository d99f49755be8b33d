/*
 * Options for showing an RN view: a launch Bundle, a bundle exception handler, a root-view display
 * callback and a first-content flag. Instances are made only through the nested Builder and expose
 * getters only. build copies the Builder's current values into a new object, so one Builder can
 * produce several instances, and later setter calls do not change instances already built. The
 * Bundle reference is stored as given, not copied.
 */
package com.eldaza.chezhubang.android.base.rn.view;

import android.os.Bundle;

public class ReactViewParams {
    private Bundle params;
    private OnJsBundleExceptionHandler2 onJsBundleExceptionHandler;
    private OnReactRootViewDisplayCallback onReactRootViewDisplayCallback;
    private boolean waitForFirstContent;

    private ReactViewParams(Bundle params,
                            OnJsBundleExceptionHandler2 onJsBundleExceptionHandler,
                            OnReactRootViewDisplayCallback onReactRootViewDisplayCallback,
                            boolean waitForFirstContent) {
        this.params = params;
        this.onJsBundleExceptionHandler = onJsBundleExceptionHandler;
        this.onReactRootViewDisplayCallback = onReactRootViewDisplayCallback;
        this.waitForFirstContent = waitForFirstContent;
    }

    public Bundle getParams() {
        return params;
    }

    public OnJsBundleExceptionHandler2 getOnJsBundleExceptionHandler() {
        return onJsBundleExceptionHandler;
    }

    public OnReactRootViewDisplayCallback getOnReactRootViewDisplayCallback() {
        return onReactRootViewDisplayCallback;
    }

    /**
     * 是否等待 RN 首屏内容，默认 true。
     */
    public boolean shouldWaitForFirstContent() {
        return waitForFirstContent;
    }

    public static class Builder {
        private Bundle params;
        private OnJsBundleExceptionHandler2 onJsBundleExceptionHandler;
        private OnReactRootViewDisplayCallback onReactRootViewDisplayCallback;
        /**
         * Starts as true, so a build that never calls setWaitForFirstContent waits for first
         * content. The other Builder fields start as null.
         */
        private boolean waitForFirstContent = true;

        public Builder() {}

        public Builder setParams(Bundle params) {
            this.params = params;
            return this;
        }

        public Builder setOnJsBundleExceptionHandler(OnJsBundleExceptionHandler2 onJsBundleExceptionHandler) {
            this.onJsBundleExceptionHandler = onJsBundleExceptionHandler;
            return this;
        }

        public Builder setOnReactRootViewDisplayCallback(OnReactRootViewDisplayCallback onReactRootViewDisplayCallback) {
            this.onReactRootViewDisplayCallback = onReactRootViewDisplayCallback;
            return this;
        }

        public Builder setWaitForFirstContent(boolean waitForFirstContent) {
            this.waitForFirstContent = waitForFirstContent;
            return this;
        }

        /**
         * An unset handler, callback or Bundle is passed as null, so callers of the matching
         * getters must handle null.
         */
        public ReactViewParams build() {
            return new ReactViewParams(params, onJsBundleExceptionHandler, onReactRootViewDisplayCallback, waitForFirstContent);
        }
    }
}
