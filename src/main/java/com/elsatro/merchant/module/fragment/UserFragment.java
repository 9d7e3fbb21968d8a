package com.elsatro.merchant.module.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.DDFragmentPagerAdapter;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.module.pagetwo.AllUserFragment;
import com.elsatro.merchant.module.pagetwo.UserDayFragment;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseFragment {
    /**
     * Tab order matches tabTitleArray: index 0 is the daily records tab, index 1 is all customers.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager user_viewpager;
    private TabLayout tl;
    private DDFragmentPagerAdapter adapter;
    private String[] tabTitleArray = new String[]{"每日记录", "全部客户"};
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_user;
    }

    @Override
    protected void initView() {
        /*
         *user fragment的布局初始化
         * */

        tl = findViewById(R.id.tl);
        tl.setSelectedTabIndicatorColor(getResources().getColor(R.color.topbar));
        user_viewpager = findViewById(R.id.user_viewpager);
        // The list is filled afresh on every initView, so a rebuilt view keeps the two pages.
        fragments.clear();
        fragments.add(new UserDayFragment());
        fragments.add(new AllUserFragment());
        // The pages are hosted by this fragment's child manager, which keeps and restores them.
        adapter = new DDFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitleArray);
        user_viewpager.setAdapter(adapter);
        tl.setupWithViewPager(user_viewpager);
        user_viewpager.setCurrentItem(position);//默认选中的是第一页
    }
}
