/*
 * Implements the user data source by forwarding each call to a static method of UserServiceApiImpl
 * and handing back that method's RxJava Observable unchanged. Each method either passes its
 * arguments straight through or unpacks a request bean into positional arguments, in the order the
 * API method takes them. Some calls also send fixed values instead of caller input, such as
 * "3001", "2", "login", an empty string or null. Five login and account-binding calls also add a
 * push registration id, which pushClientId reads at call time. The class keeps no request state;
 * its only field is the shared instance that getInstance creates on first use.
 */
package com.eldaza.charge.mode.cg.user.repository.remote;

import android.text.TextUtils;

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
import com.eldaza.chezhubang.base.constant.ContextManager;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.entity.DeletePateNoEntity;
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail;
import com.eldaza.chezhubang.base.entity.RechargeDetail;
import com.eldaza.chezhubang.base.entity.TipsEntity;
import com.eldaza.chezhubang.push.Push;
import com.welrador.apt.UserServiceApiImpl;

import rx.Observable;

public class UserRemoteDataSource implements UserDataSource {

    /**
     * Shared instance, created by getInstance on first use. It is public and not final, so other
     * code can replace it or set it back to null; after a reset, the next getInstance call builds
     * a new object.
     */
    public static UserRemoteDataSource INSTANCE;

    /**
     * Creates the instance on the first call and returns that same object on later calls, unless
     * the public field has been changed in between. The null check and the assignment are not
     * synchronized.
     */
    public static UserRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<VerificationCodeEntity> getVerificationCode(String phoneNumber) {
        // The second argument "dada" is fixed, the same as in getVerificationCodeNew, and only the
        // phone number varies.
        return UserServiceApiImpl.getVerificationCode(phoneNumber, "dada");
    }

    @Override
    public Observable<VerificationCodeEntity> getVerificationCodeNew(String phoneNumber) {
        return UserServiceApiImpl.getVerificationCodeNew(phoneNumber, "dada");
    }

    /**
     * Takes no phone number, unlike the two calls above, so the API call gets no caller input from
     * this layer.
     */
    @Override
    public Observable<VerificationCodeEntity> getVerificationCodeByUser() {
        return UserServiceApiImpl.getVerificationCodeByUser();
    }

    /**
     * The password, the code and the int api value are passed in that order, with no check on
     * their content here.
     */
    @Override
    public Observable<BaseEntity> updateUserPayPassword(String password, String code, int api) {
        return UserServiceApiImpl.updateUserPayPassword(password, code, api);
    }

    /**
     * Returns the push registration id for the application context, or an empty string when that
     * id is null or empty, because TextUtils.isEmpty treats null as empty. Callers therefore
     * always get a non-null string. Push.getRegistrationId is called twice: once for the check and
     * once for the value returned.
     */
    private String pushClientId() {
        String clientId = "";
        if (!TextUtils.isEmpty(Push.getRegistrationId(ContextManager.Companion.getInstance().getContext()))) {
            clientId = Push.getRegistrationId(ContextManager.Companion.getInstance().getContext());
        }
        return clientId;
    }

    /**
     * Sends the phone number and code from the bean, the push id that pushClientId reads now, and
     * the bean's platform id. getWXLogin below takes the same bean type but reads only the WeChat
     * code and platform id.
     */
    @Override
    public Observable<ResponsePhoneLoginEntity> getPhoneLogin(RequestLoginBean requestLoginBean) {
        return UserServiceApiImpl.getPhoneLogin(requestLoginBean.getPhoneNumber(),
                requestLoginBean.getCode(), pushClientId(), requestLoginBean.getPlatformId());
    }

    /**
     * Sends the push id, device id and WeChat code from the bean, plus the same fixed "3001" that
     * the Alipay login, the binding calls, getAlipayConfig, getOpenIdByCode and getAliUID also
     * send.
     */
    @Override
    public Observable<ResponsePhoneLoginEntity> wxAuthLogin(RequestAuthBean requestAuthBean) {
        return UserServiceApiImpl.wxAuthLogin(pushClientId(), requestAuthBean.getEquipmentId(),
                requestAuthBean.getWechatCode(), "3001");
    }

    /**
     * Mirrors wxAuthLogin: the Alipay code takes the place of the WeChat code, and the push id,
     * device id and "3001" stay in the same positions.
     */
    @Override
    public Observable<ResponsePhoneLoginEntity> alipayAuthLogin(RequestAlipayAuthBean requestAlipayAuthBean) {
        return UserServiceApiImpl.alipayAuthLogin(pushClientId(), requestAlipayAuthBean.getEquipmentId(),
                requestAlipayAuthBean.getAliCode(), "3001");
    }

