/*
 * Builds the fixed list of React Native packages the host registers: six packages from this module
 * tree, then four from the sibling nl* trees. Each call to create allocates a new list and new
 * package instances, so the caller owns the result and may add to it.
 */
package com.cyrivia.taro.nlmodules;

import com.facebook.react.ReactPackage;
import com.cyrivia.taro.nllifecycle.NLLifecyclePackage;
import com.cyrivia.taro.nlmodal.NLModalPackage;
import com.cyrivia.taro.nlmodules.acnpermissions.AcnPermissionsPackage;
import com.cyrivia.taro.nlmodules.acntabs.AcnTabsPackage;
import com.cyrivia.taro.nlmodules.acntools.AcnToolsPackage;
import com.cyrivia.taro.nlmodules.http.HttpPackage;
import com.cyrivia.taro.nlmodules.tarohost.TaroHostPackage;
import com.cyrivia.taro.nlmodules.user.UserPackage;
import com.cyrivia.taro.nlnavigation.NLNavigationPackage;
import com.cyrivia.taro.nlsystem.NLSystemPackage;

import java.util.ArrayList;
import java.util.List;

public final class ModulePackages {

    /**
     * Private constructor; the class is only used through its static factory.
     */
    private ModulePackages() {}

    public static List<ReactPackage> create() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new AcnPermissionsPackage());
        packages.add(new AcnTabsPackage());
        packages.add(new AcnToolsPackage());
        packages.add(new HttpPackage());
        packages.add(new TaroHostPackage());
        packages.add(new UserPackage());

        // Packages appear in the returned list in the order they are added here.
        packages.add(new NLLifecyclePackage());
        packages.add(new NLModalPackage());
        packages.add(new NLNavigationPackage());
        packages.add(new NLSystemPackage());

        return packages;
    }
}
