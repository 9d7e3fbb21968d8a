/*
 * Measures and empties the app's internal cache dir, plus the external cache dir when external
 * storage is mounted. getTotalCacheSize adds up file lengths recursively and formats the byte
 * total as a KB/MB/GB/TB string; clearAllCache deletes the contents of the same dirs.
 */
package com.elsatro.merchant.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and removal of the app's cache dirs (internal cache, which holds Glide's disk cache, and
 * the external cache when storage is mounted).
 */
public class DataCleanUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can still return null here; getFolderSize then counts 0 for it.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what is inside dir; the dir itself is kept (the system owns it).
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // Subdirectories are emptied first by the recursive call, because File.delete fails on
            // a directory that still has files in it.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles returns null for a plain file and for an unreadable directory; a file
            // counts its length, and such a directory counts 0.
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 格式化单位, e.g. 0 -> "0KB", 1536 -> "1.5KB", 3145728 -> "3MB".
     */
    private static String getFormatSize(double size) {
        // Each step divides by 1024 and returns the first unit whose value is at least 1. For
        // example, 5,000,000 bytes gives 4882.81 KB, then 4.768 MB, and the GB value is below 1,
        // so the result is "4.77MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte) + "GB";
        }
        return format(teraBytes) + "TB";
    }

    private static String format(double value) {
        // Double.toString keeps binary fraction noise out of the BigDecimal. stripTrailingZeros
        // turns "2.50" into "2.5", and toPlainString then prints 10.00 as "10" instead of "1E+1".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