    /**
     * Despite the method name, this calls the API's register-login method. It sends the push id,
     * device id, phone, SMS code and WeChat token in that order, then "3001".
     */
    @Override
    public Observable<ResponsePhoneLoginEntity> wxBindPhone(RequestRegisterAuthBean requestRegisterAuthBean) {
        return UserServiceApiImpl.wxAuthRegisterLogin(pushClientId(), requestRegisterAuthBean.getEquipmentId(),
                requestRegisterAuthBean.getPhone(),
                requestRegisterAuthBean.getPhoneCode(),
                requestRegisterAuthBean.getWechatToken(),
                "3001");
    }

    /**
     * Same argument order as wxBindPhone, with the Alipay token in place of the WeChat token.
     */
    @Override
    public Observable<ResponsePhoneLoginEntity> alipayBindPhone(RequestAlipayRegisterAuthBean requestAlipayRegisterAuthBean) {
        return UserServiceApiImpl.alipayAuthRegisterLogin(pushClientId(), requestAlipayRegisterAuthBean.getEquipmentId(),
                requestAlipayRegisterAuthBean.getPhone(),
                requestAlipayRegisterAuthBean.getPhoneCode(),
                requestAlipayRegisterAuthBean.getAliToken(),
                "3001");
    }

    @Override
    public Observable<ResponseAlipayConfig> getAlipayConfig() {
        return UserServiceApiImpl.getAlipayConfig("3001");
    }

    /**
     * The device id is passed as given; nothing is added here.
     */
    @Override
    public Observable<ResponseLoginModeBean> getLoginMode(String equipmentId) {
        return UserServiceApiImpl.getLoginMode(equipmentId);
    }

    /**
     * Copies nine fields from the risk bean into positional arguments, from login type through
     * client IP. A field added to the bean reaches the API only if it is added to this call as
     * well.
     */
    @Override
    public Observable<BaseEntity> kdRiskLogin(RequestRiskBean requestLoginBean) {
        return UserServiceApiImpl.kdRiskLogin(
                requestLoginBean.getLoginType(),
                requestLoginBean.getPairList(),
                requestLoginBean.getUserId(),
                requestLoginBean.getUserClient(),
                requestLoginBean.getOperateSystemType(),
                requestLoginBean.getPlatformType(),
                requestLoginBean.getUserPhone(),
                requestLoginBean.getVersionApp(),
                requestLoginBean.getClientIp());
    }

    /**
     * Unlike wxBindPhone, this sends no push id and no device id, only the phone number, code and
     * WeChat token.
     */
    @Override
    public Observable<ResponsePhoneLoginEntity> getWeChatBindPhoneLogin(RequestWeChatBindPhoneBean requestLoginBean) {
        return UserServiceApiImpl.getWXBindPhoneLogin(requestLoginBean.getPhoneNumber(),
                requestLoginBean.getCode(), requestLoginBean.getWechatToken());
    }

    /**
     * Sends the device id and the three levels of location name from the bean, in order: province,
     * city, district.
     */
    @Override
    public Observable<ResponseVisitorEntity> getVisitorLogin(RequestVisitorBean requestLoginBean) {
        return UserServiceApiImpl.getVisitorLogin(requestLoginBean.getEquipmentId(),
                requestLoginBean.getProvinceName(),
                requestLoginBean.getCityName(),
                requestLoginBean.getDistrictName());
    }

    @Override
    public Observable<SelectCarTypeEntity> getCarUse() {
        return UserServiceApiImpl.getCarUseType();
    }

    /**
     * Overload keyed by mobile number that returns MineInfoEntity. The parameterless getUserInfo
     * further down returns UserInfoEntity from a different API method.
     */
    @Override
    public Observable<MineInfoEntity> getUserInfo(String mobile) {
        return UserServiceApiImpl.getUserInfo(mobile);
    }

    @Override
    public Observable<ChangeLoginEntity> changeMineLogin(String mobile) {
        return UserServiceApiImpl.changeMineLogin(mobile);
    }

    /**
     * Sends a fixed "2" as the third argument, between the group id and the first image part. The
     * bean has no field for that position.
     */
    @Override
    public Observable<BaseEntity> upLoadUserCarPicture(RequestCarAuthenBean requestCarAuthenBean) {
        return UserServiceApiImpl.upLoadUserCarPicture(requestCarAuthenBean.getAuthenType(),
                requestCarAuthenBean.getGroupId(), "2", requestCarAuthenBean.getPart1(),
                requestCarAuthenBean.getPart2(), requestCarAuthenBean.getPlateNumber());
    }

