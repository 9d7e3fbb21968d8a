/*
 * Receives push SDK callbacks by subclassing GTIntentService; it overrides only the client id
 * callback, which just logs the id at error level.
 */
package com.elsatro.merchant.module.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;

/**
 * 个推消息回调服务（传给 PushManager.registerPushIntentService）
 */
public class DydUserIntentService extends GTIntentService {
    private static final String TAG = "DydUserIntentService";

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> clientid = " + clientid);
    }
}
