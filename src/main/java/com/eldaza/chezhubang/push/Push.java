package com.eldaza.chezhubang.push;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.eldaza.chezhubang.push.bean.PushBean;
import com.eldaza.chezhubang.push.observer.PushObserverAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送入口：初始化极光推送，向注册的观察者分发注册 id 与通知点击。
 */
public final class Push {

    private static final List<PushObserverAdapter> observers = new CopyOnWriteArrayList<>();

    private Push() {
    }

    public static void register(PushObserverAdapter observer) {
        observers.add(observer);
    }

    public static void setDebugMode(boolean debug) {
        JPushInterface.setDebugMode(debug);
    }

    public static void init(Application application) {
        JPushInterface.init(application);
    }

    /** 当前设备厂商，决定走哪个厂商通道 */
    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER;
    }

    public static String getRegistrationId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    static void dispatchRegistrationId(Context context, String registrationId) {
        for (PushObserverAdapter observer : observers) {
            observer.onRegistrationIdReceived(context, registrationId);
        }
    }

    static void dispatchNotificationClick(Context context, PushBean bean) {
        for (PushObserverAdapter observer : observers) {
            observer.onNotificationClick(context, bean);
        }
    }
}
