/*
 * Stand-in for JPush (not served by a registry). init hands out this device's registration id
 * (made once and kept in preferences) and reports it to the app's JPushMessageReceiver, as the
 * real SDK does after registering. deliver posts a notification; tapping it reports the opened
 * message to the receiver. No push server is reached.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class JPushInterface {
    public static final String ACTION_RECEIVER = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    static final String PREFS = "jpush_stand_in";

    private JPushInterface() {}

    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs(context).edit().putString("rid", id).apply();
        }
        context.sendBroadcast(receiverIntent(context).putExtra("rid", id));
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString("rid", "");
    }

    /** Posts a notification as the push service would; its tap opens the message in the app. */
    public static void deliver(Context context, String channel, int id, NotificationMessage message) {
        Intent opened = receiverIntent(context).putExtra("msgId", message.msgId)
                .putExtra("title", message.notificationTitle).putExtra("content", message.notificationContent)
                .putExtra("extras", message.notificationExtras);
        PendingIntent tap = PendingIntent.getBroadcast(context, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, channel)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.notificationTitle).setContentText(message.notificationContent)
                .setContentIntent(tap).setAutoCancel(true).build();
        context.getSystemService(NotificationManager.class).notify(id, notification);
    }

    private static Intent receiverIntent(Context context) {
        return new Intent(ACTION_RECEIVER).setPackage(context.getPackageName());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
