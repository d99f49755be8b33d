/*
 * Static helpers send each user-account request (login, verification codes, preferences, bank
 * cards, identity and vehicle certification, membership and plate binding) through the
 * Retrofit-style interface UserServiceApi$$Interface. Every method builds a proxy with
 * RetrofitClient.getDefaultRxClient().create(...), forwards its own arguments in the same order,
 * and adds the value stored under the "token" preference key as the last argument. The token is
 * read again on every call, so a token saved after login reaches all later calls without any setup
 * here. No method subscribes, so callers must subscribe to the returned rx Observable to get a
 * result.
 */
package com.welrador.apt;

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
import com.eldaza.charge.mode.cg.user.bean.UserInfoEntity;
import com.eldaza.charge.mode.cg.user.bean.VerificationCodeEntity;
import com.eldaza.charge.mode.cg.user.bean.VisitorTipsBean;
import com.eldaza.charge.mode.cg.user.bean.login.ResponseAlipayConfig;
import com.eldaza.charge.mode.cg.user.bean.login.ResponseLoginModeBean;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.charge.mode.cg.user.bean.login.ResponseVisitorEntity;
import com.eldaza.charge.mode.cg.user.bean.setParam.ResponseOilPreferenceEntity;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.CheckCardResult;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.DrivingLicenseUploadResult;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.ImageUploadResult;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard.UserOCRCertificationResult;
import com.eldaza.charge.mode.cg.user.ui.carstatus.CarStatus;
import com.eldaza.charge.mode.cg.user.ui.mine.FreeBenefits;
import com.eldaza.charge.mode.cg.user.ui.mine.FreeTicket;
import com.eldaza.charge.mode.cg.user.ui.mine.LimitTask;
import com.eldaza.charge.mode.cg.user.ui.mine.UserDynamic;
import com.eldaza.charge.mode.cg.user.ui.mine.VipInfo;
import com.eldaza.charge.mode.cg.user.ui.selectcar.SelectCarTypeEntity;
import com.eldaza.charge.mode.cg.user.ui.setting.SetUp;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.entity.DeletePateNoEntity;
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail;
import com.eldaza.chezhubang.base.entity.RechargeDetail;
import com.eldaza.chezhubang.base.entity.TipsEntity;
import com.eldaza.chezhubang.base.http.RetrofitClient;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Holds no state and no fields; each method reads MyApplication.application and the stored token
 * when it is called, so it can be used from anywhere once that application field is set.
 */
public class UserServiceApiImpl {

    /**
     * Sends phone and sign with the stored token; with no token saved, the token argument is the
     * empty-string default of getParam.
     */
    public static Observable<VerificationCodeEntity> getVerificationCode(String phone, String sign) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getVerificationCode(phone, sign, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }


