package com.zenrilix.android.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.zenrilix.android.rn.analysis.DataAnalysisNativeModule;
import com.zenrilix.android.rn.pay.PayNativeModule;
import com.zenrilix.android.rn.player.MediaPlayerPackage;
import com.zenrilix.android.rn.qr.ScanNativeModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's own React packages: the DataAnalysis, KDPay and KDScan modules and the player view.
 */
public final class ChargeReactPackageManager {

    private ChargeReactPackageManager() {
    }

    public static List<ReactPackage> getReactPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new ChargeModulesPackage());
        packages.add(new MediaPlayerPackage());
        return packages;
    }

    private static class ChargeModulesPackage implements ReactPackage {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
            return Arrays.asList(new DataAnalysisNativeModule(reactContext),
                    new PayNativeModule(reactContext), new ScanNativeModule(reactContext));
        }

        @Override
        public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
            return Collections.emptyList();
        }
    }
}
