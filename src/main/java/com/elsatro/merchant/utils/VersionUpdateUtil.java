package com.elsatro.merchant.utils;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

/**
 * App update prompt: shows the changelog and downloads the new APK with the system
 * DownloadManager (progress and the finished file appear in the notification).
 */
public class VersionUpdateUtil {

    /**
     * Each call returns a new object; the class keeps no state.
     */
    public static VersionUpdateUtil newInstance() {
        return new VersionUpdateUtil();
    }

    /**
     * @param force forced update: the dialog cannot be cancelled and has no "later" button
     */
    public void createDialogUpdate(final Context context, final String apkUrl, String changelog, boolean force) {
        // With force, setCancelable(false) blocks back and outside taps, and no negative button is
        // added, so updating is the only choice.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(changelog)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context, apkUrl);
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(Context context, String apkUrl) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle("商家版更新");
        // The APK MIME type lets the finished-download notification open the package installer.
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // App-specific external directory; every update reuses the same file name.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "merchant_update.apk");
        DownloadManager manager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        UIUtils.showToast("正在下载新版本，请稍候");
    }
}
