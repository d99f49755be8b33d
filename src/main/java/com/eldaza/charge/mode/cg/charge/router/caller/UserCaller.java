package com.eldaza.charge.mode.cg.charge.router.caller;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/**
 * Calls into the user component ("/mode/flash/user"); results carry their JSON under "data".
 */
public interface UserCaller {

    @Async(componentName = "/mode/flash/user", action = "/getAccountUserInfo")
    Observable<CCResult> getAccountUserInfo(@Param("czbOperatorId") String czbOperatorId);

    @Async(componentName = "/mode/flash/user", action = "/updateUserChargePreferConfigToLocal")
    Observable<CCResult> updateUserChargePreferConfigToLocal();

    /** The preferences a user who has not signed in starts with, as JSON under "data". */
    @Async(componentName = "/mode/flash/user", action = "/getChargeDefaultPreferConfig")
    Observable<CCResult> getChargeDefaultPreferConfig();

    @Async(componentName = "/mode/flash/user", action = "/updateUserChargePileType")
    Observable<CCResult> updateUserChargePileType(@Param("pileType") String pileType);

    @Async(componentName = "/mode/flash/user", action = "/updateUserChargeRangeType")
    Observable<CCResult> updateUserChargeRangeType(@Param("rangeType") String rangeType);

    @Async(componentName = "/mode/flash/user", action = "/freeTicket")
    Observable<CCResult> freeTicket(@Param("userClient") int userClient);
}
