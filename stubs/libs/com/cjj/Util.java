package com.cjj;

import android.content.Context;

/**
 * Stand-in for com.cjj:MaterialRefreshLayout's Util; not the library.
 */
public class Util {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
