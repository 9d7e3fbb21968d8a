package com.elsatro.merchant.module.varyview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Swaps a list (the data view) in place with an empty or an error view and back: the shown view
 * takes the data view's index and LayoutParams in its parent.
 */
public class VaryViewHelper {
    private final Context mContext;
    private final View mDataView;
    private final int mEmptyLayoutId;
    private final View.OnClickListener mRetryListener;
    private View mEmptyView;
    private View mErrorView;
    /** The view now standing in the data view's place. */
    private View mCurrentView;

    /**
     * The data view is shown first. The empty and error views are built lazily, on their first
     * use.
     */
    public VaryViewHelper(Context context, View dataView, int emptyLayoutId, View.OnClickListener retryListener) {
        mContext = context;
        mDataView = dataView;
        mEmptyLayoutId = emptyLayoutId;
        mRetryListener = retryListener;
        mCurrentView = dataView;
    }

    public void showDataView() {
        showView(mDataView);
    }

    public void showEmptyView() {
        if (mEmptyView == null) {
            // The view is inflated without a parent; showView gives it the data view's
            // LayoutParams.
            mEmptyView = LayoutInflater.from(mContext).inflate(mEmptyLayoutId, null, false);
        }
        showView(mEmptyView);
    }

    /**
     * A centered message built in code; tapping it calls the retry listener when there is one.
     */
    public void showErrorView() {
        if (mErrorView == null) {
            TextView error = new TextView(mContext);
            error.setGravity(Gravity.CENTER);
            error.setTextColor(Color.GRAY);
            error.setTextSize(15);
            if (mRetryListener != null) {
                error.setText("加载失败，点击重试");
                error.setOnClickListener(mRetryListener);
            } else {
                error.setText("加载失败，请稍后重试");
            }
            mErrorView = error;
        }
        showView(mErrorView);
    }

    private void showView(View view) {
        // Asking for the view already shown does nothing, so it is not removed and added again.
        if (view == mCurrentView) {
            return;
        }
        ViewGroup parent = (ViewGroup) mCurrentView.getParent();
        // Before the data view is attached there is nothing to swap. mCurrentView stays as it is,
        // so that request is lost.
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(mCurrentView);
        // The data view's params are always used, so each replacement lays out in the parent
        // exactly as the list did.
        ViewGroup.LayoutParams params = mDataView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        mCurrentView = view;
    }
}
