package com.zenrilix.android.rn.component;

import android.app.Activity;
import android.content.Context;

import com.eldaza.chezhubang.android.base.router.RxComponentCaller;
import com.eldaza.chezhubang.base.router.caller.PayCaller;

/**
 * The component callers that the RN modules use (the pay caller is the base library's).
 */
public class ComponentService {

    public static ChargeCaller getChargeCaller(Activity activity) {
        return new RxComponentCaller(activity).create(ChargeCaller.class);
    }

    public static PayCaller getPayCaller(Context context) {
        return com.eldaza.chezhubang.base.router.ComponentService.INSTANCE.getPayCaller(context);
    }
}
