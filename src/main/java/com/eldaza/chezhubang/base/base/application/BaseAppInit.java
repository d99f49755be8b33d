package com.eldaza.chezhubang.base.base.application;

import android.app.Application;
import android.content.Context;

import com.eldaza.chezhubang.base.startup.Startup;

/** One module's share of the application's start-up. */
public abstract class BaseAppInit {

    public void attachBaseContext(Context base) {
    }

    public abstract void onCreate(Application application, Startup.Tasks tasks);
}
