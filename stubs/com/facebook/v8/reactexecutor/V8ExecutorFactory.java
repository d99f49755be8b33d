/*
 * Stand-in for react-native-v8's executor factory (npm only, no Maven artifact): hands on to the
 * JSC executor that react-android ships. Under Robolectric the JS engine is shadowed
 * (src/test/java/com/cyrivia/android/acn/host), so no engine starts.
 */
package com.facebook.v8.reactexecutor;

import android.os.Build;

import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.jscexecutor.JSCExecutorFactory;

public class V8ExecutorFactory implements JavaScriptExecutorFactory {
    private final JSCExecutorFactory engine = new JSCExecutorFactory("", Build.MODEL);

    @Override
    public JavaScriptExecutor create() throws Exception {
        return engine.create();
    }

    @Override
    public void startSamplingProfiler() {
        engine.startSamplingProfiler();
    }

    @Override
    public void stopSamplingProfiler(String filename) {
        engine.stopSamplingProfiler(filename);
    }
}