    /**
     * Same argument shape as getVerificationCode but calls the interface method
     * getVerificationCodeNew, so the two can reach different endpoints while callers pass
     * identical values.
     */
    public static Observable<VerificationCodeEntity> getVerificationCodeNew(String phone, String sign) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getVerificationCodeNew(phone, sign, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Takes no caller input, so the request carries only the stored token; with no token stored it
     * sends the empty string.
     */
    public static Observable<VerificationCodeEntity> getVerificationCodeByUser() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getVerificationCodeByUser((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * The int type goes through unchanged; this layer neither checks nor maps its value, and
     * smsCode is expected to come from an earlier verification-code call.
     */
    public static Observable<BaseEntity> updateUserPayPassword(String newPassword, String smsCode, int type) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).updateUserPayPassword(newPassword, smsCode, type, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Four caller strings are passed in the order phone, smsCode, msgId, type, then the token;
     * since all are Strings, a swapped order still compiles, so keep it in line with the
     * interface.
     */
    public static Observable<ResponsePhoneLoginEntity> getPhoneLogin(String phone, String smsCode, String msgId, String type) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getPhoneLogin(phone, smsCode, msgId, type, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Forwards the WeChat identity fields openId and unionId with the profile fields headImage and
     * nickName; the current token, possibly empty before login, is appended last.
     */
    public static Observable<ResponsePhoneLoginEntity> wxAuthLogin(String openId, String unionId, String headImage, String nickName) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).wxAuthLogin(openId, unionId, headImage, nickName, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Mirrors wxAuthLogin for Alipay, using alipayUserId and alipayLogonId in place of openId and
     * unionId, with the same order of the two profile fields.
     */
    public static Observable<ResponsePhoneLoginEntity> alipayAuthLogin(String alipayUserId, String alipayLogonId, String headImage, String nickName) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).alipayAuthLogin(alipayUserId, alipayLogonId, headImage, nickName, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Combines the WeChat identity with phone and smsCode for register-and-login; the six strings
     * must keep the interface's order because the compiler cannot catch swaps between them.
     */
    public static Observable<ResponsePhoneLoginEntity> wxAuthRegisterLogin(String openId, String unionId, String phone, String smsCode, String headImage, String nickName) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).wxAuthRegisterLogin(openId, unionId, phone, smsCode, headImage, nickName, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Alipay counterpart of wxAuthRegisterLogin with the same six-string layout: identity pair,
     * phone, smsCode, then profile image and name.
     */
    public static Observable<ResponsePhoneLoginEntity> alipayAuthRegisterLogin(String alipayUserId, String alipayLogonId, String phone, String smsCode, String headImage, String nickName) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).alipayAuthRegisterLogin(alipayUserId, alipayLogonId, phone, smsCode, headImage, nickName, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Passes loginEntrance unchanged together with the token; the result type is the Alipay
     * configuration bean.
     */
    public static Observable<ResponseAlipayConfig> getAlipayConfig(String loginEntrance) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getAlipayConfig(loginEntrance, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Shares getAlipayConfig's single loginEntrance argument but returns the login-mode bean from
     * a separate interface method.
     */
    public static Observable<ResponseLoginModeBean> getLoginMode(String loginEntrance) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getLoginMode(loginEntrance, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Forwards nine values: five ints (event, gender, ageRange, educationStatus, annualSalary)
     * mixed with userId and three reserved strings, then the token; ints and strings sit side by
     * side, so the order must follow the interface exactly.
     */
    public static Observable<BaseEntity> kdRiskLogin(int event, String userId, int gender, int ageRange, int educationStatus, int annualSalary, String reservedField1, String reservedField2, String reservedField3) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).kdRiskLogin(event, userId, gender, ageRange, educationStatus, annualSalary, reservedField1, reservedField2, reservedField3, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Sends the code and appId strings with the token and returns the same login entity type as
     * the phone and authorization logins.
     */
    public static Observable<ResponsePhoneLoginEntity> getWXLogin(String code, String appId) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getWXLogin(code, appId, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Binds a phone to a WeChat unionId with smsCode; it returns the same login entity as
     * getWXLogin.
     */
    public static Observable<ResponsePhoneLoginEntity> getWXBindPhoneLogin(String unionId, String phone, String smsCode) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getWXBindPhoneLogin(unionId, phone, smsCode, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Sends four device description strings and returns a visitor entity rather than the
     * phone-login entity, so callers handle a different result type here.
     */
    public static Observable<ResponseVisitorEntity> getVisitorLogin(String deviceName, String deviceModel, String platformVersion, String coorType) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getVisitorLogin(deviceName, deviceModel, platformVersion, coorType, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Parameterless request that carries the token only; it shares the SelectCarTypeEntity result
     * type with getCarCertificaType.
     */
    public static Observable<SelectCarTypeEntity> getCarUseType() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getCarUseType((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only request; getOilPreferenceUnLogin below has the identical signature and result
     * type.
     */
    public static Observable<ResponseOilPreferenceEntity> getOilPreference() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getOilPreference((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Despite the UnLogin name, it still appends the stored token, which is the empty string when
     * none is saved.
     */
    public static Observable<ResponseOilPreferenceEntity> getOilPreferenceUnLogin() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getOilPreferenceUnLogin((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Six preference values are sent as Strings, including numeric-looking ones such as oilNum and
     * distance; any formatting must be done by the caller before this call.
     */
    public static Observable<BaseEntity> getSetOilPreference(String oilType, String payment, String isDiscount, String oilNum, String distance, String oilDiff) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getSetOilPreference(oilType, payment, isDiscount, oilNum, distance, oilDiff, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Nine string preference fields, then the token; chargeDiff1 and chargeDiff2 are adjacent
     * Strings, so swapping them would compile and send wrong values.
     */
    public static Observable<BaseEntity> getSetChargePreference(String operatorId, String plugType, String plugPower, String origin, String originDiscount, String distance, String chargeDiff1, String chargeDiff2, String chargeElePrice) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getSetChargePreference(operatorId, plugType, plugPower, origin, originDiscount, distance, chargeDiff1, chargeDiff2, chargeElePrice, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * The largest call here: seventeen strings from phone to lastUpdateTime, then the token as the
     * eighteenth argument; all are Strings, so only matching the interface order keeps each flag
     * in its place.
     */
    public static Observable<BaseEntity> getSetPreferenceParams(String phone,String openId, String carType, String carNum, String carAge, String carIsOil, String campaignFlag, String lonlatFlag, String oilBrandFlag, String oilNumFlag, String oilTypeFlag, String oilElementFlag, String stationTypeFlag, String plugTypeFlag, String plugPowerFlag, String operatorIdFlag, String lastUpdateTime) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getSetPreferenceParams(phone,openId,carType, carNum, carAge, carIsOil, campaignFlag, lonlatFlag, oilBrandFlag, oilNumFlag, oilTypeFlag, oilElementFlag, stationTypeFlag, plugTypeFlag, plugPowerFlag, operatorIdFlag, lastUpdateTime, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Overload of getUserInfo that takes phoneImei and returns MineInfoEntity; the no-argument
     * getUserInfo below returns UserInfoEntity instead, so the overload chosen fixes the result
     * type.
     */
    public static Observable<MineInfoEntity> getUserInfo(String phoneImei) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getUserInfo(phoneImei, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Same single phoneImei argument as the getUserInfo overload, but the result is a
     * ChangeLoginEntity.
     */
    public static Observable<ChangeLoginEntity> changeMineLogin(String phoneImei) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).changeMineLogin(phoneImei, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Forwards carId, carType and carUse as strings with the token.
     */
    public static Observable<BaseEntity> getSetCarUse(String carId, String carType, String carUse) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getSetCarUse(carId, carType, carUse, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Mixes four strings with two MultipartBody.Part images in the order mark, carBuyTimeRemark,
     * carIsOil, plate photo, back photo, carLicense; the caller builds the parts, and this method
     * does not touch them.
     */
    public static Observable<BaseEntity> upLoadUserCarPicture(String mark, String carBuyTimeRemark,String carIsOil, MultipartBody.Part licensePlatePhoto, MultipartBody.Part openCarBackPhoto, String carLicense) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).upLoadUserCarPicture(mark, carBuyTimeRemark,carIsOil
                , licensePlatePhoto, openCarBackPhoto, carLicense, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));

    }

    /**
     * Takes a phone string and returns RechargeDetail, the same type that
     * queryOperatorTotalBalance returns.
     */
    public static Observable<RechargeDetail> getChargeUserInfo(String phone) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getChargeUserInfo(phone, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Uses userPhone rather than phone and returns RechargeBalanceDetail, unlike
     * getChargeUserInfo's RechargeDetail.
     */
    public static Observable<RechargeBalanceDetail> getAccountUserInfo(String userPhone) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getAccountUserInfo(userPhone, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }


    /**
     * Passes the account string with the token; the result shares the RechargeDetail type with
     * getChargeUserInfo.
     */
    public static Observable<RechargeDetail> queryOperatorTotalBalance(String account) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).queryOperatorTotalBalance(account, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * No-argument overload; only the token identifies whose information is asked for.
     */
    public static Observable<UserInfoEntity> getUserInfo() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getUserInfo((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only request returning OilBalanceEntity.
     */
    public static Observable<OilBalanceEntity> getOilBalance() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getOilBalance((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Forwards the free-text remark unchanged; no length or empty check happens here.
     */
    public static Observable<BaseEntity> addProblemMessage(String remark) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).addProblemMessage(remark, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * The type string passes through unchanged to the upgrade query.
     */
    public static Observable<UpGradeBean> getUpGrade(String type) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getUpGrade(type, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only list request; deleteUserBankItem and addUserBankItem below change the same kind
     * of records.
     */
    public static Observable<BankCardListEntity> getUserBankList() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getUserBankList((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * pKId is passed as given; it is expected to come from an item of getUserBankList's result.
     */
    public static Observable<BaseEntity> deleteUserBankItem(String pKId) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).deleteUserBankItem(pKId, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Four strings (idCardNo, bankName, bankCode, bankCardPhone) plus the token; the order must
     * match the interface since all share one type.
     */
    public static Observable<BaseEntity> addUserBankItem(String idCardNo, String bankName, String bankCode, String bankCardPhone) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).addUserBankItem(idCardNo, bankName, bankCode, bankCardPhone, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only request returning CommResultEntity.
     */
    public static Observable<CommResultEntity> shopMall() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).shopMall((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only status request; the method name's spelling must stay in step with the interface
     * method it calls.
     */
    public static Observable<AuthenStatusEntity> loadAutenStatusData() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).loadAutenStatusData((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Sends the push registrationId with the token; if it runs before login, the token sent is the
     * empty string.
     */
    public static Observable<BaseEntity> pushRegistId(String registrationId) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).pushRegistId(registrationId, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only request whose result is the CarStatus type from the car-status UI package.
     */
    public static Observable<CarStatus> queryUserAuthStatus() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).queryUserAuthStatus((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Uploads the back-side image part; its front-side counterpart below returns the same OCR
     * result type.
     */
    public static Observable<UserOCRCertificationResult> userIDCardCertificationBehind(MultipartBody.Part idCardBackPic) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).userIDCardCertificationBehind(idCardBackPic, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Front-side twin of userIDCardCertificationBehind, with the same single-part argument and
     * result type.
     */
    public static Observable<UserOCRCertificationResult> userIDCardCertificationFront(MultipartBody.Part idCardFrontPic) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).userIDCardCertificationFront(idCardFrontPic, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Uploads one driving-licence image part for the original side;
     * userDrivingCertificationDuplicate shares its argument and result types.
     */
    public static Observable<DrivingLicenseUploadResult> userDrivingCertificationOriginal(MultipartBody.Part drivingLicenseImage) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).userDrivingCertificationOriginal(drivingLicenseImage, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Same signature as userDrivingCertificationOriginal, routed to the duplicate-side interface
     * method.
     */
    public static Observable<DrivingLicenseUploadResult> userDrivingCertificationDuplicate(MultipartBody.Part drivingLicenseImage) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).userDrivingCertificationDuplicate(drivingLicenseImage, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Generic single-image upload returning ImageUploadResult; the caller names and builds the
     * part.
     */
    public static Observable<ImageUploadResult> uploadImage(MultipartBody.Part image) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).uploadImage(image, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Argument order is idCardNo then realName, the reverse of userCertification's realName then
     * idCardNo; both are Strings, so a mix-up would still compile.
     */
    public static Observable<CheckCardResult> checkUserIdCardInfo(String idCardNo, String realName) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).checkUserIdCardInfo(idCardNo, realName, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only; returns SelectCarTypeEntity like getCarUseType, but through its own interface
     * method.
     */
    public static Observable<SelectCarTypeEntity> getCarCertificaType() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getCarCertificaType((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Sends three strings and both ID card image parts in one request, unlike the separate front
     * and back OCR uploads above.
     */
    public static Observable<BaseEntity> userCertification(String realName, String idCardNo, String idCardExpired, MultipartBody.Part idCardFrontPic, MultipartBody.Part idCardBackPic) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).userCertification(realName, idCardNo, idCardExpired, idCardFrontPic, idCardBackPic, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only request returning UserDynamic.
     */
    public static Observable<UserDynamic> userDynamic() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).userDynamic((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * The int version is forwarded unchanged and may select which data the server returns.
     */
    public static Observable<VipInfo> vipInfo(int version) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).vipInfo(version, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * isUpdate is a boxed Boolean, so a null can be passed in; this method forwards it without a
     * check.
     */
    public static Observable<LimitTask> limitTask(Boolean isUpdate) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).limitTask(isUpdate, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only request returning FreeBenefits.
     */
    public static Observable<FreeBenefits> freeBenefits() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).freeBenefits((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * The int num passes through unchanged.
     */
    public static Observable<FreeTicket> freeTicket(int num) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).freeTicket(num, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Three strings (code, type, userStartType) are forwarded; it shares AuthResultEntity with
     * getAliUID.
     */
    public static Observable<AuthResultEntity> getUserWxOpenId(String code, String type, String userStartType) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getUserWxOpenId(code, type, userStartType, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Eleven vehicle strings, including defaultImg and vehicleLicensePic sent as strings rather
     * than multipart parts, then the token; keep the order in step with the interface.
     */
    public static Observable<BaseEntity> userCarCertification(String plateNumber, String plateColor, String vin, String engineNo, String model, String registerDate, String registerStatus, String carType, String carUserName, String defaultImg, String vehicleLicensePic) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).userCarCertification(plateNumber, plateColor, vin, engineNo, model, registerDate, registerStatus, carType, carUserName, defaultImg, vehicleLicensePic, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only request returning TipsEntity.
     */
    public static Observable<TipsEntity> getCertificateTips() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getCertificateTips((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only request returning the SetUp type from the setting UI package.
     */
    public static Observable<SetUp> setUp() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).setUp((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Sends code and isVip, with isVip passed as a String rather than a boolean.
     */
    public static Observable<AuthResultEntity> getAliUID(String code, String isVip) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getAliUID(code, isVip, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Takes phone as its only caller value; the result is a plain BaseEntity.
     */
    public static Observable<BaseEntity> checkCouldByVip(String phone) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).checkCouldByVip(phone, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only read of configuration; updateConfig below is its write.
     */
    public static Observable<GetConfigEntity> getConfig() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getConfig((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Passes the int can_regen_passwd unchanged; this layer does not restrict its range.
     */
    public static Observable<UpdateConfigEntity> updateConfig(int can_regen_passwd) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).updateConfig(can_regen_passwd, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    //获取绑定车牌列表
    public static Observable<AddCarNumListEntity> getBindPlateNoList() {
        // Token-only request; the userCarId values needed by BindPlateNo and DeletePlateNo are
        // expected to come from this list.
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getBindPlateNoList((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Sends userCarId with the int bindCarNum; the capitalized method name matches the interface
     * method it calls.
     */
    public static Observable<BindPlateNoEntity> BindPlateNo(String userCarId, int bindCarNum) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).BindPlateNo(userCarId, bindCarNum, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Passes userCarId and returns DeletePateNoEntity, the base-package type with its own
     * spelling.
     */
    public static Observable<DeletePateNoEntity> DeletePlateNo(String userCarId) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).DeletePlateNo(userCarId, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }

    /**
     * Token-only request; the stored token decides which account the revocation applies to.
     */
    public static Observable<RevokeAuthenEntity> RevokeAuthen() {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).RevokeAuthen((String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }
    /**
     * Passes the type string with the token and returns VisitorTipsBean, separate from the
     * TipsEntity of getCertificateTips.
     */
    public static Observable<VisitorTipsBean> getTips(String type) {
        return RetrofitClient.getDefaultRxClient().create(UserServiceApi$$Interface.class).getTips(type, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }


}
