/*
 * Configures JiGuang collection authorization from SplashBootSpManager, then initializes the Push
 * module on the Application context with debug mode off and registers a MessagePushObserver.
 */
package com.eldaza.charge.app.tasks;

import android.app.Application;
import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;

import com.eldaza.charge.push.MessagePushObserver;
import com.eldaza.chezhubang.base.startup.Task;
import com.eldaza.chezhubang.base.util.SplashBootSpManager;
import com.eldaza.chezhubang.push.Push;

public class PushTask extends Task {


    @Override
    public boolean needAgreeUserProtocol() {
        return true;
    }

    @Override
    public void run(Context context) {
        // setAuth receives the inverse of isAgreeOpen(), and it is called before Push.init runs.
        if (SplashBootSpManager.isAgreeOpen())
            JCollectionAuth.setAuth(context, false);
        else
            JCollectionAuth.setAuth(context, true);

        Application application = (Application) context.getApplicationContext();
        Push.setDebugMode(false);
        Push.init(application);
        Push.register(new MessagePushObserver());
    }
}
