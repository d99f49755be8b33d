package com.eldaza.charge.mode.promotions.repository;

import com.eldaza.charge.mode.promotions.bean.AdInfoEntity;
import com.eldaza.charge.mode.promotions.bean.LifeServiceEntity;
import com.eldaza.charge.mode.promotions.bean.LinkBean;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.http.RetrofitClient;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;

import rx.Observable;

/**
 * The promotions data: web page links, car-life services and ads, from the older API with the
 * signed-in user's token.
 */
public class PromotionsRepository {

    private static PromotionsRepository instance;

    public static synchronized PromotionsRepository getInstance() {
        if (instance == null) instance = new PromotionsRepository();
        return instance;
    }

    private static PromotionsApiService api() {
        return RetrofitClient.getDefaultRxClient().create(PromotionsApiService.class);
    }

    private static String token() {
        return (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", "");
    }

    public Observable<LinkBean> linkUrl(String type) {
        return api().linkUrl(type, token());
    }

    public Observable<LifeServiceEntity> getLifeServiceList() {
        return api().getLifeServiceList(token());
    }

    public Observable<AdInfoEntity> getAdvertResourceList(String positionCode, String adType, String cityCode) {
        return api().getAdvertResourceList(positionCode, adType, cityCode, token());
    }
}
