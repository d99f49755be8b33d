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
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.entity.DeletePateNoEntity;
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail;
import com.eldaza.chezhubang.base.entity.RechargeDetail;
import com.eldaza.chezhubang.base.entity.TipsEntity;
import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The older API's endpoints for the user: login, profile, cars, certification, settings, one method a call of UserServiceApiImpl.
 * Every call is a form POST (multipart where a file goes along) to services/<module>/<name>.
 */
public interface UserServiceApi$$Interface {

    @FormUrlEncoded
    @POST("user/getVerificationCode")
    Observable<VerificationCodeEntity> getVerificationCode(@Field("phone") String phone, @Field("sign") String sign, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getVerificationCodeNew")
    Observable<VerificationCodeEntity> getVerificationCodeNew(@Field("phone") String phone, @Field("sign") String sign, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getVerificationCodeByUser")
    Observable<VerificationCodeEntity> getVerificationCodeByUser(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/updateUserPayPassword")
    Observable<BaseEntity> updateUserPayPassword(@Field("newPassword") String newPassword, @Field("smsCode") String smsCode, @Field("type") int type, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getPhoneLogin")
    Observable<ResponsePhoneLoginEntity> getPhoneLogin(@Field("phone") String phone, @Field("smsCode") String smsCode, @Field("msgId") String msgId, @Field("type") String type, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/wxAuthLogin")
    Observable<ResponsePhoneLoginEntity> wxAuthLogin(@Field("openId") String openId, @Field("unionId") String unionId, @Field("headImage") String headImage, @Field("nickName") String nickName, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/alipayAuthLogin")
    Observable<ResponsePhoneLoginEntity> alipayAuthLogin(@Field("alipayUserId") String alipayUserId, @Field("alipayLogonId") String alipayLogonId, @Field("headImage") String headImage, @Field("nickName") String nickName, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/wxAuthRegisterLogin")
    Observable<ResponsePhoneLoginEntity> wxAuthRegisterLogin(@Field("openId") String openId, @Field("unionId") String unionId, @Field("phone") String phone, @Field("smsCode") String smsCode, @Field("headImage") String headImage, @Field("nickName") String nickName, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/alipayAuthRegisterLogin")
    Observable<ResponsePhoneLoginEntity> alipayAuthRegisterLogin(@Field("alipayUserId") String alipayUserId, @Field("alipayLogonId") String alipayLogonId, @Field("phone") String phone, @Field("smsCode") String smsCode, @Field("headImage") String headImage, @Field("nickName") String nickName, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getAlipayConfig")
    Observable<ResponseAlipayConfig> getAlipayConfig(@Field("loginEntrance") String loginEntrance, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getLoginMode")
    Observable<ResponseLoginModeBean> getLoginMode(@Field("loginEntrance") String loginEntrance, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/kdRiskLogin")
    Observable<BaseEntity> kdRiskLogin(@Field("event") int event, @Field("userId") String userId, @Field("gender") int gender, @Field("ageRange") int ageRange, @Field("educationStatus") int educationStatus, @Field("annualSalary") int annualSalary, @Field("reservedField1") String reservedField1, @Field("reservedField2") String reservedField2, @Field("reservedField3") String reservedField3, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getWXLogin")
    Observable<ResponsePhoneLoginEntity> getWXLogin(@Field("code") String code, @Field("appId") String appId, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getWXBindPhoneLogin")
    Observable<ResponsePhoneLoginEntity> getWXBindPhoneLogin(@Field("unionId") String unionId, @Field("phone") String phone, @Field("smsCode") String smsCode, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getVisitorLogin")
    Observable<ResponseVisitorEntity> getVisitorLogin(@Field("deviceName") String deviceName, @Field("deviceModel") String deviceModel, @Field("platformVersion") String platformVersion, @Field("coorType") String coorType, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getCarUseType")
    Observable<SelectCarTypeEntity> getCarUseType(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/getOilPreference")
    Observable<ResponseOilPreferenceEntity> getOilPreference(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/getOilPreferenceUnLogin")
    Observable<ResponseOilPreferenceEntity> getOilPreferenceUnLogin(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/getSetOilPreference")
    Observable<BaseEntity> getSetOilPreference(@Field("oilType") String oilType, @Field("payment") String payment, @Field("isDiscount") String isDiscount, @Field("oilNum") String oilNum, @Field("distance") String distance, @Field("oilDiff") String oilDiff, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getSetChargePreference")
    Observable<BaseEntity> getSetChargePreference(@Field("operatorId") String operatorId, @Field("plugType") String plugType, @Field("plugPower") String plugPower, @Field("origin") String origin, @Field("originDiscount") String originDiscount, @Field("distance") String distance, @Field("chargeDiff1") String chargeDiff1, @Field("chargeDiff2") String chargeDiff2, @Field("chargeElePrice") String chargeElePrice, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getSetPreferenceParams")
    Observable<BaseEntity> getSetPreferenceParams(@Field("phone") String phone, @Field("openId") String openId, @Field("carType") String carType, @Field("carNum") String carNum, @Field("carAge") String carAge, @Field("carIsOil") String carIsOil, @Field("campaignFlag") String campaignFlag, @Field("lonlatFlag") String lonlatFlag, @Field("oilBrandFlag") String oilBrandFlag, @Field("oilNumFlag") String oilNumFlag, @Field("oilTypeFlag") String oilTypeFlag, @Field("oilElementFlag") String oilElementFlag, @Field("stationTypeFlag") String stationTypeFlag, @Field("plugTypeFlag") String plugTypeFlag, @Field("plugPowerFlag") String plugPowerFlag, @Field("operatorIdFlag") String operatorIdFlag, @Field("lastUpdateTime") String lastUpdateTime, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<MineInfoEntity> getUserInfo(@Field("phoneImei") String phoneImei, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/changeMineLogin")
    Observable<ChangeLoginEntity> changeMineLogin(@Field("phoneImei") String phoneImei, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getSetCarUse")
    Observable<BaseEntity> getSetCarUse(@Field("carId") String carId, @Field("carType") String carType, @Field("carUse") String carUse, @Field("token") String token);

    @Multipart
    @POST("user/upLoadUserCarPicture")
    Observable<BaseEntity> upLoadUserCarPicture(@Part("mark") String mark, @Part("carBuyTimeRemark") String carBuyTimeRemark, @Part("carIsOil") String carIsOil, @Part MultipartBody.Part licensePlatePhoto, @Part MultipartBody.Part openCarBackPhoto, @Part("carLicense") String carLicense, @Part("token") String token);

    @FormUrlEncoded
    @POST("user/getChargeUserInfo")
    Observable<RechargeDetail> getChargeUserInfo(@Field("phone") String phone, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getAccountUserInfo")
    Observable<RechargeBalanceDetail> getAccountUserInfo(@Field("userPhone") String userPhone, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/queryOperatorTotalBalance")
    Observable<RechargeDetail> queryOperatorTotalBalance(@Field("account") String account, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<UserInfoEntity> getUserInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/getOilBalance")
    Observable<OilBalanceEntity> getOilBalance(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/addProblemMessage")
    Observable<BaseEntity> addProblemMessage(@Field("remark") String remark, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getUpGrade")
    Observable<UpGradeBean> getUpGrade(@Field("type") String type, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getUserBankList")
    Observable<BankCardListEntity> getUserBankList(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/deleteUserBankItem")
    Observable<BaseEntity> deleteUserBankItem(@Field("pKId") String pKId, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/addUserBankItem")
    Observable<BaseEntity> addUserBankItem(@Field("idCardNo") String idCardNo, @Field("bankName") String bankName, @Field("bankCode") String bankCode, @Field("bankCardPhone") String bankCardPhone, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/shopMall")
    Observable<CommResultEntity> shopMall(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/loadAutenStatusData")
    Observable<AuthenStatusEntity> loadAutenStatusData(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/pushRegistId")
    Observable<BaseEntity> pushRegistId(@Field("registrationId") String registrationId, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/queryUserAuthStatus")
    Observable<CarStatus> queryUserAuthStatus(@Field("token") String token);

    @Multipart
    @POST("user/userIDCardCertificationBehind")
    Observable<UserOCRCertificationResult> userIDCardCertificationBehind(@Part MultipartBody.Part idCardBackPic, @Part("token") String token);

    @Multipart
    @POST("user/userIDCardCertificationFront")
    Observable<UserOCRCertificationResult> userIDCardCertificationFront(@Part MultipartBody.Part idCardFrontPic, @Part("token") String token);

    @Multipart
    @POST("user/userDrivingCertificationOriginal")
    Observable<DrivingLicenseUploadResult> userDrivingCertificationOriginal(@Part MultipartBody.Part drivingLicenseImage, @Part("token") String token);

    @Multipart
    @POST("user/userDrivingCertificationDuplicate")
    Observable<DrivingLicenseUploadResult> userDrivingCertificationDuplicate(@Part MultipartBody.Part drivingLicenseImage, @Part("token") String token);

    @Multipart
    @POST("user/uploadImage")
    Observable<ImageUploadResult> uploadImage(@Part MultipartBody.Part image, @Part("token") String token);

    @FormUrlEncoded
    @POST("user/checkUserIdCardInfo")
    Observable<CheckCardResult> checkUserIdCardInfo(@Field("idCardNo") String idCardNo, @Field("realName") String realName, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getCarCertificaType")
    Observable<SelectCarTypeEntity> getCarCertificaType(@Field("token") String token);

    @Multipart
    @POST("user/userCertification")
    Observable<BaseEntity> userCertification(@Part("realName") String realName, @Part("idCardNo") String idCardNo, @Part("idCardExpired") String idCardExpired, @Part MultipartBody.Part idCardFrontPic, @Part MultipartBody.Part idCardBackPic, @Part("token") String token);

    @FormUrlEncoded
    @POST("user/userDynamic")
    Observable<UserDynamic> userDynamic(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/vipInfo")
    Observable<VipInfo> vipInfo(@Field("version") int version, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/limitTask")
    Observable<LimitTask> limitTask(@Field("isUpdate") Boolean isUpdate, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/freeBenefits")
    Observable<FreeBenefits> freeBenefits(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/freeTicket")
    Observable<FreeTicket> freeTicket(@Field("num") int num, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getUserWxOpenId")
    Observable<AuthResultEntity> getUserWxOpenId(@Field("code") String code, @Field("type") String type, @Field("userStartType") String userStartType, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/userCarCertification")
    Observable<BaseEntity> userCarCertification(@Field("plateNumber") String plateNumber, @Field("plateColor") String plateColor, @Field("vin") String vin, @Field("engineNo") String engineNo, @Field("model") String model, @Field("registerDate") String registerDate, @Field("registerStatus") String registerStatus, @Field("carType") String carType, @Field("carUserName") String carUserName, @Field("defaultImg") String defaultImg, @Field("vehicleLicensePic") String vehicleLicensePic, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getCertificateTips")
    Observable<TipsEntity> getCertificateTips(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/setUp")
    Observable<SetUp> setUp(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/getAliUID")
    Observable<AuthResultEntity> getAliUID(@Field("code") String code, @Field("isVip") String isVip, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/checkCouldByVip")
    Observable<BaseEntity> checkCouldByVip(@Field("phone") String phone, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getConfig")
    Observable<GetConfigEntity> getConfig(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/updateConfig")
    Observable<UpdateConfigEntity> updateConfig(@Field("can_regen_passwd") int can_regen_passwd, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/getBindPlateNoList")
    Observable<AddCarNumListEntity> getBindPlateNoList(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/BindPlateNo")
    Observable<BindPlateNoEntity> BindPlateNo(@Field("userCarId") String userCarId, @Field("bindCarNum") int bindCarNum, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/DeletePlateNo")
    Observable<DeletePateNoEntity> DeletePlateNo(@Field("userCarId") String userCarId, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/RevokeAuthen")
    Observable<RevokeAuthenEntity> RevokeAuthen(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/getTips")
    Observable<VisitorTipsBean> getTips(@Field("type") String type, @Field("token") String token);
}
