package com.eldaza.charge.mode.cg.charge.router;

import android.content.Context;

import com.eldaza.charge.mode.cg.charge.router.caller.MainCaller;
import com.eldaza.charge.mode.cg.charge.router.caller.OrderCaller;
import com.eldaza.charge.mode.cg.charge.router.caller.PayCaller;
import com.eldaza.charge.mode.cg.charge.router.caller.PromotionsCaller;
import com.eldaza.charge.mode.cg.charge.router.caller.RouteCaller;
import com.eldaza.charge.mode.cg.charge.router.caller.ScanCaller;
import com.eldaza.charge.mode.cg.charge.router.caller.UserCaller;
import com.eldaza.chezhubang.android.base.router.RxComponentCaller;

/**
 * The charge module's callers into the other components.
 */
public class ComponentService {

    public static UserCaller providerUserCaller(Context context) {
        return new RxComponentCaller(context).create(UserCaller.class);
    }

    public static PromotionsCaller providerPromotionsCaller(Context context) {
        return new RxComponentCaller(context).create(PromotionsCaller.class);
    }

    public static PayCaller providerPayCaller(Context context) {
        return new RxComponentCaller(context).create(PayCaller.class);
    }

    public static OrderCaller providerOrderCaller(Context context) {
        return new RxComponentCaller(context).create(OrderCaller.class);
    }

    public static MainCaller providerMainCaller(Context context) {
        return new RxComponentCaller(context).create(MainCaller.class);
    }

    public static ScanCaller startScanActivityCaller(Context context) {
        return new RxComponentCaller(context).create(ScanCaller.class);
    }

    public static RouteCaller getRouteCaller(Context context) {
        return new RxComponentCaller(context).create(RouteCaller.class);
    }
}
