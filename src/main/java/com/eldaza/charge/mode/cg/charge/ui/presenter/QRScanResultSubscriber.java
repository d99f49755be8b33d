package com.eldaza.charge.mode.cg.charge.ui.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeQRScanResult;
import com.eldaza.chezhubang.base.datatrack.TrackManager;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.sankuai.waimai.router.Router;

import java.util.List;

import rx.Subscriber;

/**
 * Takes the backend's answer to a scanned code into the charging flow: a code that names a pile
 * opens the pile's start-charging page (then onActivityJump); anything else is a failure with the
 * backend's message (getResultFail), tracked with where the scan came from.
 */
public abstract class QRScanResultSubscriber extends Subscriber<ChargeQRScanResult> {

    private static final String START_CHARGE_PAGE = "fleetingpower://dynamic-business/charging?pageType=StartChargePage&scanCode=%s&chargingData=%s";

    protected final Context context;
    protected final List<String> scanResult;
    protected final String failSource;

    public QRScanResultSubscriber(Context context, List<String> scanResult, String failSource) {
        this.context = context;
        this.scanResult = scanResult;
        this.failSource = failSource;
    }

    public void onNextBefore(ChargeQRScanResult scanResult) {
    }

    public abstract void getResultFail(String message);

    public abstract void onActivityJump(ChargeQRScanResult.ResultBean result);

    public abstract void onActivityJumpH5(ChargeQRScanResult.ResultBean result);

    public abstract void getOperatorList(List<ChargeQRScanResult.ResultBean.ChargePile.OperatorDetail> operatorList);

    public abstract void _onError(Throwable e);

    @Override
    public void onNext(ChargeQRScanResult result) {
        onNextBefore(result);
        ChargeQRScanResult.ResultBean bean = result.getResult();
        if (!result.isSuccess() || bean == null || bean.getChargingData() == null) {
            onScanFail(TextUtils.isEmpty(result.getMessage()) ? "二维码无效" : result.getMessage());
            return;
        }
        onScanSuccess();
        Router.startUri(context, String.format(START_CHARGE_PAGE, Uri.encode(scanResult.get(0)),
                Uri.encode(JsonUtils.toJson(bean.getChargingData()))));
        onActivityJump(bean);
    }

    protected void onScanSuccess() {
    }

    protected void onScanFail(String message) {
        TrackManager.INSTANCE.scanCodeFailurePopupPageView(failSource, "识别失败", message);
        getResultFail(message);
    }

    @Override
    public void onError(Throwable e) {
        _onError(e);
    }

    @Override
    public void onCompleted() {
    }
}
