package com.zenrilix.android.rn.component;

import android.app.Activity;

import com.eldaza.chezhubang.android.base.router.RxComponentCaller;

/**
 * The component callers that the RN modules use.
 */
public class ComponentService {

    public static ChargeCaller getChargeCaller(Activity activity) {
        return new RxComponentCaller(activity).create(ChargeCaller.class);
    }
}
