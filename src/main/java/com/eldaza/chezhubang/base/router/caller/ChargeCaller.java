package com.eldaza.chezhubang.base.router.caller;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;

import rx.Observable;

/** The charge module's calls from the app shell. */
public interface ChargeCaller {

    /** Shows the charging home's advert popup when there is one. */
    @Async(componentName = "/mode/flash/charge", action = "/displayMainChargeAdvertDialog")
    Observable<CCResult> displayMainChargeAdvertDialog();
}
