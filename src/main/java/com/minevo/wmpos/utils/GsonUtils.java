/*
 * Converts with a Class target through its own Gson instance, separate from the one in
 * GsonJsonMapper; generic collections need that class's Type overload instead.
 */
package com.minevo.wmpos.utils;

import com.google.gson.Gson;

/**
 * 对象与 JSON 互转
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
