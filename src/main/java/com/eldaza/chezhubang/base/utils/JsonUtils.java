package com.eldaza.chezhubang.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/** Gson in one place. */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** Keeps characters such as = and & as they are instead of escaping them. */
    public static String toJsonDisableHtmlEscaping(Object value) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
