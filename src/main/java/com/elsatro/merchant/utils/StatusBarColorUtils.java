package com.elsatro.merchant.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar tint; only API 21+ can color the status bar, older versions keep the theme's.
 */
public class StatusBarColorUtils {

    /**
     * colorResId is a color resource id and is resolved below; it is not an ARGB value.
     */
    public static void setColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status flag overrides the color set below, and
            // DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        }
    }
}
