package com.eldaza.charge.mode.promotions.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.eldaza.charge.mode.promotions.activity.BaseWebActivity;

/**
 * The promotions component "/mode/flash/promotions": opens the web container on a url
 * ("/startWebViewActivity"), on the page the server keeps for a type ("/startWebViewActivityByType"),
 * or on either with a title ("/startBaseWebActivity"), and answers once the screen is started.
 */
public class PromotionsComponent implements IComponent {

    @Override
    public String getName() {
        return "/mode/flash/promotions";
    }

    @Override
    public boolean onCall(CC cc) {
        switch (cc.getActionName()) {
            case "/startWebViewActivity":
            case "/startWebViewActivityByType":
            case "/startBaseWebActivity":
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.error("no action: " + cc.getActionName()));
                return false;
        }
        Context context = cc.getContext();
        int type = cc.getParamItem("type", 0);
        Intent intent = new Intent(context, BaseWebActivity.class)
                .putExtra("title", cc.<String>getParamItem("title", ""))
                .putExtra("url", cc.<String>getParamItem("url", ""))
                .putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }
}
