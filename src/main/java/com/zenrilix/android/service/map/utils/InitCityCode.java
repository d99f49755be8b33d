package com.zenrilix.android.service.map.utils;

/** The city code of the last fix that had one; the start value until then. */
public class InitCityCode {
    public static String cityCode = "";
}
