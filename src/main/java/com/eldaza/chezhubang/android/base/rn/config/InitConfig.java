/*
 * Holds the settings the React Native container is started with, and can be created only through
 * the nested Builder. The Builder gathers values through chained setters. build() rejects a
 * missing update-config loader or bundle downloader, fills defaults for the assets parser, the
 * safety checker and both module names, and appends the two built-in bridge packages to the
 * package list. It then passes most values through the private constructor and sets the monitor,
 * log handler and patch flag directly on the new instance. After that the object exposes plain
 * getters, except that getJavaScriptExecutorFactory asks the configured JsEngine for a new factory
 * on every call.
 */
package com.eldaza.chezhubang.android.base.rn.config;

import android.content.Context;
import android.text.TextUtils;

import com.eldaza.chezhubang.android.base.rn.bridge.CzbReactPackage;
import com.eldaza.chezhubang.android.base.rn.bridge.RNSmartassetsPackage;
import com.eldaza.chezhubang.android.base.rn.bundleloader.BundleDownloader;
import com.eldaza.chezhubang.android.base.rn.common.LogHandler;
import com.eldaza.chezhubang.android.base.rn.config.simple.SimpleAssetsDetailParser;
import com.eldaza.chezhubang.android.base.rn.config.simple.SimpleBundleSafelyChecker;
import com.eldaza.chezhubang.android.base.rn.core.bundle.BundleSafelyChecker;
import com.eldaza.chezhubang.android.base.rn.core.bundle.assets.AssetsDetailParser;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.BundleUpdateConfigLoader;
import com.eldaza.chezhubang.android.base.rn.core.reporter.ExceptionReporter;
import com.eldaza.chezhubang.android.base.rn.tracker.Tracker;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnMetricEvent;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnMonitor;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;

import java.util.ArrayList;
import java.util.List;

public class InitConfig {
    /**
     * Set from the Builder and never reassigned afterwards. Only mMonitor, mLogHandler and
     * mPatchEnabled are written outside the constructor, by build().
     */
    private Context mContext;
    private boolean mLoggerEnable;
    private AssetsDetailParser mAssetsDetailParser;
    private BundleUpdateConfigLoader bundleUpdateConfigLoader;
    private BundleSafelyChecker mBundleSafelyChecker;
    private String mPlatformVersion;
    private List<ReactPackage> mReactPackages;
    private boolean mIsDevSupport;
    private BundleDownloader mBundleDownloader;
    private RnMonitor mMonitor;
    private String mCommonModuleName;
    private String mJsMainModuleName;
    private JsEngine mJsEngine;
    private LogHandler mLogHandler;
    private boolean mPatchEnabled;
    private Tracker mTracker;

