/*
 * Fills the activity's pull-to-load recycler field from a view tree, and unbind nulls it again so
 * the activity stops holding that view.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MerchantImagesActivity_ViewBinding implements Unbinder {
    private MerchantImagesActivity target;

    public MerchantImagesActivity_ViewBinding(MerchantImagesActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must already be set or the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantImagesActivity_ViewBinding(MerchantImagesActivity target, View source) {
        this.target = target;

        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_load_more_recycler_view, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        MerchantImagesActivity target = this.target;
        // A second unbind throws, because the first one has already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullLoadMoreRecyclerView = null;
    }
}
