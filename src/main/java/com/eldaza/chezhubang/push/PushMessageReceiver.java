package com.eldaza.chezhubang.push;

import android.content.Context;

import com.eldaza.chezhubang.push.bean.PushBean;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 接收极光推送的回调（在 manifest 中声明），转给 Push 的观察者。
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onRegister(Context context, String registrationId) {
        Push.dispatchRegistrationId(context, registrationId);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Push.dispatchNotificationClick(context, new PushBean(message.msgId, message.notificationExtras));
    }
}
