/*
 * Adds pull-up "load more" to a MaterialRefreshLayout that wraps a ListView. After layout it takes
 * its first child as the list and registers itself as that list's scroll listener.
 * dispatchTouchEvent records the raw Y of touch down and move. On touch up, or on any scroll,
 * canLoad requires three things: the last adapter position is visible, no load is running, and the
 * finger has moved up by at least the touch slop. When all hold, loadData marks the view as
 * loading and calls the OnLoadListener. The caller ends the load with setLoading(false).
 */
package com.elsatro.merchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.elsatro.merchant.R;
import com.elsatro.merchant.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 重写listview滑动监听
 */
public class RefreshLayout extends MaterialRefreshLayout implements AbsListView.OnScrollListener {
	private ListView mListView;
	private OnLoadListener mOnLoadListener;
	private View mListViewFooter;
	// 用于上拉加载更多
	private int mYDown;
	private int mLastY;
	/**
	 * Blocks a second onLoad while one is running; only setLoading changes it.
	 */
	private boolean isLoading = false;
	/**
	 * Lets isBottom attach the footer once; addFooterview sets it back to true so the footer can
	 * be attached again.
	 */
	private boolean first = true;

	private int mTouchSlop;
	private final ProgressBar progressBar;
	private final TextView tv_footview;

	public RefreshLayout(Context context) {
		this(context, null);
	}

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// The footer is inflated once and reused on every add and remove; setLoading drives its
		// text and progress bar.
		mListViewFooter = LayoutInflater.from(context).inflate(R.layout.elsatro_listview_footview, null, false);
		tv_footview = (TextView) mListViewFooter.findViewById(R.id.footview_load);
		progressBar = (ProgressBar) mListViewFooter.findViewById(R.id.footview_progressbar);
	}

	private boolean canLoad() {
		return isBottom() && !isLoading && isPullUp();
	}

	/**
	 * Only child 0 is checked; if it is not a ListView, mListView stays null, isBottom returns
	 * false and no load ever starts.
	 */
	private void getListView() {
		int childs = getChildCount();
		if (childs > 0) {
			View childView = getChildAt(0);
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
			 * 1.listview的适配器的项都填充了，就添加
			 * 2.listview的最后一个可见item的序号等于适配器的总项 - 1，那就是最后一个可见项。
			 */

			if (mListView.getAdapter().getCount() >= 10 && first) {
				if (mListView.getFooterViewsCount() == 0) {
					mListView.addFooterView(mListViewFooter);
					first = false;
				}
			}
			// Once a footer is added, getAdapter returns the wrapping adapter, whose count
			// includes the footer. With 10 items plus the footer, position 10 (the footer) must be
			// visible.
			return mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;
		}
	}

	private boolean isPullUp() {
		// Raw Y falls as the finger moves up. A down at 800 and a last move at 760 give 40, which
		// passes when the slop is 40 or less.
		return (mYDown - mLastY) >= mTouchSlop;
	}

	private void loadData() {
		if (mOnLoadListener != null) {
			// 设置状态
			setLoading(true);
			// The loading flag is set before the callback, so scroll events fired during onLoad
			// fail canLoad and do not start a second load.
			mOnLoadListener.onLoad();
		}
	}

	/**
	 * Requires mListView to be set already; re-arming first lets isBottom attach the footer again
	 * if the list still has 10 or more items.
	 */
	public void addFooterview() {
		first = true;
		if (mListView.getFooterViewsCount() == 0) {
			LogUtils.d("addFooterView");
			// isBottom() re-adds the footer when the list is long enough
			isBottom();
		}
	}

	@Override
	public void autoRefresh() {
		// Reaches MaterialRefreshLayout's private mCircleView field and its setRefreshing(boolean,
		// boolean) method by reflection; if either lookup fails, the stack trace is printed and no
		// refresh starts.
		try {
			Field field = MaterialRefreshLayout.class.getDeclaredField("mCircleView");
			field.setAccessible(true);
			View view = (View) field.get(this);
			view.setVisibility(VISIBLE);
			Method method = MaterialRefreshLayout.class.getDeclaredMethod("setRefreshing", boolean.class, boolean.class);
			method.setAccessible(true);
			method.invoke(this, true, true);
		}
		catch (Exception e) {
			e.printStackTrace();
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
		// Every event still goes to super, so the pull-down refresh and the list keep receiving
		// touches.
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
		// Scrolls also check canLoad, so a fling that reaches the bottom after the finger lifts
		// can start a load using the last recorded drag.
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

	public void removeFooterview() {
		if (mListView.getFooterViewsCount() > 0) {
			LogUtils.d("removeFooterView");
			mListView.removeFooterView(mListViewFooter);
		}
	}

	/**
	 * Passing null falls back to searching the children.
	 */
	public void setListView(ListView mListView) {
		this.mListView = mListView;
		if (mListView == null) {
			getListView();
		} else {
			this.mListView.setOnScrollListener(this);
		}
	}

	public void setLoading(boolean loading) {
		isLoading = loading;
		if (isLoading) {
			tv_footview.setText("加载中...");
			progressBar.setVisibility(View.VISIBLE);
		}
		else {
			if (mListView != null) {
				if (mListViewFooter != null) {
					tv_footview.setText("没有更多数据了");
					progressBar.setVisibility(View.GONE);
				}
			}
			// Zeroing both makes isPullUp measure 0 until the next touch down, so scrolling after
			// a load ends cannot start another load by itself.
			mYDown = 0;
			mLastY = 0;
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
