package com.eldaza.charge.mode.cg.charge.ui.rechargeitemdetail;

import com.eldaza.chezhubang.base.base.BaseView;

public interface ReChargeItemDetailContract {

    interface View extends BaseView<Presenter> {
        void showReChargeDetailData(ReChargeItemDetail data);
    }

    interface Presenter {
        void getReChargeDetailData(String orderNo);
    }
}
