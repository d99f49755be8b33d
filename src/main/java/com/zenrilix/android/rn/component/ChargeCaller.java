package com.zenrilix.android.rn.component;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/**
 * 充电模块 调用api
 */
public interface ChargeCaller {

    /**
     * 打开扫码页，从 (startX, startY) 展开
     */
    @Async(componentName = "/mode/flash/charge", action = "/startQrScanActivity")
    Observable<CCResult> startQrScanActivity(@Param("startX") int startX,
                                             @Param("startY") int startY,
                                             @Param("failSource") String failSource);
}
