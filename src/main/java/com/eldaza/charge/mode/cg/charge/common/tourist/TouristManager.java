package com.eldaza.charge.mode.cg.charge.common.tourist;

import com.billy.cc.core.component.CCResult;
import com.eldaza.charge.mode.cg.charge.router.caller.UserCaller;
import com.eldaza.charge.mode.cg.user.bean.setParam.ResponseChargePreferenceEntity;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * The charge preferences of a user who has not signed in. They live in memory only: the first
 * init takes the user component's default preferences, later inits hand back the bean as the
 * charge list last left it.
 */
public class TouristManager {

    public interface Callback {
        /** code 200: bean holds the preferences; any other code: none could be had. */
        void onResult(int code, TouristBean bean);
    }

    private static TouristBean touristBean;

    public static TouristBean getTouristBean() {
        if (touristBean == null) {
            touristBean = new TouristBean();
        }
        return touristBean;
    }

    public static Subscription init(UserCaller userCaller, final Callback callback) {
        if (touristBean != null) {
            callback.onResult(200, touristBean);
            return Subscriptions.empty();
        }
        return userCaller.getChargeDefaultPreferConfig().compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {
                    @Override
                    public void _onNext(CCResult ccResult) {
                        if (!ccResult.isSuccess()) {
                            callback.onResult(ccResult.getCode(), null);
                            return;
                        }
                        ResponseChargePreferenceEntity.ResultBean.SelectedBean config = JsonUtils.fromJson(
                                (String) ccResult.getDataItem("data"), ResponseChargePreferenceEntity.ResultBean.SelectedBean.class);
                        TouristBean bean = getTouristBean();
                        bean.setChargePileTypeId(config.getChargeHubTypes());
                        bean.setChargeRangeId(config.getScope());
                        bean.setChargeFreeStatusType(config.getChargeOnlyIdle());
                        bean.setChargeStationBrandIds(config.getChargeBrandIds());
                        bean.setChargeCarTypeId("");
                        callback.onResult(200, bean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        callback.onResult(500, null);
                    }
                });
    }

    public static class TouristBean {
        private String chargePileTypeId;
        private String chargeRangeId;
        private String chargeCarTypeId;
        private String chargeFreeStatusType;
        private String chargeStationBrandIds;

        public String getChargePileTypeId() {
            return chargePileTypeId;
        }

        public void setChargePileTypeId(String chargePileTypeId) {
            this.chargePileTypeId = chargePileTypeId;
        }

        public String getChargeRangeId() {
            return chargeRangeId;
        }

        public void setChargeRangeId(String chargeRangeId) {
            this.chargeRangeId = chargeRangeId;
        }

        public String getChargeCarTypeId() {
            return chargeCarTypeId;
        }

        public void setChargeCarTypeId(String chargeCarTypeId) {
            this.chargeCarTypeId = chargeCarTypeId;
        }

        public String getChargeFreeStatusType() {
            return chargeFreeStatusType;
        }

        public void setChargeFreeStatusType(String chargeFreeStatusType) {
            this.chargeFreeStatusType = chargeFreeStatusType;
        }

        public String getChargeStationBrandIds() {
            return chargeStationBrandIds;
        }

        public void setChargeStationBrandIds(String chargeStationBrandIds) {
            this.chargeStationBrandIds = chargeStationBrandIds;
        }
    }
}
