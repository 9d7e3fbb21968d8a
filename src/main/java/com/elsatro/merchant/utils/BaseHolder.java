/*
 * Caches an item's child views by id, so binding a recycled row again skips the findViewById
 * search.
 */
package com.elsatro.merchant.utils;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView holder of RcBaseAdpter: looks child views up by id once and keeps them.
 */
public class BaseHolder extends RecyclerView.ViewHolder {
    /**
     * The int view id is the key, so no boxing is needed; entries last as long as the holder,
     * which is reused across rows.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // If the id is not in the item layout, null is stored, so each later call for that id
            // searches again and returns null.
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
