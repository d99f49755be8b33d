/*
 * UserRepository implements UserDataSource by handing every call to a remote source, covering the
 * interface's login, preference, balance, bank card, verification, certification, membership and
 * plate methods. Many methods wrap the remote Observable in the transformer from
 * RxSchedulers.io_main(), while others return it unchanged. The local source is touched only by
 * changeMineLogin, which copies charge preferences from a successful response into it. One shared
 * instance is created lazily by getInstance and keeps the two sources it was first given.
 */
package com.eldaza.charge.mode.cg.user.repository;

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
import com.eldaza.chezhubang.android.base.utils.md5.MD5;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.entity.DeletePateNoEntity;
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail;
import com.eldaza.chezhubang.base.entity.RechargeDetail;
import com.eldaza.chezhubang.base.entity.TipsEntity;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;

import rx.Observable;

public class UserRepository implements UserDataSource {

    /**
     * Lazily created shared repository; it stays null until the first getInstance call and is
     * never reset in this class.
     */
    private static UserRepository INSTANCE = null;

    /**
     * Backend for every overridden method; each request in this class ends up here.
     */
    private final UserDataSource mRemoteDataSource;
    /**
     * Read only inside changeMineLogin, where it receives the charge preferences returned by a
     * successful switch whose state is not "1".
     */
    private final UserDataSource mLocalDataSource;

    /**
     * Private, so instances come only from getInstance; both sources are stored as given, without
     * null checks.
     */
    private UserRepository(UserDataSource mRemoteDataSource, UserDataSource mLocalDataSource) {
        this.mRemoteDataSource = mRemoteDataSource;
        this.mLocalDataSource = mLocalDataSource;
    }

