/*
 * Application that prepares process-wide state and tracks activities. attachBaseContext builds and
 * installs the PrivacyDoge global strategy, initializes MMKV, and calls attachBaseContext on each
 * BaseAppInit from AppInitManager. onCreate publishes the static instance, creates the activity
 * stack and registers lifecycle callbacks. It then lets every BaseAppInit add work to a Startup,
 * starts it and waits on it.
 */
package com.eldaza.chezhubang.base.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import cn.jiguang.api.utils.JCollectionAuth;

import com.eldaza.chezhubang.base.startup.Startup;
import com.facebook.soloader.SoLoader;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.cyrivia.android.privacydoge.PrivacyDoge;
import com.cyrivia.android.privacydoge.PrivacyDogeConfig;
import com.cyrivia.android.privacydoge.strategy.ForbiddenChecker;
import com.cyrivia.android.privacydoge.strategy.PrivacyStrategy;
import com.cyrivia.easypay.core.EasyPay;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Stack;

@NBSInstrumented
public class MyApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate, so it is still null during attachBaseContext.
     */
    public static MyApplication application;
    /**
     * Holds live activities in creation order; it is created in onCreate before the callbacks that
     * fill it are registered.
     */
    public static Stack<Activity> store;
    //用于记录当前所在的界面
    private static Activity currentActivity;

    /**
     * Starts empty and is not assigned in this class.
     */
    public static String deviceId = "";

    /**
     * Returns the last activity to reach onResume; nothing here clears it.
     */
    public Activity getCurActivity() {
        return currentActivity;
    }

    /**
     * Taken in attachBaseContext and used by onCreate to log the elapsed startup time.
     */
    public static long startTime;


    @Override
    protected void attachBaseContext(Context base) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        startTime = System.currentTimeMillis();
        PrivacyDoge.getInstance().setApplicationContext(this);
        // Every CustomerChecker allows a count of 1; the two-argument ones also pass a counter
        // duration of 60 * 1000 or 10 * 1000, and keys 19, 20 and 21 use ForbiddenChecker.
        PrivacyDogeConfig config = new PrivacyDogeConfig.Builder()
                // 设置 Log 输出等级，建议线上环境设置为 Log.ERROR 以屏蔽普通日志输出。
                .watchLogLevel(Log.DEBUG)
                .registerGlobalStrategy(new PrivacyStrategy.Builder()
                        .addStrategy(1, new CustomerChecker(1))
                        .addStrategy(2, new CustomerChecker(1))
                        .addStrategy(3, new CustomerChecker(1, 60 * 1000))
                        .addStrategy(5, new CustomerChecker(1, 60 * 1000))
                    .addStrategy(15, new CustomerChecker(1, 10 * 1000))
                    .addStrategy(13, new CustomerChecker(1, 10 * 1000))
                    .addStrategy(19, new ForbiddenChecker())
                    .addStrategy(20, new ForbiddenChecker())
                    .addStrategy(21, new ForbiddenChecker())
                        .build())
                .build();

        PrivacyDoge.getInstance().init(config);
        // MMKV is set up before the BaseAppInit hooks run.
        MMKV.initialize(base);

        dispatchAttachBaseContext(base);
        EasyPay.get().applicationAttachBaseContext(this,base);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }

    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        // Assigned first so that later startup code can reach the instance statically.
        application = this;
        JCollectionAuth.setAuth(this,false);
        SoLoader.init(this, false);
        store = new Stack<Activity>();
        registerActivityLifecycleCallbacks(new SwitchBackgroundCallbacks());

        // Each BaseAppInit adds its own tasks to this collection before create builds the Startup.
        Startup.Tasks tasks = new Startup.Tasks(this);
        dispatchOnCreate(tasks);
        Startup startup = tasks.create();
        startup.start();
        // onCreate does not return until await does.
        startup.await();
        // Logs milliseconds since startTime; for example, a start of 1000000 and a current time of
        // 1000850 logs 850.
        Log.e("displayTime111:","application time:" + (System.currentTimeMillis() - startTime));
        NBSAppInstrumentation.applicationCreateEndIns();
    }
    /*
     * 用于记载activity栈
     */
    private static class SwitchBackgroundCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity,Bundle bundle)
        {
            //把当前的activity压入栈中
            store.add(activity);
        }
        @Override
        public void onActivityResumed(Activity activity)
        {
            currentActivity=activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
            //把销毁的activity从栈中移除
            store.remove(activity);
        }
        @Override
        public void onActivityStarted(Activity activity) {
        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
        @Override
        public void onActivityStopped(Activity activity) {
        }
        @Override
        public void onActivityPaused(Activity activity) {
        }
    }

    private void dispatchAttachBaseContext(Context base) {
        List<BaseAppInit> appInitList = AppInitManager.getAppInitList();
        // A null or empty list skips dispatch entirely.
        if (appInitList != null && appInitList.size() > 0) {
            for (BaseAppInit appInit : appInitList) {
                // Each call is wrapped on its own, so one init that throws has its trace printed
                // and the rest still run.
                try {
                    appInit.attachBaseContext(base);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void dispatchOnCreate(Startup.Tasks tasks){
        List<BaseAppInit> appInitList = AppInitManager.getAppInitList();
        if (null != appInitList && appInitList.size() > 0) {
            for (BaseAppInit appInit : appInitList) {
                try {
                    // Failures are caught one init at a time, as in dispatchAttachBaseContext.
                    appInit.onCreate(this,tasks);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
