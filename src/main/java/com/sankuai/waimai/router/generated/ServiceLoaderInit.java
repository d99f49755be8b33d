package com.sankuai.waimai.router.generated;

import android.content.Context;

import com.eldaza.charge.mode.cg.charge.ui.qrcode.QRScanService;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.method.Func4;

/** WMRouter's generated method registry: the router methods that the older app calls by path. */
public class ServiceLoaderInit {

    public static void init() {
        Router.registerMethod("/startQrScan", (Func4<Context, Integer, Integer, String, Void>) (context, startX, startY, failSource) -> {
            QRScanService.startScan(context, startX, startY, failSource);
            return null;
        });
    }
}
