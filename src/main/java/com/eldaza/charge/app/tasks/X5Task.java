/*
 * Initializes the Tencent X5 web kernel with its private class loader enabled, logging through cb
 * whether views use X5; needAgreeUserProtocol reports true.
 */
package com.eldaza.charge.app.tasks;

import android.content.Context;
import android.util.Log;

import com.eldaza.chezhubang.base.startup.Task;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class X5Task  extends Task {

   QbSdk.PreInitCallback cb =  new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean isX5) {
            Log.d("app", " onViewInitFinished is " + isX5);
        }

        @Override
        public void onCoreInitFinished() {
        }
    };
    @Override
    public void run(Context context) {
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("use_private_classloader", Boolean.TRUE);
        // The settings map is applied before initX5Environment so it is in place when the
        // environment starts.
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(context.getApplicationContext(),cb);
    }

    @Override
    public boolean needAgreeUserProtocol() {
        return true;
    }
}
