package com.cyrivia.android.privacydoge;

import android.app.Application;
import android.util.Log;

import com.cyrivia.android.privacydoge.strategy.CountsChecker;
import com.cyrivia.android.privacydoge.strategy.ForbiddenChecker;
import com.cyrivia.android.privacydoge.strategy.PrivacyStrategy;
import com.cyrivia.android.privacydoge.strategy.PrivacyStrategyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyDogeTest {

    @After
    public void notAgreedAgain() {
        PrivacyDoge.isPrivacyAgree = false;
    }

    @Test
    public void guardedCallsFollowTheGlobalStrategyOnceAgreed() {
        // as the older Application sets it up: type 3 once a minute, type 19 never
        PrivacyStrategy global = new PrivacyStrategy.Builder()
                .addStrategy(3, new CountsChecker(1, 60 * 1000))
                .addStrategy(19, new ForbiddenChecker())
                .build();
        PrivacyDoge.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
        PrivacyDoge.getInstance().init(new PrivacyDogeConfig.Builder()
                .watchLogLevel(Log.DEBUG)
                .registerGlobalStrategy(global)
                .build());

        // before the user agrees, no guarded call runs, and none uses up a count
        assertFalse(global.check(3));
        assertFalse(global.check(7));

        PrivacyDoge.isPrivacyAgree = true;
        assertTrue(global.check(3));
        assertFalse(global.check(3));
        assertFalse(global.check(19));
        // a type the global strategy does not name falls to the default strategy: allowed
        assertTrue(global.check(7));
    }

    @Test
    public void countsRenewEachWindowAndClassRulesComeBeforeTheGlobalOnes() throws Exception {
        PrivacyDoge.isPrivacyAgree = true;
        // two calls per 300 ms window; the window opens again once it has passed
        PrivacyStrategy twice = new PrivacyStrategy.Builder().addStrategy(5, new CountsChecker(2, 300)).build();
        assertTrue(twice.check(5));
        assertTrue(twice.check(5));
        assertFalse(twice.check(5));
        Thread.sleep(350);
        assertTrue(twice.check(5));

        // without a window the count is for good
        PrivacyStrategy once = new PrivacyStrategy.Builder().addStrategy(1, new CountsChecker(1)).build();
        assertTrue(once.check(1));
        Thread.sleep(50);
        assertFalse(once.check(1));

        // a caller class that matches a regex gets its own rules, falling back to the global ones
        PrivacyStrategyManager manager = new PrivacyStrategyManager(new PrivacyStrategy.Builder().build());
        manager.registerGlobalStrategy(new PrivacyStrategy.Builder().addStrategy(19, new ForbiddenChecker()).build());
        manager.registerClassRegexStrategy("com\\.example\\.map\\..*",
                new PrivacyStrategy.Builder().addStrategy(3, new ForbiddenChecker()).build());
        assertFalse(manager.provider("com.example.map.MapPage").check(3));
        assertFalse(manager.provider("com.example.map.MapPage").check(19));
        assertTrue(manager.provider("com.example.order.OrderPage").check(3));
        assertFalse(manager.provider("com.example.order.OrderPage").check(19));
    }
}