    /**
     * Forwards nine charge-preference fields from the bean in the order the API lists them.
     * Swapping two of them would still compile but would send wrong values, since they share
     * parameter types.
     */
    @Override
    public Observable<BaseEntity> getSetChargePreference(RequestModifyChargePreferenceBean requestModifyChargePreferenceBean) {
        return UserServiceApiImpl.getSetChargePreference(requestModifyChargePreferenceBean.getScope(),
                requestModifyChargePreferenceBean.getChargeOnlyIdle(),
                requestModifyChargePreferenceBean.getChargeNoEntrance(),
                requestModifyChargePreferenceBean.getChargeShowClose(),
                requestModifyChargePreferenceBean.getChargeHubTypes(),
                requestModifyChargePreferenceBean.getChargeStationTypes(),
                requestModifyChargePreferenceBean.getChargeBrandIds(),
                requestModifyChargePreferenceBean.getChargeBrandNames(),
                requestModifyChargePreferenceBean.getChargeHabit());
    }

    /**
     * Forwards six oil-preference fields taken from the bean.
     */
    @Override
    public Observable<BaseEntity> getSetOilPreference(RequestModifyOilPreferenceBean requestModifyOilPreferenceBean) {
        return UserServiceApiImpl.getSetOilPreference(requestModifyOilPreferenceBean.getScope(),
                requestModifyOilPreferenceBean.getOilNo(),
                requestModifyOilPreferenceBean.getOilName(),
                requestModifyOilPreferenceBean.getOilBrandIds(),
                requestModifyOilPreferenceBean.getOilBrandNames(),
                requestModifyOilPreferenceBean.getOilHabit());
    }

    /**
     * Calls the same API method as getSetOilPreference, but takes the six values as loose strings
     * instead of a bean. Scope, oil number, name, brand ids, brand names and habit id must be
     * given in that order.
     */
    @Override
    public Observable<BaseEntity> getSetOilPreferenceToOut(String chargeScope, String no, String name, String ids, String names, String oilHabitId) {
        return UserServiceApiImpl.getSetOilPreference(chargeScope,
                no,
                name,
                ids,
                names,
                oilHabitId);
    }

    /**
     * Reads only the authentication type, authentication car type and group id from the preference
     * bean. getSetPreferenceParams takes the same bean type and sends far more of its fields.
     */
    @Override
    public Observable<BaseEntity> getSetCarUse(RequestPreferenceParamBean requestPreferenceParamBean) {
        return UserServiceApiImpl.getSetCarUse(requestPreferenceParamBean.getAuthenType(),
                requestPreferenceParamBean.getAuthenCarType(),
                requestPreferenceParamBean.getGroupId());
    }

    /**
     * The access token is passed as given. getAccountUserInfo below takes a token the same way but
     * returns a different entity type.
     */
    @Override
    public Observable<RechargeDetail> getChargeUserInfo(String accessToken) {
        return UserServiceApiImpl.getChargeUserInfo(accessToken);
    }

    /**
     * Keyed by mobile number, and returns the same RechargeDetail type as getChargeUserInfo.
     */
    @Override
    public Observable<RechargeDetail> queryOperatorTotalBalance(String mobile) {
        return UserServiceApiImpl.queryOperatorTotalBalance(mobile);
    }

    @Override
    public Observable<RechargeBalanceDetail> getAccountUserInfo(String accessToken) {
        return UserServiceApiImpl.getAccountUserInfo(accessToken);
    }

    @Override
    public Observable<UserInfoEntity> getUserInfo() {
        return UserServiceApiImpl.getUserInfo();
    }

    @Override
    public Observable<OilBalanceEntity> getOilBalance() {
        return UserServiceApiImpl.getOilBalance();
    }

    @Override
    public Observable<BaseEntity> addProblemMessage(String advice) {
        return UserServiceApiImpl.addProblemMessage(advice);
    }

    @Override
    public Observable<BankCardListEntity> getUserBankList() {
        return UserServiceApiImpl.getUserBankList();
    }

    @Override
    public Observable<BaseEntity> deleteUserBankItem(String id) {
        return UserServiceApiImpl.deleteUserBankItem(id);
    }

    /**
     * Unpacks the bank item into holder name, ID card, card number and phone. Any other fields on
     * the item are not sent.
     */
    @Override
    public Observable<BaseEntity> addUserBankItem(UserBankItemEntity data) {
        return UserServiceApiImpl.addUserBankItem(data.getUserName(), data.getIdCard(), data.getCardNo(),
                data.getPhone());
    }

    @Override
    public Observable<CommResultEntity> shopMall() {
        return UserServiceApiImpl.shopMall();
    }

