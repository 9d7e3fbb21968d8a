/*
 * Connects PurchaseDetailActivity's annotated fields to views found under a root view. It also
 * routes clicks on rl to onViewClicked through a ButterKnife debouncing listener. unbind undoes
 * both and may be called only once.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;
import com.elsatro.merchant.view.SwipeRefreshView;

public class PurchaseDetailActivity_ViewBinding implements Unbinder {
    private PurchaseDetailActivity target;

    /**
     * Keeps the rl view so unbind can remove its click listener after target.rl has been nulled.
     */
    private View view2131296700;

    public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
        // Uses the window's decor view as the root under which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
        this.target = target;

        // These lookups throw if a view is missing or has the wrong type, so the layout must
        // contain every bound id.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.swList = Utils.findRequiredViewAsType(source, R.id.sw_list, "field 'swList'", SwipeRefreshView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvFirstNum = Utils.findRequiredViewAsType(source, R.id.tv_first_num, "field 'tvFirstNum'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
        target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
        view2131296700 = view;
        // ButterKnife's debouncing listener drops a rapid repeat click, so one tap starts the date
        // picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PurchaseDetailActivity target = this.target;
        // A second call fails here because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swList = null;
        target.tvDate = null;
        target.tvFirstNum = null;
        target.tvTips = null;
        target.rl = null;

        view2131296700.setOnClickListener(null);
        view2131296700 = null;
    }
}
