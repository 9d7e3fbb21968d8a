/*
 * Shows give-record lists in two tabs. initView creates GiveOurShopFragment and
 * GiveOtherShopFragment, wraps them in a DDFragmentPagerAdapter with the tab titles, and links the
 * TabLayout to the ViewPager. It also copies shopId and shopname from the Intent into public
 * static fields, which each launch overwrites.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.DDFragmentPagerAdapter;
import com.elsatro.merchant.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠送股权记录
 */

public class CountRecordActivity extends BaseActivity {


    private List<Fragment> fragments = new ArrayList<>();
    private DDFragmentPagerAdapter adapter;
    /**
     * Titles match the fragments list by index, so their order must follow the add order in
     * initView.
     */
    private String[] tabTitleArray = {"赠送本店股权", "赠送其他商家股权"};
    /**
     * Static, so the value outlives this activity instance. It becomes null when the launching
     * Intent lacks "shopId".
     */
    public static String shopId = "";
    public static  String shopname= "";


    private TabLayout tl;
    private LinearLayout ly_type;
    private ViewPager user_viewpager;
    /**
     * Never changed here, so the pager always opens on the first tab.
     */
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tl = (TabLayout) findViewById(R.id.tl);
        mTitleBar.titleMiddle.setText("赠送股权记录");
        tl.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorHeaderTab));
        user_viewpager = (ViewPager) findViewById(R.id.user_viewpager);
        fragments.add(new GiveOurShopFragment());
        fragments.add(new GiveOtherShopFragment());
        shopId = getIntent().getStringExtra("shopId");
        shopname= getIntent().getStringExtra("shopname");
        adapter = new DDFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitleArray);
        user_viewpager.setAdapter(adapter);
        // Called after setAdapter so the tabs take their titles from the adapter.
        tl.setupWithViewPager(user_viewpager);
        ly_type= (LinearLayout) findViewById(R.id.ly_type);

        user_viewpager.setCurrentItem(position);
        ly_type.setVisibility(View.GONE);
    }
}
