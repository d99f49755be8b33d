package com.eldaza.chezhubang.base.constant;

import com.eldaza.chezhubang.base.utils.manager.MMKVManager;

/** Addresses of the web pages and images that the older screens open. */
public class WebCode {

    /** The sample image of a vehicle licence, shown in the car-certification dialog. */
    public static String getCarAuthImg() {
        return MMKVManager.getInstance().getBaseUrl().getUrl() + "static/car_auth.png";
    }
}
