package com.elsatro.merchant.module.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.DDFragmentPagerAdapter;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.module.homepage.merchant.MerchantFirstFragment;
import com.elsatro.merchant.module.homepage.merchant.MerchantSecondFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家页：营业中 / 筹备中两个列表，共用这里的筛选条件
 */
public class MerchantFragment extends BaseFragment {
    //筛选条件：城市、商家类型、分类
    public static String CITYNO;
    public static String SHOPTYPE;
    public static String TYPEID;

    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitleArray = new String[]{"营业中", "筹备中"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_user;
    }

    @Override
    protected void initView() {
        TabLayout tl = findViewById(R.id.tl);
        ViewPager viewPager = findViewById(R.id.user_viewpager);
        fragments.clear();
        fragments.add(new MerchantFirstFragment());
        fragments.add(new MerchantSecondFragment());
        viewPager.setAdapter(new DDFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitleArray));
        tl.setupWithViewPager(viewPager);
    }
}
