/*
 * Service that does nothing: onBind returns null, so clients cannot bind to it.
 */
package com.elsatro.merchant.module.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务（传给 PushManager.initialize）
 */
public class DydUserPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
