package com.elsatro.merchant.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * The app's picture root (camera shots, crops and the saved avatar), in the app's external files
 * dir ".../Android/data/com.elsatro.merchant/files/Pictures", which needs no storage permission;
 * the FileProvider paths must cover it (external-files-path "Pictures/").
 */
public class PictureUtil {

    public static File getMyPetRootDirectory() {
        // getExternalFilesDir returns null when external storage is not available, so callers must
        // check for null.
        return UIUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public static void mkdirMyPetRootDirectory() {
        File root = getMyPetRootDirectory();
        // When storage is unavailable the root is null and nothing is created.
        if (root != null && !root.exists()) {
            root.mkdirs();
        }
    }

    /**
     * Uri of the picture chosen in the gallery (ACTION_PICK result), or null when none came back.
     */
    public static Uri getImageUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }
}
