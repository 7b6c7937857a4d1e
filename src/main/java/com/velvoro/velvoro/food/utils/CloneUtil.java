/*
 * Copies an object by serializing it to JSON with Gson and parsing it back; any failure prints its
 * trace and returns null.
 */
package com.velvoro.velvoro.food.utils;

import com.google.gson.Gson;

/**
 * 深拷贝 依赖Gson
 */
public class CloneUtil {

    public static <T> T deepCopy(T object, Class<T> clazz) {

        T result = null;

        try {
            Gson mGson = new Gson();
            String jsonStr = mGson.toJson(object, clazz);
            result = mGson.fromJson(jsonStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