    /**
     * Builds the repository on the first call only; later calls return that same object and ignore
     * their arguments. For example getInstance(a, b) followed by getInstance(c, d) yields a
     * repository still wired to a and b, so the sources must be right on the first call.
     */
    public static UserRepository getInstance(UserDataSource remotedataSource, UserDataSource localDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new UserRepository(remotedataSource, localDataSource);
        }
        return INSTANCE;
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> getWXLogin(RequestLoginBean requestLoginBean) {
        // The remote Observable is composed with RxSchedulers.io_main() before it reaches the
        // caller, so the caller subscribes to the transformed stream rather than the raw one.
        return mRemoteDataSource.getWXLogin(requestLoginBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> getPhoneLogin(RequestLoginBean requestLoginBean) {
        // No transformer is applied here, so the stream keeps whatever scheduling the remote
        // source gives it and the caller must handle threading itself.
        return mRemoteDataSource.getPhoneLogin(requestLoginBean)
                ;
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> wxAuthLogin(RequestAuthBean requestAuthBean) {
        // This and the next four Alipay, WeChat bind and config calls each delegate to the remote
        // source and then apply RxSchedulers.io_main().
        return mRemoteDataSource.wxAuthLogin(requestAuthBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> alipayAuthLogin(RequestAlipayAuthBean requestAuthBean) {
        return mRemoteDataSource.alipayAuthLogin(requestAuthBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> wxBindPhone(RequestRegisterAuthBean requestRegisterAuthBean) {
        return mRemoteDataSource.wxBindPhone(requestRegisterAuthBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> alipayBindPhone(RequestAlipayRegisterAuthBean requestRegisterAuthBean) {
        return mRemoteDataSource.alipayBindPhone(requestRegisterAuthBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseAlipayConfig> getAlipayConfig() {
        return mRemoteDataSource.getAlipayConfig()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseLoginModeBean> getLoginMode(String couponTips) {
        // couponTips is passed to the remote source unchanged; the repository neither checks nor
        // defaults it.
        return mRemoteDataSource.getLoginMode(couponTips)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> kdRiskLogin(RequestRiskBean requestRiskBean) {
        // Returned raw, like getPhoneLogin, so callers get the remote source's own threading.
        return mRemoteDataSource.kdRiskLogin(requestRiskBean)
                ;
    }

    @Override
    public Observable<ResponsePhoneLoginEntity> getWeChatBindPhoneLogin(RequestWeChatBindPhoneBean requestWeChatBindPhoneBean) {
        return mRemoteDataSource.getWeChatBindPhoneLogin(requestWeChatBindPhoneBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseVisitorEntity> getVisitorLogin(RequestVisitorBean requestVisitorBean) {
        return mRemoteDataSource.getVisitorLogin(requestVisitorBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<SelectCarTypeEntity> getCarUse() {
        // The same SelectCarTypeEntity type is also returned by getCarCertificaType; the two
        // differ only in which remote method is called.
        return mRemoteDataSource.getCarUse().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseOilPreferenceEntity> getOilPreference() {
        return mRemoteDataSource.getOilPreference().compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<MineInfoEntity> getUserInfo(String state) {
        // Overload taking a state string; the no-argument getUserInfo returns a different type,
        // UserInfoEntity, and skips the transformer.
        return mRemoteDataSource.getUserInfo(state)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ChangeLoginEntity> changeMineLogin(String state) {
        // Fetches the switch result remotely, composes it with RxSchedulers.io_main(), then
        // inspects each emitted item in doOnNext before passing it on unchanged. Because doOnNext
        // sits after compose, the local write runs on whatever thread the transformer delivers
        // items on.
        return mRemoteDataSource.changeMineLogin(state)
                .compose(RxSchedulers.io_main())
                .doOnNext(changeLoginEntity -> {
                    // A local copy is made only when the server reports success and supplies a
                    // result; failures and empty results pass through with nothing stored.
                    if (changeLoginEntity.isSuccess() && changeLoginEntity.getResult() != null) {
                        ChangeLoginEntity.ResultBean resultBean = changeLoginEntity.getResult();
                        // Writing is skipped when state is "1"; any other value, including null,
                        // leads to the copy, since "1".equals(null) is false.
                        if (!"1".equals(state)) {
                            RequestModifyChargePreferenceBean requestModifyChargePreferenceBean = new RequestModifyChargePreferenceBean();
                            requestModifyChargePreferenceBean.setChargeBrandIds(resultBean.getChargeBrandIds());
                            // Concatenating with an empty string turns the value into its text, so
                            // an idle flag of 1 is stored as "1" and, on the line below, a scope
                            // of 5 as "5".
                            requestModifyChargePreferenceBean.setChargeOnlyIdle(resultBean.getChargeOnlyIdle() + "");
                            requestModifyChargePreferenceBean.setChargeHubTypes(resultBean.getChargeHubTypes());
                            requestModifyChargePreferenceBean.setScope(resultBean.getScope() + "");
                            // The local write is subscribed to here and not awaited; its result is
                            // not merged into the returned stream, and the entity still reaches
                            // the caller unchanged.
                            mLocalDataSource.getSetChargePreference(requestModifyChargePreferenceBean).subscribe();
                        }
                    }
                })
                ;
    }

    @Override
    public Observable<BaseEntity> upLoadUserCarPicture(RequestCarAuthenBean requestCarAuthenBean) {
        // From here several upload, preference and balance calls return the remote Observable
        // untouched, so subscribers pick their own schedulers.
        return mRemoteDataSource.upLoadUserCarPicture(requestCarAuthenBean);
    }

    @Override
    public Observable<BaseEntity> getSetChargePreference(RequestModifyChargePreferenceBean requestModifyChargePreferenceBean) {
        // The repository version writes the charge preference remotely; changeMineLogin uses the
        // local source's version of this same method instead.
        return mRemoteDataSource.getSetChargePreference(requestModifyChargePreferenceBean);
    }

    @Override
    public Observable<BaseEntity> getSetOilPreference(RequestModifyOilPreferenceBean requestModifyOilPreferenceBean) {
        return mRemoteDataSource.getSetOilPreference(requestModifyOilPreferenceBean);
    }

    @Override
    public Observable<BaseEntity> getSetOilPreferenceToOut(String chargePrice, String chargeAmount, String chargeNo, String payType, String notPayType, String state) {
        // All six arguments are strings passed by position, so swapping two of them still compiles
        // but sends the wrong value to the remote source.
        return mRemoteDataSource.getSetOilPreferenceToOut(chargePrice, chargeAmount, chargeNo, payType, notPayType, state);
    }

    @Override
    public Observable<BaseEntity> getSetCarUse(RequestPreferenceParamBean bean) {
        return mRemoteDataSource.getSetCarUse(bean);
    }

    @Override
    public Observable<RechargeDetail> getChargeUserInfo(String userId) {
        // getChargeUserInfo and queryOperatorTotalBalance both yield RechargeDetail for a userId
        // and differ only in the remote method they reach.
        return mRemoteDataSource.getChargeUserInfo(userId);
    }

    @Override
    public Observable<RechargeDetail> queryOperatorTotalBalance(String userId) {
        return mRemoteDataSource.queryOperatorTotalBalance(userId);
    }

    @Override
    public Observable<RechargeBalanceDetail> getAccountUserInfo(String userId) {
        // Unlike the two RechargeDetail calls above, this balance lookup goes through the
        // transformer.
        return mRemoteDataSource.getAccountUserInfo(userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UserInfoEntity> getUserInfo() {
        return mRemoteDataSource.getUserInfo();
    }

    @Override
    public Observable<OilBalanceEntity> getOilBalance() {
        return mRemoteDataSource.getOilBalance();
    }

    @Override
    public Observable<UpGradeBean> getUpGrade(String userId) {
        // userId is forwarded as is; the upgrade result is composed with the transformer.
        return mRemoteDataSource.getUpGrade(userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> addProblemMessage(String userId) {
        return mRemoteDataSource.addProblemMessage(userId);
    }

    @Override
    public Observable<BankCardListEntity> getUserBankList() {
        // Listing, deleting and adding bank cards all return the remote streams unchanged.
        return mRemoteDataSource.getUserBankList();
    }

    @Override
    public Observable<BaseEntity> deleteUserBankItem(String bankId) {
        return mRemoteDataSource.deleteUserBankItem(bankId);
    }

    @Override
    public Observable<BaseEntity> addUserBankItem(UserBankItemEntity entity) {
        return mRemoteDataSource.addUserBankItem(entity);
    }

    @Override
    public Observable<CommResultEntity> shopMall() {
        return mRemoteDataSource.shopMall()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AuthenStatusEntity> loadCheckAuntenStatusData() {
        return mRemoteDataSource.loadCheckAuntenStatusData()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> loadDatapushRegistId(String form_idList) {
        // form_idList is passed through as one string; this method does no splitting or validation
        // of it.
        return mRemoteDataSource.loadDatapushRegistId(form_idList)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseOilPreferenceEntity> getOilPreferenceUnLogin() {
        // Unlike getOilPreference, this variant returns without the transformer.
        return mRemoteDataSource.getOilPreferenceUnLogin();
    }

    @Override
    public Observable<BaseEntity> getSetPreferenceParams(RequestPreferenceParamBean bean) {
        return mRemoteDataSource.getSetPreferenceParams(bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<VerificationCodeEntity> getVerificationCode(String type) {
        // Three verification code routes exist: by type and by tel go through the transformer,
        // while getVerificationCodeByUser takes no argument and returns the raw stream.
        return mRemoteDataSource.getVerificationCode(type)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<VerificationCodeEntity> getVerificationCodeNew(String tel) {
        return mRemoteDataSource.getVerificationCodeNew(tel)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<VerificationCodeEntity> getVerificationCodeByUser() {
        return mRemoteDataSource.getVerificationCodeByUser();
    }

    @MD5(params = "pwd")
    @Override
    public Observable<BaseEntity> updateUserPayPassword(String pwd, String vcode, int flag) {
        // pwd, vcode and flag are forwarded exactly as received; the method body itself applies no
        // transformation to pwd.
        return mRemoteDataSource.updateUserPayPassword(pwd, vcode, flag);
    }

    @Override
    public Observable<CarStatus> queryUserAuthStatus() {
        return mRemoteDataSource.queryUserAuthStatus()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<SelectCarTypeEntity> getCarCertificaType() {
        return mRemoteDataSource.getCarCertificaType()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> userCertification(UserCertification cer) {
        return mRemoteDataSource.userCertification(cer)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UserDynamic> userDynamic() {
        return mRemoteDataSource.userDynamic()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UserOCRCertificationResult> userIDCardCertification(UserOCRCertification cer, boolean isSave) {
        // isSave is forwarded unchanged along with the OCR data; the same pair of arguments is
        // passed on by userDrivingCertification.
        return mRemoteDataSource.userIDCardCertification(cer, isSave)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CheckCardResult> checkUserIdCardInfo(String idCardNo, String userName) {
        return mRemoteDataSource.checkUserIdCardInfo(idCardNo, userName)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DrivingLicenseUploadResult> userDrivingCertification(UserOCRCertification cer, boolean isSave) {
        return mRemoteDataSource.userDrivingCertification(cer, isSave)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ImageUploadResult> taxiCertification(UserOCRCertification cer) {
        // Takes only the OCR data, with no isSave flag, and yields an ImageUploadResult through
        // the transformer.
        return mRemoteDataSource.taxiCertification(cer)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LimitTask> limitTask(boolean flag) {
        return mRemoteDataSource.limitTask(flag)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<FreeBenefits> freeBenefits() {
        return mRemoteDataSource.freeBenefits()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<FreeTicket> freeTicket(int beansId) {
        // beansId is an int passed straight through; vipInfo takes the same kind of argument and
        // is composed the same way.
        return mRemoteDataSource.freeTicket(beansId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AuthResultEntity> getOpenIdByCode(String code) {
        // Returned without the transformer, whereas getAliUID, which also yields AuthResultEntity,
        // is composed.
        return mRemoteDataSource.getOpenIdByCode(code);
    }

    @Override
    public Observable<BaseEntity> userCarCertification(String licence, String vin, String carType, String carState, String model,
                                                       String engineNo, String issueTime, String certificationType, String issueData
            , String driverPicPath, String driverPicUrl) {
        // The eleven strings are forwarded in the declared order; since all are String, a
        // reordered argument compiles and lands in the wrong slot of the remote call.
        return mRemoteDataSource.userCarCertification(licence, vin, carType, carState, model,
                engineNo, issueTime, certificationType, issueData, driverPicPath, driverPicUrl)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TipsEntity> getCertificateTips() {
        return mRemoteDataSource.getCertificateTips()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<SetUp> setUp() {
        return mRemoteDataSource.setUp()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AuthResultEntity> getAliUID(String alipayId) {
        return mRemoteDataSource.getAliUID(alipayId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> checkCouldByVip() {
        return mRemoteDataSource.checkCouldByVip()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<VipInfo> vipInfo(int beansId) {
        return mRemoteDataSource.vipInfo(beansId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UpdateConfigEntity> updateConfig(int setting) {
        // setting is an int forwarded as is; the matching getConfig reads configuration back
        // through the same transformer.
        return mRemoteDataSource.updateConfig(setting)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<GetConfigEntity> getConfig() {
        return mRemoteDataSource.getConfig()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AddCarNumListEntity> getBindPlateNoList() {
        return mRemoteDataSource.getBindPlateNoList()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BindPlateNoEntity> BindPlateNo(String license_plate, int cloudRequestId) {
        // license_plate and cloudRequestId go straight to the remote source; the bind result is
        // composed, while DeletePlateNo below is not.
        return mRemoteDataSource.BindPlateNo(license_plate, cloudRequestId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DeletePateNoEntity> DeletePlateNo(String plate) {
        // DeletePlateNo, RevokeAuthen and getTips at the end of the class each return the remote
        // Observable without the transformer.
        return mRemoteDataSource.DeletePlateNo(plate);
    }

    @Override
    public Observable<RevokeAuthenEntity> RevokeAuthen() {
        return mRemoteDataSource.RevokeAuthen();
    }

    @Override
    public Observable<VisitorTipsBean> getTips() {
        return mRemoteDataSource.getTips();
    }
}
