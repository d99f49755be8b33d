package com.cyrivia.android.privacydoge;

import android.util.Log;

import com.cyrivia.android.privacydoge.strategy.PrivacyStrategy;

/**
 * 隐私配置：日志等级和全局隐私策略
 */
public class PrivacyDogeConfig {
    private final int watchLogLevel;
    private final PrivacyStrategy globalStrategy;

    private PrivacyDogeConfig(int watchLogLevel, PrivacyStrategy globalStrategy) {
        this.watchLogLevel = watchLogLevel;
        this.globalStrategy = globalStrategy;
    }

    public int getWatchLogLevel() {
        return watchLogLevel;
    }

    public PrivacyStrategy getGlobalStrategy() {
        return globalStrategy;
    }

    public static class Builder {
        private int watchLogLevel = Log.ERROR;
        private PrivacyStrategy globalStrategy;

        public Builder() {
        }

        /**
         * 设置 Log 输出等级，低于该等级的日志不输出
         */
        public Builder watchLogLevel(int level) {
            this.watchLogLevel = level;
            return this;
        }

        /**
         * 注册全局的隐私策略
         */
        public Builder registerGlobalStrategy(PrivacyStrategy strategy) {
            this.globalStrategy = strategy;
            return this;
        }

        public PrivacyDogeConfig build() {
            return new PrivacyDogeConfig(watchLogLevel, globalStrategy);
        }
    }
}
