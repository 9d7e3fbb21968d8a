/*
 * Adds pull-up "load more" to a support SwipeRefreshLayout that wraps a ListView. After layout it
 * looks for the list among its children and registers itself as the list's scroll listener.
 * dispatchTouchEvent records the raw Y of touch down and move. On touch up, or on any scroll,
 * canLoad requires three things: the last adapter item is visible, no load is running, and the
 * upward drag is at least the touch slop. Then loadData enters the loading state and calls the
 * OnLoadListener. The caller ends the load with setLoading(false), which resets the recorded
 * positions.
 */
package com.elsatro.merchant.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.elsatro.merchant.R;

/**
 * 重写listview滑动监听
 */
public class SwipeRefreshView extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
	private ListView mListView;
	private OnLoadListener mOnLoadListener;
	private View mListViewFooter;
	// 用于上拉加载更多
	private int mYDown;
	private int mLastY;
	private boolean isLoading = false;

	private int mTouchSlop;

	public SwipeRefreshView(Context context) {
		this(context, null);
	}

	public SwipeRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mListViewFooter = LayoutInflater.from(context).inflate(R.layout.elsatro_listview_footview2, null, false);
	}

	private boolean canLoad() {
		return isBottom() && !isLoading && isPullUp();
	}

	private void getListView() {
		int childs = getChildCount();
		// Child 0 is SwipeRefreshLayout's own spinner until it is first brought to the front, so
		// every child is looked at.
		for (int i = 0; i < childs; i++) {
			View childView = getChildAt(i);
			// If there are several ListViews, the last one found is kept.
			if (childView instanceof ListView) {
				mListView = (ListView) childView;
				mListView.setOnScrollListener(this);
				Log.d("View", "### 找到listview");
			}
		}
	}

	/**
	 * 判断listview是否滑动到底部
	 */
	private boolean isBottom() {
		if (mListView == null || mListView.getAdapter() == null) {
			return false;
		} else {
			/**
			 * listview的最后一个可见item的序号等于适配器的总项 - 1，那就是最后一个可见项。
			 */
			return mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;
		}
	}

	private boolean isPullUp() {
		// Raw Y falls as the finger moves up, so a down at 600 and a move to 570 give 30, which
		// must reach the slop.
		return (mYDown - mLastY) >= mTouchSlop;
	}

	private void loadData() {
		if (mOnLoadListener != null) {
			// 设置状态
			setLoading(true);
			// setLoading(true) runs first, so scroll events caused by its jump to the last item
			// fail canLoad and start no second load.
			mOnLoadListener.onLoad();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A tap without a move then measures 0, not its distance from a zeroed mLastY.
			mYDown = mLastY = (int) ev.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:
			mLastY = (int) ev.getRawY();
			break;

		case MotionEvent.ACTION_UP:
			if (canLoad()) {
				loadData();
			}
			break;

		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (mListView == null) {
			getListView();
		}
	}

	/**
	 * 移动过程中的操作
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (canLoad()) {
			loadData();
		}
	}

	/**
	 * 状态改变时的操作
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void setLoading(boolean loading) {
		// Until a ListView is found, every call is ignored, including clearing isLoading.
		if (mListView != null) {
			isLoading = loading;
			if (isLoading) {
				 // Stops the pull-down spinner so a refresh and a load-more are not shown at the
				 // same time.
				 if (isRefreshing()) {
					 setRefreshing(false);
    			}
				// 滑动到底部
				mListView.setSelection(mListView.getAdapter().getCount() - 1);
				// The load itself is asked for once, by loadData.
			} else {
				// Zeroing both makes isPullUp measure 0 until the next touch down, so later
				// scrolls alone cannot start another load.
				mYDown = 0;
				mLastY = 0;
			}

		}
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		mOnLoadListener = onLoadListener;
	}

	/**
	 * 回调接口
	 * 
	 */
	public interface OnLoadListener {
		public void onLoad();
	}
}
