/*
 * Binds WithDrawDetailActivity's OK button and five text views to views found by id, and unbind
 * releases them. The one-argument constructor uses the activity window's decor view as the search
 * root. A second unbind throws.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class WithDrawDetailActivity_ViewBinding implements Unbinder {
    private WithDrawDetailActivity target;

    public WithDrawDetailActivity_ViewBinding(WithDrawDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawDetailActivity_ViewBinding(WithDrawDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view's class differs,
        // naming the field in the message.
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        target.tvWithd = Utils.findRequiredViewAsType(source, R.id.tv_withd, "field 'tvWithd'", TextView.class);
        target.tvOpera = Utils.findRequiredViewAsType(source, R.id.tv_opera, "field 'tvOpera'", TextView.class);
    }

    @Override
    public void unbind() {
        WithDrawDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast with IllegalStateException.
        this.target = null;

        // Nulling every field drops the activity's references to the views once bindings end.
        target.btnOk = null;
        target.tvTime = null;
        target.tvType = null;
        target.tvType2 = null;
        target.tvWithd = null;
        target.tvOpera = null;
    }
}
