package com.eldaza.charge.mode.cg.user.contract;

import com.eldaza.charge.mode.cg.user.bean.VerificationCodeEntity;
import com.eldaza.charge.mode.cg.user.bean.login.RequestAlipayRegisterAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestRegisterAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestRiskBean;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.chezhubang.base.base.BaseView;

public interface BindPhoneContract {

    interface View extends BaseView<Presenter> {
        void loadDataSendMsgSuc(VerificationCodeEntity entity);

        void loadDataSendMsgErr(String error);

        void bindPhoneSuc(ResponsePhoneLoginEntity entity);

        void bindPhoneErr(String error);

        void loadDataIKnow();
    }

    interface Presenter {
        void loadDataSenMsg(String phone);

        void kdRiskLogin(RequestRiskBean bean);

        void wxBindPhone(RequestRegisterAuthBean bean);

        void alipayBindPhone(RequestAlipayRegisterAuthBean bean);
    }
}
