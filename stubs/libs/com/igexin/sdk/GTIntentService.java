package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Getui push SDK's GTIntentService; not the SDK.
 * Delivers nothing: the stand-in PushManager never starts it.
 */
public abstract class GTIntentService extends IntentService {

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /**
     * The only callback declared; the SDK's service also declares message, online-state and
     * command callbacks.
     */
    public abstract void onReceiveClientId(Context context, String clientid);
}
