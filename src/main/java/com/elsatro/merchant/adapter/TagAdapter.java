package com.elsatro.merchant.adapter;

import android.view.View;

import com.elsatro.merchant.view.FlowLayout;

import java.util.List;

/**
 * Stands in for hongyang's FlowLayout library (com.zhy.view.flowlayout.TagAdapter): supplies the
 * tag views of a TagFlowLayout from a list; notifyDataChanged() rebuilds the tags after the list
 * changed.
 */
public abstract class TagAdapter<T> {
    /**
     * The list is kept by reference, so edit it and then call notifyDataChanged.
     */
    private List<T> mTagDatas;
    /**
     * Only one listener is held; setting another replaces the first, and null detaches it.
     */
    private OnDataChangedListener mOnDataChangedListener;

    public interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        // Until a layout sets a listener, this call does nothing.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * t is the item at position, the same one getItem(position) returns.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
