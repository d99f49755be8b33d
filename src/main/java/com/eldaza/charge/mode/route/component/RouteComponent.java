package com.eldaza.charge.mode.route.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.eldaza.charge.mode.route.activity.InputAddressActivity;
import com.eldaza.charge.mode.route.activity.SaveRouteActivity;
import com.eldaza.chezhubang.base.base.application.BaseAppInit;
import com.eldaza.chezhubang.base.startup.Startup;
import com.zenrilix.android.service.map.LocationService;

/**
 * The route component "/mode/flash/route": opens the address entry and the saved routes, and
 * answers once the screen is started.
 */
public class RouteComponent implements IComponent {

    @Override
    public String getName() {
        return "/mode/flash/route";
    }

    @Override
    public boolean onCall(CC cc) {
        Class<?> screen;
        switch (cc.getActionName()) {
            case "/startInputAddressActivity":
                screen = InputAddressActivity.class;
                break;
            case "/startSaveRouteActivity":
                screen = SaveRouteActivity.class;
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.error("no action: " + cc.getActionName()));
                return false;
        }
        Context context = cc.getContext();
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }

    /**
     * The route module's start: the location service that its screens ask gets the application
     * (nothing else gives it one). CC registers the component itself.
     */
    public static class RouteAppInit extends BaseAppInit {
        @Override
        public void onCreate(Application application, Startup.Tasks tasks) {
            LocationService.init(application);
        }
    }
}
