package com.eldaza.charge.mode.cg.charge.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.eldaza.charge.mode.cg.charge.common.tourist.TouristManager;
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider;
import com.eldaza.charge.mode.cg.charge.router.ComponentService;
import com.eldaza.charge.mode.cg.charge.ui.qrcode.QRScanService;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * The charge module's component ("/mode/flash/charge"): "/startQrScanActivity" opens the charger
 * scan screen from the caller's screen, revealed from (startX, startY); "/getArticlePublispList"
 * answers the notice published at publishLocationCode as data items "articleTitle" and "content";
 * "/getTouristPreference" answers the charge-pile type of a user who has not signed in as "chargeId";
 * "/startChargeStationDetailActivity" opens the station's detail page (its RN page) through the router.
 */
public class ChargeComponent implements IComponent {

    @Override
    public String getName() {
        return "/mode/flash/charge";
    }

    @Override
    public boolean onCall(CC cc) {
        if ("/startQrScanActivity".equals(cc.getActionName())) {
            QRScanService.startScan(cc.getContext(), cc.getParamItem("startX"), cc.getParamItem("startY"),
                    cc.getParamItem("failSource", ""));
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("/getArticlePublispList".equals(cc.getActionName())) {
            RepositoryProvider.providerChargeRepository()
                    .getArticlePublispList(cc.getParamItem("publishLocationCode"), "10088001_app_android")
                    .subscribe(bean -> {
                        if (bean.isSuccess() && bean.getResult() != null) {
                            CCResult result = CCResult.success("articleTitle", bean.getResult().getArticleTitle());
                            result.getDataMap().put("content", bean.getResult().getContent());
                            CC.sendCCResult(cc.getCallId(), result);
                        } else {
                            CC.sendCCResult(cc.getCallId(), CCResult.error(bean.getMessage()));
                        }
                    }, e -> CC.sendCCResult(cc.getCallId(), CCResult.error(String.valueOf(e.getMessage()))));
            return true;
        } else if ("/getTouristPreference".equals(cc.getActionName())) {
            TouristManager.init(ComponentService.providerUserCaller(cc.getContext()), (code, bean) -> CC.sendCCResult(cc.getCallId(),
                    code == 200 ? CCResult.success("chargeId", bean.getChargePileTypeId()) : CCResult.error("no tourist preference")));
            return true;
        } else if ("/startChargeStationDetailActivity".equals(cc.getActionName())) {
            Router.startUri(new UriRequest(cc.getContext(), "fleetingpower://dynamic-business/StationDetail?pageType=StationDetailPage&stationId="
                    + cc.getParamItem("stationId", "")));
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else {
            CC.sendCCResult(cc.getCallId(), CCResult.error("no action: " + cc.getActionName()));
        }
        return false;
    }
}
