package com.eldaza.charge.mode.cg.user.component;

import android.app.Application;

import com.billy.cc.core.component.CC;
import com.eldaza.charge.mode.cg.user.interceptor.UserInterceptor;
import com.eldaza.chezhubang.base.base.application.BaseAppInit;
import com.eldaza.chezhubang.base.startup.Startup;

/**
 * The user module's start: its login gate sees each component call (CC registers the component itself).
 */
public class UserAppInit extends BaseAppInit {

    @Override
    public void onCreate(Application application, Startup.Tasks tasks) {
        CC.registerGlobalInterceptor(new UserInterceptor());
    }
}
