/*
 * Builds the WMRouter root URI handler for the "fleetingpower" scheme, with six interceptors and a
 * global completion listener, and installs it with Router.init. Router logging and debug mode are
 * switched off first. It runs as a MainTask.
 */
package com.eldaza.charge.app.tasks;

import android.app.Application;
import android.content.Context;

import com.eldaza.charge.router.AdvertInterceptor;
import com.eldaza.charge.router.DefaultGlobalOnCompleteListener;
import com.eldaza.charge.router.HttpInterceptor;
import com.eldaza.charge.router.LoginInterceptor;
import com.eldaza.charge.router.MainActInterceptor;
import com.eldaza.charge.router.QrUniqueUrlInterceptor;
import com.eldaza.charge.router.SchemeCompatInterceptor;
import com.eldaza.chezhubang.base.startup.MainTask;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.core.Debugger;

public class RouterTask extends MainTask {

    @Override
    public void run(Context context) {
        Application application = (Application) context.getApplicationContext();
        initRouter(application);
    }

    private void initRouter(Application application) {
        Debugger.setEnableLog(false);
        Debugger.setEnableDebug(false);
        // The null third argument leaves the handler's default host unset.
        DefaultRootUriHandler rootUriHandler = new DefaultRootUriHandler(application, "fleetingpower",null);
        // Interceptors run in the order they are added, so MainActInterceptor sees each URI first
        // and SchemeCompatInterceptor sees it last.
        rootUriHandler.addInterceptor(new MainActInterceptor());
        rootUriHandler.addInterceptor(new QrUniqueUrlInterceptor());
        rootUriHandler.addInterceptor(new LoginInterceptor());
        rootUriHandler.addInterceptor(new HttpInterceptor());
        rootUriHandler.addInterceptor(new AdvertInterceptor());
        rootUriHandler.addInterceptor(new SchemeCompatInterceptor());
        rootUriHandler.setGlobalOnCompleteListener(new DefaultGlobalOnCompleteListener());
        // Router.init comes last so the handler is fully configured before any navigation can
        // reach it.
        Router.init(rootUriHandler);
    }
}
