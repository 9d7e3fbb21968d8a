package com.elsatro.merchant.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list of items and one item layout; subclasses fill a row in onBind.
 * The caller's list is kept as it is, so changing it and calling notifyDataSetChanged shows the
 * change.
 */
public abstract class RcBaseAdpter<T> extends RecyclerView.Adapter<BaseHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;

    public RcBaseAdpter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the row's layout_* attributes apply.
        return new BaseHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // mDatas must not be null whenever getItemCount is above 0.
        onBind(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void onBind(BaseHolder holder, T data, int position);
}
