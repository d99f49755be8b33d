package com.cyrivia.easypay.core.shared;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.cyrivia.easypay.core.options.Parameter;

/**
 * 读取支付方式的配置：先取初始化参数，没有时取AndroidManifest里名为"支付方式名_key"的meta-data
 */
public class ConfigReader {

    public static String get(Context context, Parameter params, String paymentName, String key) {
        if (params != null && params.getAsString(key) != null) {
            return params.getAsString(key);
        }
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(paymentName + "_" + key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
