/*
 * Inflates the subclass layout, calls initView while the view is being created and initData once
 * it exists. Clicks are routed to processClick, and loading-dialog requests go to the host
 * activity when it is a BaseActivity.
 */
package com.elsatro.merchant.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：加载 getLayoutId() 的布局，调用 initView()；视图创建后调用 initData()
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // initView runs before the view is returned, and that works because findViewById below
        // searches mRootView, not the fragment's view.
        initView();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) mRootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    protected void processClick(View v) {
    }

    public void showloading(boolean show) {
        // Hosts other than BaseActivity get no dialog, and the call does nothing.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showloading(show);
        }
    }
}
