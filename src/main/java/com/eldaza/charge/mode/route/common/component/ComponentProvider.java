package com.eldaza.charge.mode.route.common.component;

import android.content.Context;

import com.eldaza.chezhubang.android.base.router.RxComponentCaller;

/** The route module's callers into the other components. */
public class ComponentProvider {

    public static ChargeCaller providerChargeCaller(Context context) {
        return new RxComponentCaller(context).create(ChargeCaller.class);
    }

    public static UserCaller providerUserCaller(Context context) {
        return new RxComponentCaller(context).create(UserCaller.class);
    }
}
