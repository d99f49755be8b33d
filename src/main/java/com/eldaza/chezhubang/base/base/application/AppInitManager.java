package com.eldaza.chezhubang.base.base.application;

import android.app.Application;

import com.eldaza.charge.app.tasks.AMapPrivacyTask;
import com.eldaza.charge.app.tasks.PushTask;
import com.eldaza.charge.app.tasks.RnSupportTask;
import com.eldaza.charge.app.tasks.RnTask;
import com.eldaza.charge.app.tasks.RouterTask;
import com.eldaza.charge.app.tasks.ShareTask;
import com.eldaza.charge.app.tasks.X5Task;
import com.eldaza.charge.app.tasks.YouZanTask;
import com.eldaza.chezhubang.base.cache.CacheManager;
import com.eldaza.chezhubang.base.constant.ContextManager;
import com.eldaza.chezhubang.base.startup.Startup;

import java.util.ArrayList;
import java.util.List;

/** The modules that take part in the application's start-up, in order; the base module first. */
public class AppInitManager {

    private static final List<BaseAppInit> APP_INIT_LIST = new ArrayList<>();

    static {
        APP_INIT_LIST.add(new BaseAppInit() {
            @Override
            public void onCreate(Application application, Startup.Tasks tasks) {
                ContextManager.Companion.getInstance().init(application);
                CacheManager.application = application;
            }
        });
        APP_INIT_LIST.add(new BaseAppInit() {
            // the app module: its RN runtime, then its own start-up tasks (some wait for the user's consent)
            @Override
            public void onCreate(Application application, Startup.Tasks tasks) {
                RnTask.run(application);
                tasks.addTask(new RouterTask()).addTask(new RnSupportTask()).addTask(new AMapPrivacyTask())
                        .addTask(new PushTask()).addTask(new X5Task()).addTask(new ShareTask()).addTask(new YouZanTask());
            }
        });
        APP_INIT_LIST.add(new com.zenvafen.czb.mode.pay.component.PayComponent.PayAppInit());
        APP_INIT_LIST.add(new com.eldaza.charge.mode.route.component.RouteComponent.RouteAppInit());
        APP_INIT_LIST.add(new com.eldaza.charge.mode.cg.user.component.UserAppInit());
    }

    public static List<BaseAppInit> getAppInitList() {
        return APP_INIT_LIST;
    }
}
