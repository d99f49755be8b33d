package com.eldaza.charge.mode.promotions.contract;

import com.eldaza.charge.mode.promotions.bean.AdInfoEntity;
import com.eldaza.charge.mode.promotions.bean.LifeServiceEntity;
import com.eldaza.chezhubang.base.base.BaseView;

/**
 * The car-life page: its service sections and the ads of an ad position.
 */
public interface LifeServiceContract {

    interface View extends BaseView<Presenter> {
        void loadDataSuc(LifeServiceEntity lifeServiceEntity);

        void loadAdSuc(AdInfoEntity adInfoEntity, String adPositionCode);
    }

    interface Presenter {
        /** showLoading: the first load shows the loading dialog. */
        void loadData(boolean showLoading);

        void loadAd(String adPositionCode, String adType, String cityCode);
    }
}
