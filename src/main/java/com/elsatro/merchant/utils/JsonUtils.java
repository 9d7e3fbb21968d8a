/*
 * Static wrappers over one shared Gson instance that convert objects to JSON and JSON to an object
 * or a list.
 */
package com.elsatro.merchant.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 转换
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static String parseBeantojson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * The Type must describe the whole list, such as a TypeToken type for List<Item>, because a
     * Class cannot carry the element type.
     */
    public static <T> List<T> parseJsonToList(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
