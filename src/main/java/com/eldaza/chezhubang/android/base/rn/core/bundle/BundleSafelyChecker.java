package com.eldaza.chezhubang.android.base.rn.core.bundle;

/**
 * 判断部署后的 bundle 能否使用
 */
public interface BundleSafelyChecker {
    boolean isSafely(Bundle bundle);
}
