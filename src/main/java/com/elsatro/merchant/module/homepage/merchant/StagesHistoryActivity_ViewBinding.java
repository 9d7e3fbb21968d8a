/*
 * Binds StagesHistoryActivity's history ListView and RefreshLayout fields to views found by id
 * under a root view, and unbind clears them again. The one-argument constructor searches from the
 * activity window's decor view. Unbinding works once; a second call throws.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;
import com.elsatro.merchant.view.RefreshLayout;

/**
 * 分期历史记录
 */

public class StagesHistoryActivity_ViewBinding implements Unbinder {
    private StagesHistoryActivity target;

    public StagesHistoryActivity_ViewBinding(StagesHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StagesHistoryActivity_ViewBinding(StagesHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class, and the
        // quoted field name appears in that error.
        target.historyListview = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'historyListview'", ListView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        StagesHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what makes a repeated unbind throw instead
        // of running twice.
        this.target = null;

        target.historyListview = null;
        target.refreshlayout = null;
    }
}
