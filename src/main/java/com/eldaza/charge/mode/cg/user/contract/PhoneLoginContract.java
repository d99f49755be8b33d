package com.eldaza.charge.mode.cg.user.contract;

import com.eldaza.charge.mode.cg.user.bean.VerificationCodeEntity;
import com.eldaza.charge.mode.cg.user.bean.login.RequestAlipayAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestLoginBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestRiskBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestWeChatBindPhoneBean;
import com.eldaza.charge.mode.cg.user.bean.login.ResponseAlipayConfig;
import com.eldaza.charge.mode.cg.user.bean.login.ResponseLoginModeBean;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.chezhubang.base.base.BaseView;

public interface PhoneLoginContract {

    interface View extends BaseView<Presenter> {
        void loadDataSendMsgSuc(VerificationCodeEntity entity);

        void loadDataSendMsgErr(String error);

        void loadDataSendMsgForbidden(String error);

        void loadDataPhoneLoginSuc(String mobileNumber, ResponsePhoneLoginEntity entity);

        void loadDataPhoneLoginErr(String error);

        void loadDataWxBindPhone(boolean isAlipay, ResponsePhoneLoginEntity entity);

        void getAlipayConfigSuc(ResponseAlipayConfig entity);

        void getAlipayConfigErr(String error);

        void getLoginModeSuc(ResponseLoginModeBean entity);

        void getLoginModeErr();

        void loadTips(String tips);

        void loadDataIKnow();
    }

    interface Presenter {
        void loadDataSenMsg(String phoneNumber);

        void loadDataPhoneLogin(RequestLoginBean bean);

        void loadDataWeChatBindPhoneLogin(RequestWeChatBindPhoneBean bean);

        void kdRiskLogin(RequestRiskBean bean);

        void wxAuthLogin(RequestAuthBean bean);

        void alipayAuthLogin(RequestAlipayAuthBean bean);

        void getAlipayConfig();

        void getLoginMode();

        void getTips();

        void loadIKnow();
    }
}
