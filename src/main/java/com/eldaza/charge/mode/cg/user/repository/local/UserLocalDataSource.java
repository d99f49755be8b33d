package com.eldaza.charge.mode.cg.user.repository.local;

import com.eldaza.charge.mode.cg.user.bean.AddCarNumListEntity;
import com.eldaza.charge.mode.cg.user.bean.AuthResultEntity;
import com.eldaza.charge.mode.cg.user.bean.AuthenStatusEntity;
import com.eldaza.charge.mode.cg.user.bean.BankCardListEntity;
import com.eldaza.charge.mode.cg.user.bean.BindPlateNoEntity;
import com.eldaza.charge.mode.cg.user.bean.ChangeLoginEntity;
import com.eldaza.charge.mode.cg.user.bean.CommResultEntity;
import com.eldaza.charge.mode.cg.user.bean.GetConfigEntity;
import com.eldaza.charge.mode.cg.user.bean.MineInfoEntity;
import com.eldaza.charge.mode.cg.user.bean.OilBalanceEntity;
import com.eldaza.charge.mode.cg.user.bean.RevokeAuthenEntity;
import com.eldaza.charge.mode.cg.user.bean.UpGradeBean;
import com.eldaza.charge.mode.cg.user.bean.UpdateConfigEntity;
import com.eldaza.charge.mode.cg.user.bean.UserBankItemEntity;
import com.eldaza.charge.mode.cg.user.bean.UserInfoEntity;
import com.eldaza.charge.mode.cg.user.bean.VerificationCodeEntity;
import com.eldaza.charge.mode.cg.user.bean.VisitorTipsBean;
import com.eldaza.charge.mode.cg.user.bean.certificat.RequestCarAuthenBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestAlipayAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestAlipayRegisterAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestLoginBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestRegisterAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestRiskBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestVisitorBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestWeChatBindPhoneBean;
import com.eldaza.charge.mode.cg.user.bean.login.ResponseAlipayConfig;
import com.eldaza.charge.mode.cg.user.bean.login.ResponseLoginModeBean;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.charge.mode.cg.user.bean.login.ResponseVisitorEntity;
import com.eldaza.charge.mode.cg.user.bean.setParam.RequestModifyChargePreferenceBean;
import com.eldaza.charge.mode.cg.user.bean.setParam.RequestModifyOilPreferenceBean;
import com.eldaza.charge.mode.cg.user.bean.setParam.RequestPreferenceParamBean;
import com.eldaza.charge.mode.cg.user.bean.setParam.ResponseOilPreferenceEntity;
import com.eldaza.charge.mode.cg.user.repository.datasource.UserDataSource;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.CheckCardResult;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.DrivingLicenseUploadResult;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.ImageUploadResult;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.UserCertification;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard.UserOCRCertification;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard.UserOCRCertificationResult;
import com.eldaza.charge.mode.cg.user.ui.carstatus.CarStatus;
import com.eldaza.charge.mode.cg.user.ui.mine.FreeBenefits;
import com.eldaza.charge.mode.cg.user.ui.mine.FreeTicket;
import com.eldaza.charge.mode.cg.user.ui.mine.LimitTask;
import com.eldaza.charge.mode.cg.user.ui.mine.UserDynamic;
import com.eldaza.charge.mode.cg.user.ui.mine.VipInfo;
import com.eldaza.charge.mode.cg.user.ui.selectcar.SelectCarTypeEntity;
import com.eldaza.charge.mode.cg.user.ui.setting.SetUp;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.entity.DeletePateNoEntity;
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail;
import com.eldaza.chezhubang.base.entity.RechargeDetail;
import com.eldaza.chezhubang.base.entity.TipsEntity;
import com.eldaza.charge.service_user.UserService;
import com.eldaza.charge.mode.cg.user.repository.datasource.UserDataSource;

import rx.Observable;

/**
 * The user data kept on the device: the charge preferences that a login or account switch brings
 * (UserService). Every other call is served by the older API alone, so it has nothing here and completes empty.
 */
public class UserLocalDataSource implements UserDataSource {

    private static UserLocalDataSource INSTANCE;

