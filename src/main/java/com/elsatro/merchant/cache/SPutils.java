/*
 * Stores strings in one private preferences file, fetched from the app context on every call. put
 * and remove use apply, which updates memory at once and writes to disk in the background, so a
 * later get already sees the change.
 */
package com.elsatro.merchant.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsatro.merchant.utils.UIUtils;

/**
 * SharedPreferences 存取字符串
 */
public class SPutils {
    private static final String NAME = "config";

    private static SharedPreferences sp() {
        return UIUtils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有值时返回 ""
     */
    public static String get(String key) {
        return sp().getString(key, "");
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
