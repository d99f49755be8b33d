package com.eldaza.charge.mode.cg.charge.router.caller;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/**
 * Calls the charge component's QR scanner ("/mode/flash/charge").
 */
public interface ScanCaller {

    /** Opens the scanner; startX and startY place its animation (px, null for the default). */
    @Async(componentName = "/mode/flash/charge", action = "/startQrScanActivity")
    Observable<CCResult> startQrScanActivity(@Param("startX") Integer startX, @Param("startY") int startY);
}
