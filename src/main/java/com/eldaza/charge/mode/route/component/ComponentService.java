package com.eldaza.charge.mode.route.component;

import android.content.Context;

import com.eldaza.charge.mode.cg.charge.router.caller.RouteCaller;
import com.eldaza.chezhubang.android.base.router.RxComponentCaller;

/** The route module's own screens, called through its component. */
public class ComponentService {

    public static RouteCaller getRouteCaller(Context context) {
        return new RxComponentCaller(context).create(RouteCaller.class);
    }
}
