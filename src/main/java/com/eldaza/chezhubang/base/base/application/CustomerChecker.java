/*
 * Counting checker that delegates to its parent only while the app is in the foreground. It tracks
 * that state through a listener it registers on AppForeBackgroundBus when it is constructed.
 */
package com.eldaza.chezhubang.base.base.application;

import com.eldaza.chezhubang.base.util.background.AppForeBackgroundBus;
import com.cyrivia.android.privacydoge.strategy.CountsChecker;

public class CustomerChecker extends CountsChecker {
    /**
     * Starts true, so checks are counted normally until the first background event arrives.
     */
    private boolean appForeground = true;

    public CustomerChecker(long maxCounts) {
        super(maxCounts);
        init();
    }

    public CustomerChecker(long maxCounts, long counterDuration) {
        super(maxCounts, counterDuration);
        init();
    }

    public void init(){
        AppForeBackgroundBus.register(new AppForeBackgroundBus.OnForeBackgroundListener() {
            @Override
            public void onForeground() {
                appForeground = true;
            }

            @Override
            public void onBackground() {
                appForeground = false;
            }
        });
    }

    @Override
    public boolean check() {
        if(appForeground){
            return super.check();
        }
        // While in the background every check returns false without touching the parent's counter.
        return false;
    }
}
