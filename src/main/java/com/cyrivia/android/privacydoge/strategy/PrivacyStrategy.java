/*
 * Maps information type codes to checkers and decides whether a request for a given type may go
 * ahead. Lookup goes from the strategy's own map up its parent chain and, at the root, to its
 * default checker. Every answer is false while privacy consent has not been given. Instances come
 * only from Builder, whose default checker allows everything.
 */
package com.cyrivia.android.privacydoge.strategy;

import com.cyrivia.android.privacydoge.PrivacyDoge;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私策略和检查器映射关系
 */
public class PrivacyStrategy {
    private final PrivacyStrategyChecker defaultChecker;
    private final Map<Integer, PrivacyStrategyChecker> shareInfoStrategyCheckerMap;
    /**
     * Set after construction; a strategy with a parent never reaches its own default checker,
     * because the parent chain supplies one.
     */
    protected PrivacyStrategy parent;

    private PrivacyStrategy(Map<Integer, PrivacyStrategyChecker> shareInfoStrategyCheckerMap, PrivacyStrategyChecker defaultChecker) {
        this.shareInfoStrategyCheckerMap = shareInfoStrategyCheckerMap;
        this.defaultChecker = defaultChecker;
    }

    public void setParent(PrivacyStrategy parent) {
        this.parent = parent;
    }

    /**
     * 检查指定的信息是否有权限获取（是否可以继续执行）
     *
     * @param shareInfoType 信息类型
     * @return true：有权限，false：无权限
     */
    public boolean check(int shareInfoType) {
        // The consent gate comes first, so no checker is consulted, and a CountsChecker spends
        // none of its quota, until the flag is set.
        if (!PrivacyDoge.isPrivacyAgree) {
            return false;
        }
        PrivacyStrategyChecker strategyChecker = getChecker(shareInfoType);
        // Finding no checker counts as allowed.
        if (strategyChecker != null) return strategyChecker.check();
        return true;
    }

    /**
     * 获取指定信息类型的检查器
     *
     * @param shareInfoType 信息类型
     * @return 检查器
     */
    public PrivacyStrategyChecker getChecker(int shareInfoType) {
        PrivacyStrategyChecker checker = shareInfoStrategyCheckerMap.get(shareInfoType);
        if (checker != null) return checker;
        // The parent is asked before this strategy's own default, so a type missing here takes the
        // parent's rule.
        if (parent != null) return parent.getChecker(shareInfoType);
        return defaultChecker;
    }

    public static class Builder {
        private final Map<Integer, PrivacyStrategyChecker> shareInfoStrategyCheckerMap = new HashMap<>();

        public Builder() {
        }

        /**
         * 添加一条信息的检查规则
         *
         * @param shareInfoType 信息类型
         * @param checker       检查器
         * @return 返回构建器本身，用来链式调用
         */
        public Builder addStrategy(int shareInfoType, PrivacyStrategyChecker checker) {
            if (checker == null) {
                // A null checker means allow.
                checker = new AlwaysChecker();
            }
            // Stamps the type on the checker; one checker instance shared between types keeps the
            // last type added.
            checker.setShareInfoType(shareInfoType);
            // A second call with the same type replaces the earlier checker.
            shareInfoStrategyCheckerMap.put(shareInfoType, checker);
            return this;
        }

        public PrivacyStrategy build() {
            // The builder's map is passed without a copy, so strategies built from one builder
            // share it.
            return new PrivacyStrategy(shareInfoStrategyCheckerMap, new AlwaysChecker());
        }
    }
}
