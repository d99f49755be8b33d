package com.eldaza.chezhubang.android.base.rn.bridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.uimanager.ViewManager;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * JS 侧 "Smartassets" 模块：业务包的图片放在解包目录的 drawable* 下，JS 据此判断用包内图片还是内置资源
 */
public class RNSmartassetsPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new SmartassetsModule());
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    static class SmartassetsModule extends BaseJavaModule {

        @Override
        public String getName() {
            return "Smartassets";
        }

        @ReactMethod(isBlockingSynchronousMethod = true)
        public boolean isFileExist(String filePath) {
            return filePath != null && new File(filePath.replace("file://", "")).exists();
        }

        /**
         * 列出 bundle 文件旁 drawable* 目录下的全部文件（file:// 地址）
         */
        @ReactMethod
        public void travelDrawable(String bundlePath, Callback callback) {
            WritableArray files = Arguments.createArray();
            File[] dirs = bundlePath == null ? null : new File(bundlePath.replace("file://", "")).getParentFile().listFiles();
            for (int i = 0; dirs != null && i < dirs.length; i++) {
                String[] names = dirs[i].getName().startsWith("drawable") ? dirs[i].list() : null;
                for (int j = 0; names != null && j < names.length; j++) {
                    files.pushString("file://" + dirs[i].getAbsolutePath() + File.separator + names[j]);
                }
            }
            callback.invoke(files);
        }
    }
}
