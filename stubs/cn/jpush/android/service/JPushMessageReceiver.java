/*
 * Stand-in for JPush (not served by a registry): the receiver an app extends and declares for
 * cn.jpush.android.intent.RECEIVER_MESSAGE. A broadcast with a registration id is a registration;
 * one with a message id is a tapped notification.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("rid")) {
            onRegister(context, intent.getStringExtra("rid"));
        } else if (intent.hasExtra("msgId")) {
            NotificationMessage message = new NotificationMessage();
            message.msgId = intent.getStringExtra("msgId");
            message.notificationTitle = intent.getStringExtra("title");
            message.notificationContent = intent.getStringExtra("content");
            message.notificationExtras = intent.getStringExtra("extras");
            onNotifyMessageOpened(context, message);
        }
    }

    public void onRegister(Context context, String registrationId) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
}
