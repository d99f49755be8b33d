package com.eldaza.charge.mode.route.common.component;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/** The route module's calls into the charge component. */
public interface ChargeCaller {

    /** Opens a station's detail. */
    @Async(componentName = "/mode/flash/charge", action = "/startChargeStationDetailActivity")
    Observable<CCResult> startChargeStationDetailActivity(@Param("stationId") String stationId);

    /** A signed-out user's charge preference: data item "chargeId". */
    @Async(componentName = "/mode/flash/charge", action = "/getTouristPreference")
    Observable<CCResult> getTouristPreference();
}
