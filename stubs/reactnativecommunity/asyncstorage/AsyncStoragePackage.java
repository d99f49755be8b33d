/*
 * Stand-in for @react-native-async-storage/async-storage's React package (npm only, no Maven
 * artifact), at the package the older RnTask imports; the real library's package is
 * com.reactnativecommunity.asyncstorage. It is only registered with React Native; its storage
 * module is not rebuilt here.
 */
package reactnativecommunity.asyncstorage;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class AsyncStoragePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
