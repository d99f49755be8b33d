package com.eldaza.charge.mode.cg.user.component.call;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

public interface MainCaller {

    @Async(componentName = "/mode/flash/main", action = "/uploadDeviceInfo")
    Observable<CCResult> uploadDeviceInfo();

    @Async(componentName = "/mode/flash/main", action = "/changeMainTab")
    Observable<CCResult> changeMainTab(@Param("tab") String tab);
}
