/*
 * Stands in for the ReYun Solar Engine SDK (ad attribution, an ad service; not served): it does
 * not start. Initialisation reports a failure code, the attribution id stays "", events go nowhere.
 */
package com.reyun.solar.engine;

import android.content.Context;

import com.reyun.solar.engine.infos.SELoginEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

public class SolarEngineManager {

    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(String channel) {
    }

    public void preInit(Context context, String appKey) {
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        callback.onInitializationCompleted(-1);
    }

    public String getDistinctId() {
        return "";
    }

    public void login(String account) {
    }

    public void trackAppRegister(SERegisterEventModel model) {
    }

    public void trackAppLogin(SELoginEventModel model) {
    }
}
