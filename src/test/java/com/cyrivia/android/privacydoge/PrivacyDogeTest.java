package com.cyrivia.android.privacydoge;

import android.app.Application;
import android.util.Log;

import com.cyrivia.android.privacydoge.strategy.CountsChecker;
import com.cyrivia.android.privacydoge.strategy.ForbiddenChecker;
import com.cyrivia.android.privacydoge.strategy.PrivacyStrategy;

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
}
