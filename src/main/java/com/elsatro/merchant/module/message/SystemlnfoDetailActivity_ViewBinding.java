/*
 * ButterKnife binding for SystemlnfoDetailActivity: the constructor finds the three TextViews in a
 * root view and stores them in the activity's fields, and unbind sets those fields back to null.
 */
package com.elsatro.merchant.module.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class SystemlnfoDetailActivity_ViewBinding implements Unbinder {
    private SystemlnfoDetailActivity target;

    public SystemlnfoDetailActivity_ViewBinding(SystemlnfoDetailActivity target) {
        // With no root given, the views are searched for in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SystemlnfoDetailActivity_ViewBinding(SystemlnfoDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // is not a TextView.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tv_time\'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tv_title\'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field \'tv_content\'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemlnfoDetailActivity target = this.target;
        // The target is set to null after the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tv_time = null;
            target.tv_title = null;
            target.tv_content = null;
        }
    }
}
