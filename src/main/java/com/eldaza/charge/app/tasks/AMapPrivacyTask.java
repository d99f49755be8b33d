package com.eldaza.charge.app.tasks;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.eldaza.chezhubang.base.startup.Task;

/** Once the user has agreed to the privacy terms, tells AMap's search and location SDKs so (the 3D map
 * of this build's version asks for no consent). */
public class AMapPrivacyTask extends Task {

    @Override
    public boolean needAgreeUserProtocol() {
        return true;
    }

    @Override
    public void run(Context context) {
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }
}
