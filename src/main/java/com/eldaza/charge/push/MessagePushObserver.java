package com.eldaza.charge.push;

import android.content.Context;
import android.content.Intent;

import com.cyrivia.android.acn.push.PushUrlKt;
import com.eldaza.chezhubang.push.bean.PushBean;
import com.eldaza.chezhubang.push.observer.PushObserverAdapter;

/**
 * The older app's push observer: a tapped notification's link is handed to the main screen as
 * "push_url", which opens it.
 */
public class MessagePushObserver extends PushObserverAdapter {

    static final String MAIN_ACTIVITY = "com.eldaza.charge.activity.MainAppActivity";

    @Override
    public void onNotificationClick(Context context, PushBean bean) {
        String url = PushUrlKt.pushUrl(bean == null ? null : bean.getExtras());
        Intent intent = new Intent().setClassName(context, MAIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (url != null) {
            intent.putExtra("push_url", url);
        }
        context.startActivity(intent);
    }
}
