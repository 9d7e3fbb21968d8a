/*
 * Attaches one click listener to every given view, so a single handler serves them all.
 */
package com.elsatro.merchant.utils;

import android.view.View;

public class ViewUtils {

    /**
     * 给多个 View 设置同一个点击监听
     */
    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
