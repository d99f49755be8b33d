/*
 * Stand-in for part of the CCB web-view SDK (com.ralmetra, not served): one bridge message, a call
 * (handlerName, data, callbackId) or an answer (responseId, responseData), as JSON.
 */
package com.ralmetra.webview.bridge.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Message {

    public String handlerName, data, callbackId, responseId, responseData;

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("handlerName", handlerName).putOpt("data", data).putOpt("callbackId", callbackId)
                    .putOpt("responseId", responseId).putOpt("responseData", responseData);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    static Message fromJson(JSONObject json) {
        Message m = new Message();
        m.handlerName = json.optString("handlerName", null);
        m.data = json.optString("data", null);
        m.callbackId = json.optString("callbackId", null);
        m.responseId = json.optString("responseId", null);
        m.responseData = json.optString("responseData", null);
        return m;
    }

    /** The messages of a JSON array (none where it is not one). */
    public static List<Message> toArrayList(String json) {
        List<Message> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.getJSONObject(i)));
        } catch (JSONException ignored) {
        }
        return list;
    }
}
