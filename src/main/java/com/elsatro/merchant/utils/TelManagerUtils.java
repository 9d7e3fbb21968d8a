package com.elsatro.merchant.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Installed app version, compared with the server's upgrade log.
 */
public class TelManagerUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 means the version could not be read; real version codes are positive.
            return 0;
        }
    }
}
