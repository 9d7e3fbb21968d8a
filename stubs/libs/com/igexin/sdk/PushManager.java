package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's PushManager; not the SDK.
 * Connects to no server and delivers no messages. getClientid gives a random id made once per
 * install and kept in the SharedPreferences "igexin".
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** 不启动任何服务 */
    public void initialize(Context context, Class<? extends Service> serviceClass) {
    }

    /** 没有消息可投递，不启动任何服务 */
    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> serviceClass) {
    }

    /**
     * This is never null here; the SDK gives null until registration with its server succeeds.
     */
    public String getClientid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("igexin", Context.MODE_PRIVATE);
        String clientid = sp.getString("clientid", null);
        if (clientid == null) {
            clientid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", clientid).apply();
        }
        return clientid;
    }
}
