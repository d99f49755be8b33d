/*
 * Stands in for Sensors Analytics' auto-track hooks (not served): its build plugin puts these
 * calls into click, menu and tab handlers; here each hands an $AppClick event to SensorsDataAPI.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    private static void click(String element) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_id", element);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    public static void trackViewOnClick(View view) {
        click(view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId()));
    }

    public static void trackMenuItem(Object owner, MenuItem item) {
        click(String.valueOf(item.getTitle()));
    }

    public static void trackTabLayoutSelected(Object owner, Object tab) {
        click(String.valueOf(tab));
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        click("dialog_button_" + which);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        trackViewOnClick(group.findViewById(checkedId) != null ? group.findViewById(checkedId) : group);
    }
}
