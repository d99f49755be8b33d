package com.eldaza.charge.mode.cg.charge.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.eldaza.charge.mode.cg.charge.ui.qrcode.QRScanService;

/**
 * The charge module's component ("/mode/flash/charge"): "/startQrScanActivity" opens the charger
 * scan screen from the caller's screen, revealed from (startX, startY).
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
        } else {
            CC.sendCCResult(cc.getCallId(), CCResult.error("no action: " + cc.getActionName()));
        }
        return false;
    }
}