    /**
     * The interface method name and the API method name differ in spelling. Each maps to the other
     * only through this line.
     */
    @Override
    public Observable<AuthenStatusEntity> loadCheckAuntenStatusData() {
        return UserServiceApiImpl.loadAutenStatusData();
    }

    /**
     * Uses the registration id the caller supplies, not the one pushClientId reads.
     */
    @Override
    public Observable<BaseEntity> loadDatapushRegistId(String pushRegistId) {
        return UserServiceApiImpl.pushRegistId(pushRegistId);
    }

    @Override
    public Observable<UpGradeBean> getUpGrade(String mobile) {
        return UserServiceApiImpl.getUpGrade(mobile);
    }

    /**
     * Reads the WeChat code and platform id from the bean. The phone and code that getPhoneLogin
     * uses are ignored here.
     */
    @Override
    public Observable<ResponsePhoneLoginEntity> getWXLogin(RequestLoginBean requestLoginBean) {
        return UserServiceApiImpl.getWXLogin(requestLoginBean.getWxCode(), requestLoginBean.getPlatformId());
    }

    @Override
    public Observable<ResponseOilPreferenceEntity> getOilPreference() {
        return UserServiceApiImpl.getOilPreference();
    }

    /**
     * Calls a separate API method from getOilPreference; the two differ only in which endpoint
     * method is reached.
     */
    @Override
    public Observable<ResponseOilPreferenceEntity> getOilPreferenceUnLogin() {
        return UserServiceApiImpl.getOilPreferenceUnLogin();
    }

    /**
     * Sends seventeen positional values. Both the eighth and ninth are always null, between the
     * oil name and the charge scope, so those two positions never carry data from the bean.
     */
    @Override
    public Observable<BaseEntity> getSetPreferenceParams(RequestPreferenceParamBean requestPreferenceParamBean) {

        return UserServiceApiImpl.getSetPreferenceParams(
                requestPreferenceParamBean.getEnergyType(),
                requestPreferenceParamBean.getAuthenType(),
                requestPreferenceParamBean.getAuthenCarType(),
                requestPreferenceParamBean.getGroupId(),
                requestPreferenceParamBean.getScope(),
                requestPreferenceParamBean.getOilNo(),
                requestPreferenceParamBean.getOilName(),
                null,
                null,
                requestPreferenceParamBean.getChargeScope(),
                requestPreferenceParamBean.getChargeOnlyIdle(),
                requestPreferenceParamBean.getChargeShowClose(),
                requestPreferenceParamBean.getChargeHubTypes(),
                requestPreferenceParamBean.getChargeStationTypes(),
                requestPreferenceParamBean.getChargeBrandIds(),
                requestPreferenceParamBean.getChargeBrandNames(),
                requestPreferenceParamBean.getOilHabitId());
    }

    /**
     * These certification queries take no arguments and return the API's Observable directly.
     */
    @Override
    public Observable<CarStatus> queryUserAuthStatus() {
        return UserServiceApiImpl.queryUserAuthStatus();
    }

    @Override
    public Observable<SelectCarTypeEntity> getCarCertificaType() {
        return UserServiceApiImpl.getCarCertificaType();
    }

    /**
     * Sends the authentication type, company, plate number and two image parts, in that order.
     */
    @Override
    public Observable<BaseEntity> userCertification(UserCertification userCertification) {
        return UserServiceApiImpl.userCertification(userCertification.getAuthenType(),
                userCertification.getAuthenCompany(), userCertification.getPlateNo(),
                userCertification.getPart1(), userCertification.getPart2());
    }

    @Override
    public Observable<UserDynamic> userDynamic() {
        return UserServiceApiImpl.userDynamic();
    }

    /**
     * The flag is passed straight to the API; this method does not change the request based on it.
     */
    @Override
    public Observable<LimitTask> limitTask(boolean isNeedShopElectrocar) {
        return UserServiceApiImpl.limitTask(isNeedShopElectrocar);
    }

    @Override
    public Observable<FreeBenefits> freeBenefits() {
        return UserServiceApiImpl.freeBenefits();
    }

    /**
     * The ticket type is forwarded unchanged, with no range check here.
     */
    @Override
    public Observable<FreeTicket> freeTicket(int ticketType) {
        return UserServiceApiImpl.freeTicket(ticketType);
    }

    /**
     * Sends a fixed app-id string as the first argument, the caller's code second, and "3001"
     * third.
     */
    @Override
    public Observable<AuthResultEntity> getOpenIdByCode(String code) {
        return UserServiceApiImpl.getUserWxOpenId("YOUR_WECHAT_APP_ID", code, "3001");
    }

