package com.eldaza.chezhubang.push.observer;

import android.content.Context;

import com.eldaza.chezhubang.push.bean.PushBean;

/**
 * 推送回调的空实现，按需覆写。
 */
public class PushObserverAdapter {

    public void onRegistrationIdReceived(Context context, String registrationId) {
    }

    public void onManufacturerTokenReceived(Context context, String token, String manufacturer) {
    }

    public void onNotificationClick(Context context, PushBean bean) {
    }
}
