/*
 * Hosts two child list pages in a tabbed ViewPager and keeps the filter values they share. Tapping
 * the type or category label starts a picker for a result. onActivityResult stores the pick in the
 * matching static field, updates the label and refreshes both children. Because the filter fields
 * are static, a choice outlives this fragment and stays in effect for later instances until a new
 * pick overwrites it.
 */
package com.elsatro.merchant.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.DDFragmentPagerAdapter;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.module.homepage.merchant.MerchantFirstFragment;
import com.elsatro.merchant.module.homepage.merchant.MerchantSecondFragment;
import com.elsatro.merchant.module.homepage.merchant.MerchantTypeActivity;
import com.elsatro.merchant.module.merchant.SearchHistoryActivity;
import com.elsatro.merchant.module.merchant.SelectTypeActivity;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商家页：营业中 / 筹备中两个列表，共用这里的筛选条件；搜索栏打开搜索历史，
 * 商家类型和分类各由一个选择页选出，选完后两个列表都从第一页重新加载
 */
public class MerchantFragment extends BaseFragment {
    /**
     * These request codes tell the two pickers' results apart in onActivityResult.
     */
    private static final int REQUEST_MERCHANTTYPE = 1;
    private static final int REQUEST_SELECTTYPE = 2;
    //筛选条件：城市、商家类型、分类
    public static String CITYNO;
    public static String SHOPTYPE;
    public static String TYPEID;

    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitleArray = new String[]{"营业中", "筹备中"};
    //MerchantTypeActivity 的选项及其 shopBusinessType（全部类型不限）
    private List<String> merchantTypes = Arrays.asList("全部类型", "自营", "第三方", "合作方");
    /**
     * Indexed in step with merchantTypes, so both lists must keep the same order and length. For
     * example, 第三方 is index 2 and gives SHOPTYPE "3", and 全部类型 at index 0 sets it to null.
     */
    private String[] shopTypes = new String[]{null, "1", "3", "2"};
    /**
     * The current picks: each is sent to its picker as the preselected value and shown on its
     * label, starting from the all-types and all-categories labels.
     */
    private String merchantname = "全部类型";
    private String typename = "全部";
    private TextView tv_shoptype, tv_shopcategory;
    private MerchantFirstFragment firstFragment;
    private MerchantSecondFragment secondFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_merchant;
    }

    @Override
    protected void initView() {
        TabLayout tl = findViewById(R.id.tl);
        ViewPager viewPager = findViewById(R.id.user_viewpager);
        TextView tv_search = findViewById(R.id.tv_search);
        tv_shoptype = findViewById(R.id.tv_shoptype);
        tv_shopcategory = findViewById(R.id.tv_shopcategory);
        tv_shoptype.setText(merchantname);
        tv_shopcategory.setText(typename);
        ViewUtils.setOnClickListeners(this, tv_search, tv_shoptype, tv_shopcategory);
        firstFragment = new MerchantFirstFragment();
        secondFragment = new MerchantSecondFragment();
        // Cleared first so that a second initView call on the same object does not leave four
        // pages for two titles.
        fragments.clear();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        viewPager.setAdapter(new DDFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitleArray));
        tl.setupWithViewPager(viewPager);
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        switch (v.getId()) {
            case R.id.tv_search:
                UIUtils.startActivity(SearchHistoryActivity.class);
                break;
            case R.id.tv_shoptype:
                Intent type = new Intent(getContext(), MerchantTypeActivity.class);
                type.putExtra("merchantname", merchantname);
                startActivityForResult(type, REQUEST_MERCHANTTYPE);
                break;
            case R.id.tv_shopcategory:
                Intent category = new Intent(getContext(), SelectTypeActivity.class);
                category.putExtra("name", typename);
                startActivityForResult(category, REQUEST_SELECTTYPE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no Intent, changes nothing and triggers no
        // refresh.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_MERCHANTTYPE) {
            merchantname = data.getStringExtra("merchantname");
            // indexOf returns -1 for a name not in merchantTypes, and that index would throw
            // ArrayIndexOutOfBoundsException, so the picker must return one of the four labels
            // exactly.
            SHOPTYPE = shopTypes[merchantTypes.indexOf(merchantname)];
            tv_shoptype.setText(merchantname);
        } else if (requestCode == REQUEST_SELECTTYPE) {
            typename = data.getStringExtra("TYPENAME");
            TYPEID = data.getStringExtra("TYPEID");
            tv_shopcategory.setText(typename);
        }
        //刷新两个子页面
        firstFragment.refresh();
        // Either pick refreshes both pages, since both read the same filters.
        secondFragment.refresh();
    }
}
