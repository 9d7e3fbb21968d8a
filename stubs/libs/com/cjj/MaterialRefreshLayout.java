/*
 * A pull-down on the first child, once that child can scroll no further up, moves it down by half
 * the finger distance, up to 60dp, and a release at that limit starts a refresh. This stub never
 * calls onRefreshLoadMore and draws no wave header. The library does both when load-more is
 * enabled.
 */
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for com.cjj:MaterialRefreshLayout; not the library.
 * 下拉刷新：内容（第一个子 View）已到顶部时继续下拉，拉够距离松手即回调 onRefresh(this)；
 * finishRefresh() 结束刷新。上拉加载由子类 RefreshLayout 自己处理。
 */
public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener listener;
    private ProgressBar progressBar;
    private final int touchSlop;
    // 内容下移到这个距离松手才刷新
    private final int triggerDistance;
    private float downY;
    private boolean dragging;
    private boolean refreshing;

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = Util.dip2px(context, 60);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 指示器加在最后，getChildAt(0) 仍是内容
        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void autoRefresh() {
        if (!refreshing) {
            startRefresh();
        }
    }

    public void finishRefresh() {
        refreshing = false;
        showProgress(false);
        if (listener != null) {
            listener.onfinish();
        }
    }

    private void startRefresh() {
        refreshing = true;
        showProgress(true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void showProgress(boolean show) {
        // 代码里 new 出来的没有 onFinishInflate，也就没有指示器
        if (progressBar != null) {
            progressBar.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * 下拉且内容不能再往上滚时开始拖动
     */
    private boolean startsDrag(MotionEvent ev) {
        return !refreshing && ev.getY() - downY > touchSlop && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子 View 接手时由这里接收后续事件
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    content.setTranslationY(Math.max(0, Math.min((ev.getY() - downY) / 2, triggerDistance)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean pulled = content.getTranslationY() >= triggerDistance;
                    content.animate().translationY(0);
                    if (pulled && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
