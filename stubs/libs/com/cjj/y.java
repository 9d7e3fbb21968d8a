package com.cjj;

import android.content.Context;

/**
 * Stand-in for com.cjj:MaterialRefreshLayout's Util; not the library.
 * The obfuscated name the callers use: y.a = Util.dip2px.
 */
public class y {

    public static int a(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
