/* Stand-in for the Sensors Analytics SDK's toast helper (the SDK is not served): shows a short toast. */
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
