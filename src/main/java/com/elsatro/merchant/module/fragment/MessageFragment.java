/*
 * Builds a three-page message screen with a TabLayout linked to a ViewPager. initView binds the
 * views, adds a tab for each title, builds the pager adapter over three child fragments and links
 * the tabs to the pager. It then selects the starting page and posts setIndicator, which reaches
 * the TabLayout's private tab strip by reflection to give each tab equal width and fixed margins.
 * onResume calls getHttpMessage each time the fragment resumes.
 */
package com.elsatro.merchant.module.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.Util;
import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.DDFragmentPagerAdapter;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.module.message.DiscountReceordFragment;
import com.elsatro.merchant.module.message.LeaveMessageFragment;
import com.elsatro.merchant.module.message.SystemInfoFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {

	TabLayout tlTitle;
	TextView tv_redoval1;
	TextView tv_redoval2;
	TextView tv_redoval3;
	ViewPager vpMessager;
	protected Activity mActivity;

	private List<Fragment> fragments = new ArrayList<Fragment>();
	private SystemInfoFragment systemInfoFragment;
	private DiscountReceordFragment discountReceordFragment;
	private LeaveMessageFragment leaveMessageFragment;
	private DDFragmentPagerAdapter adapter;
	/**
	 * Index of the page selected when the view is built; no shown code changes it from 0.
	 */
	private int position = 0;
	/**
	 * The tab titles, in the same order as the three pages added to the fragment list.
	 */
	private String [] tabTitleArray = new String[]{"系统消息", "已赠送股权", "留言回复"};
	private boolean flag = false;
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_main_message;
	}

	@Override
	protected void initView() {
		mActivity = getActivity();
		tlTitle = findViewById(R.id.tl_title);
		tv_redoval1 = findViewById(R.id.tv_redoval1);
		tv_redoval2 = findViewById(R.id.tv_redoval2);
		tv_redoval3 = findViewById(R.id.tv_redoval3);
		vpMessager = findViewById(R.id.vp_messager);
		initTabLayout();
		// Pages are added in the same order as the titles handed to the adapter, once per view:
		// a rebuilt view starts the list afresh. Its child manager keeps and restores the pages.
		fragments.clear();
		fragments.add(new SystemInfoFragment());
		fragments.add(new DiscountReceordFragment());
		fragments.add(new LeaveMessageFragment());
		adapter = new DDFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitleArray);
		vpMessager.setAdapter(adapter);

		// setupWithViewPager repopulates the tabs from the adapter, so the titles shown come from
		// the adapter after this call.
		tlTitle.setupWithViewPager(vpMessager);
		vpMessager.setCurrentItem(position);

		// Posting defers the resizing to the view's message queue, so it runs after initView
		// returns and the tab views from setupWithViewPager exist.
		tlTitle.post(new Runnable() {
			@Override
			public void run() {
				setIndicator(tlTitle, 20, 20);
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		getHttpMessage();
	}

	private void getHttpMessage() {
		// Reads the shop id and discards it; Constant.userInfoBean and its data must be non-null
		// here, or a NullPointerException is thrown on every resume.
		Constant.userInfoBean.getData().getShopId();
	}

	private void initTabLayout() {
		for (int i = 0; i < tabTitleArray.length; i++) {
			tlTitle.addTab(tlTitle.newTab().setText(tabTitleArray[i]));
		}
	}

	/**
	 * Converts the dip margins to pixels and applies them to every child of the tab strip, with a
	 * fixed top margin of 10 dp.
	 */
	public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
		Class<?> tabLayoutClass = tabLayout.getClass();
		Field tabStrip = null;
		try {
			// getDeclaredField looks only at the runtime class itself, so the TabLayout passed in
			// must be exactly the class that declares mTabStrip, not a subclass.
			tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		tabStrip.setAccessible(true);
		LinearLayout llTab = null;
		try {
			llTab = (LinearLayout) tabStrip.get(tabLayout);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		// The conversion uses the system display metrics; for example, 20 dip at density 2.0 gives
		// 40 px, truncated by the int cast.
		int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
		int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

		for (int i = 0; i < llTab.getChildCount(); i++) {
			View child = llTab.getChildAt(i);
			child.setPadding(0, 0, 0, 0);
			// Zero width with weight 1 gives each tab an equal share of the strip's width once its
			// left and right margins are taken out.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
			params.leftMargin = left;
			params.rightMargin = right;
			params.topMargin = Util.dip2px(getContext(), 10.0f);
			child.setLayoutParams(params);
			child.invalidate();
		}
	}
}
