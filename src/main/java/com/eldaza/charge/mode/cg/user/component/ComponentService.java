package com.eldaza.charge.mode.cg.user.component;

import android.content.Context;

import com.eldaza.charge.mode.cg.user.component.call.MainCaller;
import com.eldaza.charge.mode.cg.user.component.call.PromotionsCaller;
import com.eldaza.chezhubang.android.base.router.RxComponentCaller;

/**
 * The other components that the user module calls.
 */
public class ComponentService {

    public static PromotionsCaller getPromotionsCaller(Context context) {
        return new RxComponentCaller(context).create(PromotionsCaller.class);
    }

    public static MainCaller getMainCaller(Context context) {
        return new RxComponentCaller(context).create(MainCaller.class);
    }
}
