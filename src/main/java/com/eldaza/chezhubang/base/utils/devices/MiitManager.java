package com.eldaza.chezhubang.base.utils.devices;

/**
 * The device's OAID, which the MIIT mobile security alliance SDK reports once it has read it;
 * empty until then.
 */
public class MiitManager {

    private static final MiitManager INSTANCE = new MiitManager();

    private String oaid = "";

    public static MiitManager getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return oaid;
    }
}
