/*
 * Logs at error or debug level under one fixed tag, or at info level under the caller's tag; a
 * null message prints as "null".
 */
package com.elsatro.merchant.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "merchant";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
