package com.eldaza.chezhubang.base.http.interceptor.param;

import java.util.LinkedHashMap;
import java.util.Map;

/** Parameters that every form request carries besides the fixed common ones. */
public class CommonParamsManager {

    private static final Map<String, String> COMMON_PARAMS = new LinkedHashMap<>();

    public static Map<String, String> getCommonParams() {
        return COMMON_PARAMS;
    }
}
