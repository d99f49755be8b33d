package com.eldaza.charge.mode.cg.charge.ui.presenter;

import android.content.Context;

import cn.bertsir.huawei.HuaWeiScanActivity;

import com.eldaza.chezhubang.base.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The scan-result subscriber of the new scan flow: on the scan screen, a failed code also shows
 * the error banner and is remembered (with the time) so that the same codes seen again shortly
 * after are not asked again.
 */
public abstract class QRScanResultSubscriberNew extends QRScanResultSubscriber {

    protected final String uniqueIdentifier;

    public QRScanResultSubscriberNew(Context qrActivity, List<String> scanResult, String uniqueIdentifier, String failSource) {
        super(qrActivity, scanResult, failSource);
        this.uniqueIdentifier = uniqueIdentifier;
    }

    @Override
    protected void onScanSuccess() {
        if (context instanceof HuaWeiScanActivity) {
            ((HuaWeiScanActivity) context).setHasLastScanError(false);
        }
    }

    @Override
    protected void onScanFail(String message) {
        if (context instanceof HuaWeiScanActivity) {
            HuaWeiScanActivity activity = (HuaWeiScanActivity) context;
            long now = System.currentTimeMillis();
            activity.addIdSet(scanKey(), now);
            activity.setScanTimestamp(now);
            activity.setHasLastScanError(true);
            activity.visibleScanError();
        }
        super.onScanFail(message);
    }

    /** The codes as the scan screen keys them: one as it is, several URL-encoded and comma-joined. */
    private String scanKey() {
        if (scanResult.size() == 1) {
            return scanResult.get(0);
        }
        List<String> encoded = new ArrayList<>();
        for (String code : scanResult) {
            try {
                encoded.add(URLEncoder.encode(code, "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return CommonUtil.INSTANCE.combineString(encoded);
    }
}
