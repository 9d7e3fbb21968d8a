/*
 * Fills a FlowLayout from a TagAdapter. setAdapter registers this layout as the adapter's change
 * listener and builds the tags, and every later change notice rebuilds all of them. Each tag view
 * gets a click listener that reports the tag's position and this layout to the OnTagClickListener.
 * The listener field is read at click time, so it can be set before or after the adapter.
 */
package com.elsatro.merchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsatro.merchant.adapter.TagAdapter;

/**
 * Stands in for hongyang's FlowLayout library (com.zhy.view.flowlayout.TagFlowLayout): a
 * FlowLayout whose tags come from a TagAdapter, with a click listener per tag.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter must not be null, since it is used at once; onChanged also relies on this
        // field being set.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    /**
     * 按适配器重新生成所有标签
     */
    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Removing the old tags first keeps a rebuild from duplicating views.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // A final copy of the index, so each click listener keeps its own position.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        // The boolean that onTagClick returns is not used here.
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
