/*
 * Helpers that work through the application instance from BaseApplication: toasts, activity
 * starts, dp-to-pixel conversion and screen width.
 */
package com.elsatro.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.elsatro.merchant.base.BaseApplication;

/**
 * 全局 Context 相关的工具
 */
public class UIUtils {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Intent intent) {
        // An application Context has no task of its own, so an activity started from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public static void startActivity(Class<?> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    /**
     * 由当前最上层的 Activity 打开，结果回到它的 onActivityResult
     */
    public static void startActivityForResult(Intent intent, int requestCode) {
        // A result can only be delivered back to an activity, so the application context cannot be
        // used here.
        Activity activity = BaseApplication.getInstance().getTopActivity();
        activity.startActivityForResult(intent, requestCode);
    }

    public static int dip2px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest. For example, 5dp at density 1.5 is 7.5,
        // which becomes 8 instead of being truncated to 7.
        return (int) (dip * density + 0.5f);
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
