/*
 * Stands in for the ReYun Solar Engine SDK's event model (ad attribution; not served).
 */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SELoginEventModel {

    public SELoginEventModel(String method, String status, JSONObject properties) {
    }
}
