package com.cyrivia.android.privacydoge.strategy;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私策略管理器
 */
public class PrivacyStrategyManager {
    private final PrivacyStrategy defaultStrategy;
    private PrivacyStrategy globalStrategy;
    private Map<String, PrivacyStrategy> privacyStrategyMap = new HashMap<>();

    public PrivacyStrategyManager(PrivacyStrategy defaultStrategy) {
        this.defaultStrategy = defaultStrategy;
    }

    /**
     * 注册全局的隐私策略
     * 如果存在全局隐私策略，将会覆盖默认隐私策略，所有类都会生效。
     *
     * @param strategy 全局隐私策略
     */
    public void registerGlobalStrategy(PrivacyStrategy strategy) {
        // The global strategy falls back to the default strategy for types it does not set.
        strategy.setParent(defaultStrategy);
        this.globalStrategy = strategy;
        for (PrivacyStrategy classStrategy : privacyStrategyMap.values()) {
            classStrategy.setParent(strategy);
        }
    }

    /**
     * 注册类名正则匹配的隐私策略
     * 将[matchRegex]作为参数传入[String.matches]判断方法调用所在的类名是否满足正则条件
     * 当存在多个隐私策略符合正则条件时，以遍历到的最后一个为准。
     * 如果存在全局隐私策略，以全局策略为顶级策略，否则以默认策略为顶级策略。
     *
     * @param matchRegex 匹配类名的正则表达式
     * @param strategy   隐私策略
     */
    public void registerClassRegexStrategy(String matchRegex, PrivacyStrategy strategy) {
        // The parent is set at registration. A class strategy registered before the global one
        // is given the global strategy as its parent when the global one is registered.
        strategy.setParent(globalStrategy == null ? defaultStrategy : globalStrategy);
        privacyStrategyMap.put(matchRegex, strategy);
    }

    /**
     * 根据类名提供对应的隐私策略
     *
     * @param clazzName 类名
     */
    public PrivacyStrategy provider(String clazzName) {
        return getStrategy(clazzName);
    }

    private PrivacyStrategy getStrategy(String clazzName) {
        PrivacyStrategy strategy = null;
        // Every entry is tested, and the last match in HashMap iteration order wins. That order
        // does not follow registration order.
        for (Map.Entry<String, PrivacyStrategy> next : privacyStrategyMap.entrySet()) {
            if (clazzName.matches(next.getKey())) {
                strategy = next.getValue();
            }
        }
        if (strategy == null) {
            strategy = globalStrategy == null ? defaultStrategy : globalStrategy;
        }
        return strategy;
    }
}
