/*
 * Base for per-type access rules: subclasses decide in check(), Builder.addStrategy records which
 * information type the checker serves, and saveValue/getValue hold one object of any kind.
 */
package com.cyrivia.android.privacydoge.strategy;

/**
 * 隐私策略检查器
 */
public abstract class PrivacyStrategyChecker {
    protected int shareInfoType;
    private Object result;

    /**
     * 设置信息类型
     *
     * @param shareInfoType 信息类型
     */
    public void setShareInfoType(int shareInfoType) {
        this.shareInfoType = shareInfoType;
    }

    /**
     * 检查指定的信息是否有权限获取（是否可以继续执行）
     *
     * @return true：有权限，false：无权限
     */
    public abstract boolean check();

    public void saveValue(Object value) {
        this.result = value;
    }

    public Object getValue() {
        return result;
    }
}
