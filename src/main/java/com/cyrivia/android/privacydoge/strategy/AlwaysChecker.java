/*
 * Checker that allows every request: check() returns true on each call.
 */
package com.cyrivia.android.privacydoge.strategy;

/**
 * 永远返回true的检查器
 */
public class AlwaysChecker extends PrivacyStrategyChecker {

    @Override
    public boolean check() {
        return true;
    }
}
