package com.zenrilix.android.rn.task;

import com.cyrivia.taro.rn.PublishConfig;
import com.cyrivia.taro.rn.PublishConfigLoader;
import com.cyrivia.taro.rn.RnHost;
import com.cyrivia.taro.rn.RnSource;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.BundleUpdateConfigLoader;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.ConfigLoaderListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderBundleListener;
import com.zenrilix.android.rn.KdRnPlatform;

/**
 * The older app's bundle update config: asks the publish backend that the app's RN setting
 * (RnHost.source) names, else the one in the app's publish config (assets nltaro-release.json),
 * for this app version's bundles. KdRnPlatform.init must run
 * first. The publish config's tags, not the
 * channel, pick the bundles.
 */
public class ZenrilixBundleUpdateConfigLoader implements BundleUpdateConfigLoader {
    private final PublishConfigLoader loader;

    public ZenrilixBundleUpdateConfigLoader(String channel, String version) {
        RnSource source = RnHost.INSTANCE.getSource().invoke(KdRnPlatform.getApplication());
        loader = new PublishConfigLoader(source instanceof RnSource.Publish ? ((RnSource.Publish) source).getConfig()
                : PublishConfig.Companion.load(KdRnPlatform.getApplication()), version);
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
