/*
 * Butter Knife view binding for UserAccuInveActivity: the constructor finds ten views under a
 * source view, among them a list, a custom RefreshLayout, several text views, an image and two
 * layouts, and writes each into the activity field of the same name. unbind nulls those same
 * fields and drops the target, so the activity must not touch the bound views after unbinding. The
 * fields must be reachable from this package, because they are assigned directly.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;
import com.elsatro.merchant.view.RefreshLayout;

public class UserAccuInveActivity_ViewBinding implements Unbinder {
    private UserAccuInveActivity target;

    public UserAccuInveActivity_ViewBinding(UserAccuInveActivity target) {
        // Without an explicit source, the window's decor view is the search root, which holds
        // views only after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of another class makes Butter Knife throw,
     * naming the field in the message, rather than leaving the field null.
     */
    public UserAccuInveActivity_ViewBinding(UserAccuInveActivity target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.activity_user_accu_inve = Utils.findRequiredViewAsType(source, R.id.activity_user_accu_inve, "field 'activity_user_accu_inve'", LinearLayout.class);
        // The refresh container is the app's own RefreshLayout, so the layout must declare that
        // class under this id for the type check to pass.
        target.swList = Utils.findRequiredViewAsType(source, R.id.swList, "field 'swList'", RefreshLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
        target.tvFunction01 = Utils.findRequiredViewAsType(source, R.id.tv_function01, "field 'tvFunction01'", TextView.class);
        target.lyThird = Utils.findRequiredViewAsType(source, R.id.ly_third, "field 'lyThird'", LinearLayout.class);
        target.tvFunction02 = Utils.findRequiredViewAsType(source, R.id.tv_function02, "field 'tvFunction02'", TextView.class);
        target.ivFir = Utils.findRequiredViewAsType(source, R.id.iv_fir, "field 'ivFir'", ImageView.class);
        target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserAccuInveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind fail fast with "Bindings
        // already cleared."
        this.target = null;

        target.lv = null;
        target.activity_user_accu_inve = null;
        target.swList = null;
        target.tvDate = null;
        target.tvFirst = null;
        target.tvFunction01 = null;
        target.lyThird = null;
        target.tvFunction02 = null;
        target.ivFir = null;
        target.rl_data = null;
    }
}
