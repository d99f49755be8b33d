/*
 * Checker that denies every request: check() returns false on each call.
 */
package com.cyrivia.android.privacydoge.strategy;

/**
 * 永远返回false的检查器（禁止访问）
 */
public class ForbiddenChecker extends PrivacyStrategyChecker {

    @Override
    public boolean check() {
        return false;
    }
}
