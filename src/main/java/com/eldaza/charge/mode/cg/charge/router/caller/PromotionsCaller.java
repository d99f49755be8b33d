package com.eldaza.charge.mode.cg.charge.router.caller;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/**
 * Calls into the promotions component ("/mode/flash/promotions"): web pages and adverts.
 */
public interface PromotionsCaller {

    @Async(componentName = "/mode/flash/promotions", action = "/startWebViewActivity")
    Observable<CCResult> startWebViewActivity(@Param("url") String url);

    /** Opens the web page the server keeps for this type. */
    @Async(componentName = "/mode/flash/promotions", action = "/startWebViewActivityByType")
    Observable<CCResult> startWebViewActivityByType(@Param("type") int type);

    @Async(componentName = "/mode/flash/promotions", action = "/startBaseWebActivity")
    Observable<CCResult> startBaseWebActivity(@Param("title") String title, @Param("url") String url, @Param("type") int type);

    /** The adverts of one position, as JSON under "advertRes". */
    @Async(componentName = "/mode/flash/promotions", action = "/getAdvertResourceList")
    Observable<CCResult> getAdvertResourceList(@Param("code") String code);

    @Async(componentName = "/mode/flash/promotions", action = "/getSkyfallRedEnvelope")
    Observable<CCResult> getSkyfallRedEnvelope();

    @Async(componentName = "/mode/flash/promotions", action = "/linkUrl")
    Observable<CCResult> linkUrl();
}
