package com.eldaza.charge.mode.cg.user.repository.datasource;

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
import rx.Observable;

/**
 * The user module's data calls, served by the older API (UserRemoteDataSource) and, for the
 * preferences kept on the device, by UserLocalDataSource; UserRepository joins the two.
 */
public interface UserDataSource {

    Observable<ResponsePhoneLoginEntity> getWXLogin(RequestLoginBean requestLoginBean);

    Observable<ResponsePhoneLoginEntity> getPhoneLogin(RequestLoginBean requestLoginBean);

    Observable<ResponsePhoneLoginEntity> wxAuthLogin(RequestAuthBean requestAuthBean);

    Observable<ResponsePhoneLoginEntity> alipayAuthLogin(RequestAlipayAuthBean requestAuthBean);

    Observable<ResponsePhoneLoginEntity> wxBindPhone(RequestRegisterAuthBean requestRegisterAuthBean);

    Observable<ResponsePhoneLoginEntity> alipayBindPhone(RequestAlipayRegisterAuthBean requestRegisterAuthBean);

    Observable<ResponseAlipayConfig> getAlipayConfig();

    Observable<ResponseLoginModeBean> getLoginMode(String couponTips);

    Observable<BaseEntity> kdRiskLogin(RequestRiskBean requestRiskBean);

    Observable<ResponsePhoneLoginEntity> getWeChatBindPhoneLogin(RequestWeChatBindPhoneBean requestWeChatBindPhoneBean);

    Observable<ResponseVisitorEntity> getVisitorLogin(RequestVisitorBean requestVisitorBean);

    Observable<SelectCarTypeEntity> getCarUse();

    Observable<ResponseOilPreferenceEntity> getOilPreference();

    Observable<MineInfoEntity> getUserInfo(String state);

    Observable<ChangeLoginEntity> changeMineLogin(String state);

    Observable<BaseEntity> upLoadUserCarPicture(RequestCarAuthenBean requestCarAuthenBean);

    Observable<BaseEntity> getSetChargePreference(RequestModifyChargePreferenceBean requestModifyChargePreferenceBean);

    Observable<BaseEntity> getSetOilPreference(RequestModifyOilPreferenceBean requestModifyOilPreferenceBean);

    Observable<BaseEntity> getSetOilPreferenceToOut(String chargePrice, String chargeAmount, String chargeNo, String payType, String notPayType, String state);

    Observable<BaseEntity> getSetCarUse(RequestPreferenceParamBean bean);

    Observable<RechargeDetail> getChargeUserInfo(String userId);

    Observable<RechargeDetail> queryOperatorTotalBalance(String userId);

    Observable<RechargeBalanceDetail> getAccountUserInfo(String userId);

    Observable<UserInfoEntity> getUserInfo();

    Observable<OilBalanceEntity> getOilBalance();

    Observable<UpGradeBean> getUpGrade(String userId);

    Observable<BaseEntity> addProblemMessage(String userId);

    Observable<BankCardListEntity> getUserBankList();

    Observable<BaseEntity> deleteUserBankItem(String bankId);

    Observable<BaseEntity> addUserBankItem(UserBankItemEntity entity);

    Observable<CommResultEntity> shopMall();

    Observable<AuthenStatusEntity> loadCheckAuntenStatusData();

    Observable<BaseEntity> loadDatapushRegistId(String form_idList);

    Observable<ResponseOilPreferenceEntity> getOilPreferenceUnLogin();

    Observable<BaseEntity> getSetPreferenceParams(RequestPreferenceParamBean bean);

    Observable<VerificationCodeEntity> getVerificationCode(String type);

    Observable<VerificationCodeEntity> getVerificationCodeNew(String tel);

    Observable<VerificationCodeEntity> getVerificationCodeByUser();

    Observable<BaseEntity> updateUserPayPassword(String pwd, String vcode, int flag);

    Observable<CarStatus> queryUserAuthStatus();

    Observable<SelectCarTypeEntity> getCarCertificaType();

    Observable<BaseEntity> userCertification(UserCertification cer);

    Observable<UserDynamic> userDynamic();

    Observable<UserOCRCertificationResult> userIDCardCertification(UserOCRCertification cer, boolean isSave);

    Observable<CheckCardResult> checkUserIdCardInfo(String idCardNo, String userName);

    Observable<DrivingLicenseUploadResult> userDrivingCertification(UserOCRCertification cer, boolean isSave);

    Observable<ImageUploadResult> taxiCertification(UserOCRCertification cer);

    Observable<LimitTask> limitTask(boolean flag);

    Observable<FreeBenefits> freeBenefits();

    Observable<FreeTicket> freeTicket(int beansId);

    Observable<AuthResultEntity> getOpenIdByCode(String code);

    Observable<BaseEntity> userCarCertification(String licence, String vin, String carType, String carState, String model, String engineNo, String issueTime, String certificationType, String issueData , String driverPicPath, String driverPicUrl);

    Observable<TipsEntity> getCertificateTips();

    Observable<SetUp> setUp();

    Observable<AuthResultEntity> getAliUID(String alipayId);

    Observable<BaseEntity> checkCouldByVip();

    Observable<VipInfo> vipInfo(int beansId);

    Observable<UpdateConfigEntity> updateConfig(int setting);

    Observable<GetConfigEntity> getConfig();

    Observable<AddCarNumListEntity> getBindPlateNoList();

    Observable<BindPlateNoEntity> BindPlateNo(String license_plate, int cloudRequestId);

    Observable<DeletePateNoEntity> DeletePlateNo(String plate);

    Observable<RevokeAuthenEntity> RevokeAuthen();

    Observable<VisitorTipsBean> getTips();

}
