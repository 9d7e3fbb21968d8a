package com.elsatro.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list and one item layout; subclasses fill a row in convert.
 * The caller's list is kept as it is, so changing it and calling notifyDataSetChanged also works.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * This is the caller's list itself, not a copy. reloadListView clears and appends to it in
     * place, so it must be modifiable and non-null, or getCount and the reloads throw.
     */
    protected List<T> mDatas;
    private final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever rows are inserted or removed
        // above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    /**
     * @param clear true replaces the rows (first page), false appends them (next pages)
     */
    public void reloadListView(List<T> datas, boolean clear) {
        // Passing the same list instance means it was already changed in place; clearing it first
        // would empty it, so only the redraw runs.
        if (datas != mDatas) {
            if (clear) {
                mDatas.clear();
            }
            // A null page adds nothing, but with clear true the rows are still emptied.
            if (datas != null) {
                mDatas.addAll(datas);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the row at position (e.g. a message marked as read) and redraws.
     */
    public void reloadListViewForOne(int position, T item) {
        // position must be within 0..size-1, or set throws IndexOutOfBoundsException.
        mDatas.set(position, item);
        notifyDataSetChanged();
    }
}
