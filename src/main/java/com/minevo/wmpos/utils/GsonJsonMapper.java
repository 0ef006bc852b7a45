/*
 * Holds one shared Gson behind a singleton. fromJson takes a reflect Type, so generic targets
 * built with TypeToken keep their type arguments, which a Class cannot carry.
 */
package com.minevo.wmpos.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 共用的 Gson 实例，按 Type 解析泛型 JSON（如 List<TemplateContentBean>）
 */
public class GsonJsonMapper {
    private static final GsonJsonMapper INSTANCE = new GsonJsonMapper();
    private final Gson gson = new Gson();

    public static GsonJsonMapper getInstance() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
