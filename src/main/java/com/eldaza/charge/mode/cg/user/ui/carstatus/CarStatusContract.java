package com.eldaza.charge.mode.cg.user.ui.carstatus;

import com.eldaza.charge.mode.cg.user.bean.RevokeAuthenEntity;
import com.eldaza.chezhubang.base.base.BaseView;

public interface CarStatusContract {

    interface View extends BaseView<Presenter> {
        void showRevokeAuthen(RevokeAuthenEntity entity);

        /** authenStatus 1: the car is certified. */
        void showQueryUserAuthStatus(CarStatus.Result result);
    }

    interface Presenter {
        void queryUserAuthStatus();
    }
}
