package com.elsatro.merchant.utils;

import android.hardware.Camera;

/**
 * Small shared helpers: camera check before scanning and the shop business type label.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    /**
     * Opens and releases the camera once; false when it cannot be opened (permission refused or
     * camera busy).
     */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            // Some devices only refuse on the first real use.
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                // The camera is released in finally, so it is free for the scanner whether or not
                // the check passed.
                camera.release();
            }
        }
    }

    /**
     * 商家类型: "1" 自营, "2" 合作方, "3" 第三方; anything else gives "".
     */
    public static String getShopType(String type) {
        try {
            // trim lets " 2 " match. A null or non-numeric type throws here and gives "".
            return RankUtils.getShoptype(Integer.parseInt(type.trim()));
        } catch (Exception e) {
            return "";
        }
    }
}
