/*
 * Stand-in for the Linphone SDK (org.linphone.core, served only from Linphone's own repository), a
 * SIP stack that needs a device and a SIP server. Factory builds the Config from the rc files and
 * the Core; log collection and debug mode are only kept.
 */
package org.linphone.core;

import android.content.Context;

public class Factory {
    private static final Factory INSTANCE = new Factory();
    private String logCollectionPath;
    private LogCollectionState logCollectionState;
    private boolean debugMode;

    public static Factory instance() {
        return INSTANCE;
    }

    public void setLogCollectionPath(String path) {
        logCollectionPath = path;
    }

    public void enableLogCollection(LogCollectionState state) {
        logCollectionState = state;
    }

    public void setDebugMode(boolean enable, String tag) {
        debugMode = enable;
    }

    public Config createConfigWithFactory(String path, String factoryPath) {
        return new Config(path, factoryPath);
    }

    public Core createCoreWithConfig(Config config, Context context) {
        return new Core(config, context);
    }
}