    /**
     * Forwards eleven string arguments in the order received: type, name, ID card, number, then
     * seven image values. Because every parameter is a String, mistakes in argument order are not
     * caught at compile time.
     */
    @Override
    public Observable<BaseEntity> userCarCertification(String authType, String name, String idCard, String number, String imageTaxPic, String imageInsurance,
                                                       String imagePlateNumberPic, String imagePlateAllPic, String imageDriverFrontPic, String imageDriverBackPic, String imageDrivingPic) {
        return UserServiceApiImpl.userCarCertification(authType, name, idCard, number, imageTaxPic, imageInsurance,
                imagePlateNumberPic, imagePlateAllPic, imageDriverFrontPic, imageDriverBackPic, imageDrivingPic);
    }

    @Override
    public Observable<TipsEntity> getCertificateTips() {
        return UserServiceApiImpl.getCertificateTips();
    }

    @Override
    public Observable<SetUp> setUp() {
        return UserServiceApiImpl.setUp();
    }

    /**
     * Only the code varies; "3001" is sent as for the other third-party calls.
     */
    @Override
    public Observable<AuthResultEntity> getAliUID(String code) {
        return UserServiceApiImpl.getAliUID(code, "3001");
    }

    /**
     * Always sends an empty string as the only argument, so callers cannot set that value.
     */
    @Override
    public Observable<BaseEntity> checkCouldByVip() {
        return UserServiceApiImpl.checkCouldByVip("");
    }

    /**
     * The int flag is forwarded unchanged to the config update.
     */
    @Override
    public Observable<UpdateConfigEntity> updateConfig(int dealPassword) {
        return UserServiceApiImpl.updateConfig(dealPassword);
    }

    @Override
    public Observable<GetConfigEntity> getConfig() {
        return UserServiceApiImpl.getConfig();
    }

    @Override
    public Observable<AddCarNumListEntity> getBindPlateNoList() {
        return UserServiceApiImpl.getBindPlateNoList();
    }

    /**
     * The plate number and the int type are forwarded unchanged.
     */
    @Override
    public Observable<BindPlateNoEntity> BindPlateNo(String plateNo, int type) {
        return UserServiceApiImpl.BindPlateNo(plateNo, type);
    }

    /**
     * Removes a binding by group id, not by plate number, even though BindPlateNo above takes a
     * plate number.
     */
    @Override
    public Observable<DeletePateNoEntity> DeletePlateNo(String groupId) {
        return UserServiceApiImpl.DeletePlateNo(groupId);
    }

    @Override
    public Observable<RevokeAuthenEntity> RevokeAuthen() {
        return UserServiceApiImpl.RevokeAuthen();
    }

    /**
     * The category argument is always the fixed "login"; callers cannot ask for other tips through
     * this method.
     */
    @Override
    public Observable<VisitorTipsBean> getTips() {
        return UserServiceApiImpl.getTips("login");
    }

    @Override
    public Observable<VipInfo> vipInfo(int vipInfoType) {
        return UserServiceApiImpl.vipInfo(vipInfoType);
    }

    /**
     * Both sides are sent using only part1 of the certification object. The flag chooses between
     * two API methods, not between two image fields.
     */
    @Override
    public Observable<UserOCRCertificationResult> userIDCardCertification(UserOCRCertification certification, boolean backOrFront) {
        if (backOrFront){//返回true 国徽面

            return UserServiceApiImpl.userIDCardCertificationBehind(certification.getPart1());
        }else {//返回false 正面

            return UserServiceApiImpl.userIDCardCertificationFront(certification.getPart1());
        }
    }

    @Override
    public Observable<CheckCardResult> checkUserIdCardInfo(String idCard, String realName) {
        return UserServiceApiImpl.checkUserIdCardInfo(idCard, realName);
    }

    /**
     * As with the ID card method, only part1 is uploaded. The boolean chooses which of the two
     * driving-licence API methods receives it.
     */
    @Override
    public Observable<DrivingLicenseUploadResult> userDrivingCertification(UserOCRCertification certification, boolean backOrFront) {
        if (backOrFront) {//返回true 原件

            return UserServiceApiImpl.userDrivingCertificationOriginal(certification.getPart1());
        } else {//返回false 副本

            return UserServiceApiImpl.userDrivingCertificationDuplicate(certification.getPart1());
        }
    }

    /**
     * Sends part1 to the generic image upload, with no side flag and no certification-specific API
     * method.
     */
    @Override
    public Observable<ImageUploadResult> taxiCertification(UserOCRCertification certification) {
        return UserServiceApiImpl.uploadImage(certification.getPart1());
    }
}
