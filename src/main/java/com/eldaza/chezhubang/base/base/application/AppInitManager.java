package com.eldaza.chezhubang.base.base.application;

import android.app.Application;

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
        APP_INIT_LIST.add(new com.zenvafen.czb.mode.pay.component.PayComponent.PayAppInit());
        APP_INIT_LIST.add(new com.eldaza.charge.mode.route.component.RouteComponent.RouteAppInit());
        APP_INIT_LIST.add(new com.eldaza.charge.mode.cg.user.component.UserAppInit());
    }

    public static List<BaseAppInit> getAppInitList() {
        return APP_INIT_LIST;
    }
}
