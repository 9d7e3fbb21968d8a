/*
 * Butter Knife view binding for ShoAllPicturewActivity: the constructor finds the recycler view
 * and the swipe-refresh layout under a source view and stores them in the activity's fields, and
 * unbind sets them back to null. Binding must come before use of those fields, and unbind works
 * once; a second call throws.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class ShoAllPicturewActivity_ViewBinding implements Unbinder {
    private ShoAllPicturewActivity target;

    public ShoAllPicturewActivity_ViewBinding(ShoAllPicturewActivity target) {
        // With no source given, lookups start from the window's decor view, so the activity's
        // content view must already be set or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ShoAllPicturewActivity_ViewBinding(ShoAllPicturewActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared first, so a repeat call sees null
        // and throws instead of clearing the fields twice.
        ShoAllPicturewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
