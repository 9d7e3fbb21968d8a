/*
 * Keeps a static handle to the running Application and, through activity lifecycle callbacks, a
 * list of live activities in creation order. Other code reaches it through getInstance, either to
 * find the newest activity or to finish all activities, or all but the newest.
 */
package com.elsatro.merchant.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局 Context，并记录所有打开的 Activity，便于整体退出。
 */
public class BaseApplication extends Application {

    /**
     * This stays null until onCreate runs, so getInstance cannot be relied on before the
     * application is created.
     */
    private static BaseApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are appended at creation, so the last element is the most recently
                // created one not yet destroyed, which is not necessarily the one in front.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 最上层（最后打开）的 Activity
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭所有 Activity
     */
    public void exit() {
        // The loop iterates a copy because onActivityDestroyed later removes each finished
        // activity from the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 关闭除最上层以外的所有 Activity
     */
    public void exit1() {
        // With no activities, top is null and the loop finishes nothing, since the list is empty.
        Activity top = getTopActivity();
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != top) {
                activity.finish();
            }
        }
    }
}
