package com.eldaza.chezhubang.base.router.caller;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/**
 * 促销模块 调用api
 */
public interface PromotionsCaller {

    /**
     * 打开网页
     */
    @Async(componentName = "/mode/flash/promotions", action = "/startWebViewActivity")
    Observable<CCResult> startWebViewActivity(@Param("url") String url);

    /**
     * 打开网页容器，type 指定要打开的页面
     */
    @Async(componentName = "/mode/flash/promotions", action = "/startBaseWebActivity")
    Observable<CCResult> startBaseWebActivity(@Param("url") String url,
                                              @Param("title") String title,
                                              @Param("type") int type);

    /** Shows last week's fleet reward popup when the user has one. */
    @Async(componentName = "/mode/flash/promotions", action = "/displayLastWeekFleetReward")
    Observable<CCResult> displayLastWeekFleetReward();
}
