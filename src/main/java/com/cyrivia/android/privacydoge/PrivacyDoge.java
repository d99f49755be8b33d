package com.cyrivia.android.privacydoge;

import android.content.Context;
import android.util.Log;

import com.cyrivia.android.privacydoge.strategy.PrivacyStrategy;
import com.cyrivia.android.privacydoge.strategy.PrivacyStrategyManager;

/**
 * 隐私调用看门狗：保存隐私策略，用户同意隐私协议前所有策略都拒绝访问
 */
public class PrivacyDoge {
    private static final String TAG = "PrivacyDoge";

    /**
     * 用户是否已同意隐私协议，PrivacyStrategy.check 直接读取
     */
    public static boolean isPrivacyAgree = false;

    private Context applicationContext;
    private PrivacyDogeConfig config;
    private PrivacyStrategyManager strategyManager;

    private PrivacyDoge() {
    }

    public static PrivacyDoge getInstance() {
        return Holder.INSTANCE;
    }

    public void setApplicationContext(Context context) {
        this.applicationContext = context;
    }

    /**
     * 初始化：以默认策略（全部允许）为底，注册配置里的全局策略
     */
    public void init(PrivacyDogeConfig config) {
        this.config = config;
        strategyManager = new PrivacyStrategyManager(new PrivacyStrategy.Builder().build());
        PrivacyStrategy globalStrategy = config.getGlobalStrategy();
        if (globalStrategy != null) {
            strategyManager.registerGlobalStrategy(globalStrategy);
        }
        log(Log.DEBUG, "init, global strategy: " + (globalStrategy != null));
    }

    private void log(int level, String message) {
        if (config != null && level >= config.getWatchLogLevel()) {
            Log.println(level, TAG, message);
        }
    }

    private static final class Holder {
        static final PrivacyDoge INSTANCE = new PrivacyDoge();
    }
}