    public static UserLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserLocalDataSource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> getWXLogin(RequestLoginBean requestLoginBean) {
        return Observable.empty();
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> getPhoneLogin(RequestLoginBean requestLoginBean) {
        return Observable.empty();
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> wxAuthLogin(RequestAuthBean requestAuthBean) {
        return Observable.empty();
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> alipayAuthLogin(RequestAlipayAuthBean requestAuthBean) {
        return Observable.empty();
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> wxBindPhone(RequestRegisterAuthBean requestRegisterAuthBean) {
        return Observable.empty();
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> alipayBindPhone(RequestAlipayRegisterAuthBean requestRegisterAuthBean) {
        return Observable.empty();
    }

    @Override
    public Observable<ResponseAlipayConfig> getAlipayConfig() {
        return Observable.empty();
    }

    @Override
    public Observable<ResponseLoginModeBean> getLoginMode(String couponTips) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> kdRiskLogin(RequestRiskBean requestRiskBean) {
        return Observable.empty();
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> getWeChatBindPhoneLogin(RequestWeChatBindPhoneBean requestWeChatBindPhoneBean) {
        return Observable.empty();
    }

    @Override
    public Observable<ResponseVisitorEntity> getVisitorLogin(RequestVisitorBean requestVisitorBean) {
        return Observable.empty();
    }

    @Override
    public Observable<SelectCarTypeEntity> getCarUse() {
        return Observable.empty();
    }

    @Override
    public Observable<ResponseOilPreferenceEntity> getOilPreference() {
        return Observable.empty();
    }

    @Override
    public Observable<MineInfoEntity> getUserInfo(String state) {
        return Observable.empty();
    }

    @Override
    public Observable<ChangeLoginEntity> changeMineLogin(String state) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> upLoadUserCarPicture(RequestCarAuthenBean requestCarAuthenBean) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> getSetChargePreference(RequestModifyChargePreferenceBean bean) {
        UserService.saveChargeRange(bean.getScope());
        UserService.saveChargePileType(bean.getChargeHubTypes());
        UserService.saveChargeStationBrandId(bean.getChargeBrandIds());
        UserService.saveChargeStationFree(bean.getChargeOnlyIdle());
        BaseEntity saved = new BaseEntity();
        saved.setCode(200);
        return Observable.just(saved);
    }

    @Override
    public Observable<BaseEntity> getSetOilPreference(RequestModifyOilPreferenceBean requestModifyOilPreferenceBean) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> getSetOilPreferenceToOut(String chargePrice, String chargeAmount, String chargeNo, String payType, String notPayType, String state) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> getSetCarUse(RequestPreferenceParamBean bean) {
        return Observable.empty();
    }

    @Override
    public Observable<RechargeDetail> getChargeUserInfo(String userId) {
        return Observable.empty();
    }

    @Override
    public Observable<RechargeDetail> queryOperatorTotalBalance(String userId) {
        return Observable.empty();
    }

    @Override
    public Observable<RechargeBalanceDetail> getAccountUserInfo(String userId) {
        return Observable.empty();
    }

    @Override
    public Observable<UserInfoEntity> getUserInfo() {
        return Observable.empty();
    }

    @Override
    public Observable<OilBalanceEntity> getOilBalance() {
        return Observable.empty();
    }

    @Override
    public Observable<UpGradeBean> getUpGrade(String userId) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> addProblemMessage(String userId) {
        return Observable.empty();
    }

    @Override
    public Observable<BankCardListEntity> getUserBankList() {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> deleteUserBankItem(String bankId) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> addUserBankItem(UserBankItemEntity entity) {
        return Observable.empty();
    }

    @Override
    public Observable<CommResultEntity> shopMall() {
        return Observable.empty();
    }

    @Override
    public Observable<AuthenStatusEntity> loadCheckAuntenStatusData() {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> loadDatapushRegistId(String form_idList) {
        return Observable.empty();
    }

    @Override
    public Observable<ResponseOilPreferenceEntity> getOilPreferenceUnLogin() {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> getSetPreferenceParams(RequestPreferenceParamBean bean) {
        return Observable.empty();
    }

    @Override
    public Observable<VerificationCodeEntity> getVerificationCode(String type) {
        return Observable.empty();
    }

    @Override
    public Observable<VerificationCodeEntity> getVerificationCodeNew(String tel) {
        return Observable.empty();
    }

    @Override
    public Observable<VerificationCodeEntity> getVerificationCodeByUser() {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> updateUserPayPassword(String pwd, String vcode, int flag) {
        return Observable.empty();
    }

    @Override
    public Observable<CarStatus> queryUserAuthStatus() {
        return Observable.empty();
    }

    @Override
    public Observable<SelectCarTypeEntity> getCarCertificaType() {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> userCertification(UserCertification cer) {
        return Observable.empty();
    }

    @Override
    public Observable<UserDynamic> userDynamic() {
        return Observable.empty();
    }

    @Override
    public Observable<UserOCRCertificationResult> userIDCardCertification(UserOCRCertification cer, boolean isSave) {
        return Observable.empty();
    }

    @Override
    public Observable<CheckCardResult> checkUserIdCardInfo(String idCardNo, String userName) {
        return Observable.empty();
    }

    @Override
    public Observable<DrivingLicenseUploadResult> userDrivingCertification(UserOCRCertification cer, boolean isSave) {
        return Observable.empty();
    }

    @Override
    public Observable<ImageUploadResult> taxiCertification(UserOCRCertification cer) {
        return Observable.empty();
    }

    @Override
    public Observable<LimitTask> limitTask(boolean flag) {
        return Observable.empty();
    }

    @Override
    public Observable<FreeBenefits> freeBenefits() {
        return Observable.empty();
    }

    @Override
    public Observable<FreeTicket> freeTicket(int beansId) {
        return Observable.empty();
    }

    @Override
    public Observable<AuthResultEntity> getOpenIdByCode(String code) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> userCarCertification(String licence, String vin, String carType, String carState, String model, String engineNo, String issueTime, String certificationType, String issueData , String driverPicPath, String driverPicUrl) {
        return Observable.empty();
    }

    @Override
    public Observable<TipsEntity> getCertificateTips() {
        return Observable.empty();
    }

    @Override
    public Observable<SetUp> setUp() {
        return Observable.empty();
    }

    @Override
    public Observable<AuthResultEntity> getAliUID(String alipayId) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseEntity> checkCouldByVip() {
        return Observable.empty();
    }

    @Override
    public Observable<VipInfo> vipInfo(int beansId) {
        return Observable.empty();
    }

    @Override
    public Observable<UpdateConfigEntity> updateConfig(int setting) {
        return Observable.empty();
    }

    @Override
    public Observable<GetConfigEntity> getConfig() {
        return Observable.empty();
    }

    @Override
    public Observable<AddCarNumListEntity> getBindPlateNoList() {
        return Observable.empty();
    }

    @Override
    public Observable<BindPlateNoEntity> BindPlateNo(String license_plate, int cloudRequestId) {
        return Observable.empty();
    }

    @Override
    public Observable<DeletePateNoEntity> DeletePlateNo(String plate) {
        return Observable.empty();
    }

    @Override
    public Observable<RevokeAuthenEntity> RevokeAuthen() {
        return Observable.empty();
    }

    @Override
    public Observable<VisitorTipsBean> getTips() {
        return Observable.empty();
    }

}
