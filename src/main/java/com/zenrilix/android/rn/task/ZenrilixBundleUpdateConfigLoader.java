package com.zenrilix.android.rn.task;

import com.cyrivia.taro.rn.PublishConfig;
import com.cyrivia.taro.rn.PublishConfigLoader;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.BundleUpdateConfigLoader;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.ConfigLoaderListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderBundleListener;
import com.zenrilix.android.rn.KdRnPlatform;

/**
 * The older app's bundle update config: asks the publish backend named in the app's publish
 * config (assets nltaro-release.json) for this app version's bundles. KdRnPlatform.init must run
 * first. The publish config's tags, not the
 * channel, pick the bundles.
 */
public class ZenrilixBundleUpdateConfigLoader implements BundleUpdateConfigLoader {
    private final PublishConfigLoader loader;

    public ZenrilixBundleUpdateConfigLoader(String channel, String version) {
        loader = new PublishConfigLoader(PublishConfig.Companion.load(KdRnPlatform.getApplication()), version);
    }

    @Override
    public void loadConfig(ConfigLoaderListener listener) {
        loader.loadConfig(listener);
    }

    @Override
    public void loadBundle(String bundleName, LoaderBundleListener listener) {
        loader.loadBundle(bundleName, listener);
    }
}