    /**
     * Private, so instances come only from Builder.build(), which has already applied validation
     * and defaults. Arguments are positional, so build() must pass them in exactly this order.
     */
    private InitConfig(Context context, boolean loggerEnable, AssetsDetailParser assetsDetailParser,
                       BundleUpdateConfigLoader bundleUpdateConfigLoader, BundleSafelyChecker bundleSafelyChecker,
                       String platformVersion, boolean isDevSupport, List<ReactPackage> reactPackages,
                       String commonModuleName, String jsMainModuleName, BundleDownloader bundleDownloader,
                       JsEngine jsEngine) {
        mContext = context;
        mLoggerEnable = loggerEnable;
        mAssetsDetailParser = assetsDetailParser;
        this.bundleUpdateConfigLoader = bundleUpdateConfigLoader;
        mBundleSafelyChecker = bundleSafelyChecker;
        mIsDevSupport = isDevSupport;
        mReactPackages = reactPackages;
        mBundleDownloader = bundleDownloader;
        mPlatformVersion = platformVersion;
        mJsMainModuleName = jsMainModuleName;
        mCommonModuleName = commonModuleName;
        mJsEngine = jsEngine;
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isLoggerEnable() {
        return mLoggerEnable;
    }

    public AssetsDetailParser getAssetsDetailParser() {
        return mAssetsDetailParser;
    }

    public BundleUpdateConfigLoader getBundleUpdateConfigLoader() {
        return bundleUpdateConfigLoader;
    }

    public BundleSafelyChecker getBundleSafelyChecker() {
        return mBundleSafelyChecker;
    }

    public String getPlatformVersion() {
        return mPlatformVersion;
    }

    public boolean isDevSupport() {
        return mIsDevSupport;
    }

    public BundleDownloader getBundleDownloader() {
        return mBundleDownloader;
    }

    /**
     * This is the same list object the caller gave setReactPackages, with the two built-in
     * packages appended by build(). Changes to it are seen by every holder of that list.
     */
    public List<ReactPackage> getReactPackages() {
        return mReactPackages;
    }

    public RnMonitor getMonitor() {
        return mMonitor;
    }

    public String getJsMainModuleName() {
        return mJsMainModuleName;
    }

    public String getCommonModuleName() {
        return mCommonModuleName;
    }

    public JsEngine getJsEngine() {
        return mJsEngine;
    }

    public LogHandler getLogHandler() {
        return mLogHandler;
    }

    public boolean isPatchEnabled() {
        return mPatchEnabled;
    }

    /**
     * The host's tracker (older setTracker), or null; the container's tracking events reach it too.
     */
    public Tracker getTracker() {
        return mTracker;
    }

    /**
     * Returns null when no JsEngine was set. Otherwise each call asks the engine for a new factory
     * with the stored context.
     */
    public JavaScriptExecutorFactory getJavaScriptExecutorFactory() {
        return mJsEngine == null ? null : mJsEngine.createExecutorFactory(mContext);
    }

    /**
     * Every setter returns the builder for chaining. Only the context is taken in the constructor,
     * and nothing is checked until build().
     */
    public static class Builder {
        private Context mContext;
        private boolean mLoggerEnable;
        private AssetsDetailParser mAssetsDetailParser;
        private BundleUpdateConfigLoader mBundleUpdateConfigLoader;
        private BundleSafelyChecker mBundleSafelyChecker;
        private String mPlatformVersion;
        private boolean mIsDevSupport;
        private List<ReactPackage> mReactPackages;
        private BundleDownloader mBundleDownloader;
        private RnMonitor mMonitor;
        private String mCommonModuleName;
        private String mJsMainModuleName;
        private JsEngine mJsEngine;

        private LogHandler mLogHandler;
        private boolean mPatchEnabled;
        private ExceptionReporter mExceptionReporter;
        private Tracker mTracker;

        /**
         * The context is stored as given; nothing here checks it for null.
         */
        public Builder(Context context) {
            mContext = context;
        }

        public Builder setJsEngine(JsEngine jsEngine) {
            mJsEngine = jsEngine;
            return this;
        }

        /**
         * The older form of setJsEngine: every request gets this factory.
         */
        public Builder setJavaScriptExecutorFactory(JavaScriptExecutorFactory factory) {
            mJsEngine = context -> factory;
            return this;
        }

        /**
         * The error events the container reports are handed to this reporter as well.
         */
        public Builder setExceptionReporter(ExceptionReporter exceptionReporter) {
            mExceptionReporter = exceptionReporter;
            return this;
        }

        public Builder setTracker(Tracker tracker) {
            mTracker = tracker;
            return this;
        }

        public Builder setPatchEnabled(boolean enabled) {
            mPatchEnabled = enabled;
            return this;
        }

        public Builder setLogHandler(LogHandler logHandler) {
            mLogHandler = logHandler;
            return this;
        }

        public Builder setPlatformVersion(String platformVersion) {
            mPlatformVersion = platformVersion;
            return this;
        }

        public Builder setLoggerEnable(boolean loggerEnable) {
            mLoggerEnable = loggerEnable;
            return this;
        }

        public Builder setDevSupport(boolean devSupport) {
            mIsDevSupport = devSupport;
            return this;
        }

        public Builder setReactPackages(List<ReactPackage> reactPackages) {
            mReactPackages = reactPackages;
            return this;
        }

        public Builder setAssetsDetailParser(AssetsDetailParser assetsDetailParser) {
            mAssetsDetailParser = assetsDetailParser;
            return this;
        }

        public Builder setBundleUpdateConfigLoader(BundleUpdateConfigLoader bundleUpdateConfigLoader) {
            mBundleUpdateConfigLoader = bundleUpdateConfigLoader;
            return this;
        }

        public Builder setBundleSafelyChecker(BundleSafelyChecker bundleSafelyChecker) {
            mBundleSafelyChecker = bundleSafelyChecker;
            return this;
        }

        public Builder setBundleDownloader(BundleDownloader bundleDownloader) {
            mBundleDownloader = bundleDownloader;
            return this;
        }

        public Builder setMonitor(RnMonitor monitor) {
            mMonitor = monitor;
            return this;
        }

        public Builder setJsMainModuleName(String jsModuleName) {
            mJsMainModuleName = jsModuleName;
            return this;
        }

        public Builder setCommonModuleName(String commonModuleName) {
            mCommonModuleName = commonModuleName;
            return this;
        }

        /**
         * Throws RuntimeException when the update-config loader or bundle downloader is missing.
         * Every other unset value gets a default or stays null.
         */
        public InitConfig build() {
            if (mBundleUpdateConfigLoader == null) {
                throw new RuntimeException("BundleUpdateConfigLoader must not null");
            }

            if (mBundleDownloader == null) {
                throw new RuntimeException("bundle downloader must not null");
            }

            // A caller-supplied list is changed in place. Calling build() twice on the same
            // builder appends a second pair of packages. An unmodifiable list makes add throw
            // UnsupportedOperationException.
            if (mReactPackages == null) {
                mReactPackages = new ArrayList<>();
            }
            mReactPackages.add(new CzbReactPackage());
            mReactPackages.add(new RNSmartassetsPackage());

            if (mAssetsDetailParser == null) {
                mAssetsDetailParser = new SimpleAssetsDetailParser();
            }

            if (mBundleSafelyChecker == null) {
                mBundleSafelyChecker = new SimpleBundleSafelyChecker();
            }

            // Null and empty strings both count as unset, so setCommonModuleName("") still ends up
            // with the default name.
            if (TextUtils.isEmpty(mCommonModuleName)) {
                mCommonModuleName = "platform.android.bundle";
            }

            // The main module name is defaulted the same way, using the empty-or-null check.
            if (TextUtils.isEmpty(mJsMainModuleName)) {
                mJsMainModuleName = "debug-entry";
            }

            RnMonitor builtMonitor = mMonitor;
            if (mExceptionReporter != null) {
                RnMonitor monitor = mMonitor;
                ExceptionReporter reporter = mExceptionReporter;
                builtMonitor = event -> {
                    if (event instanceof RnMetricEvent && ((RnMetricEvent) event).isError()) {
                        reporter.report(((RnMetricEvent) event).error());
                    }
                    if (monitor != null) {
                        monitor.onEvent(event);
                    }
                };
            }

            InitConfig initConfig = new InitConfig(mContext, mLoggerEnable, mAssetsDetailParser, mBundleUpdateConfigLoader,
                    mBundleSafelyChecker, mPlatformVersion, mIsDevSupport, mReactPackages, mCommonModuleName, mJsMainModuleName,
                    mBundleDownloader, mJsEngine);
            // These four values are not constructor parameters, so they are copied onto the
            // instance here. A missing monitor or log handler stays null.
            initConfig.mMonitor = builtMonitor;
            initConfig.mPatchEnabled = mPatchEnabled;
            initConfig.mLogHandler = mLogHandler;
            initConfig.mTracker = mTracker;
            return initConfig;
        }


    }
}
