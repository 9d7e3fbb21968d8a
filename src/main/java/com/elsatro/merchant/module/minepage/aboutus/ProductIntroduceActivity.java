package com.elsatro.merchant.module.minepage.aboutus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.PrivacyAgreement;

import java.util.ArrayList;

/**
 * 产品介绍
 */
public class ProductIntroduceActivity extends BaseActivity {
    private TextView tv_left;
    private RecyclerView rv;
    private ArrayList<PrivacyAgreement> list;
    private PrivacyAgreRVAdapter adapter;

    @Override
    protected int getLayoutId() {
        return 2131427394;
    }

    @Override
    protected void initData() {

    }

    /**
     * Reuses the privacy adapter, and the list starts empty and is never filled here. tv_left is
     * never assigned.
     */
    @Override
    protected void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
//    设置布局管理器
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list = new ArrayList<>();
        adapter = new PrivacyAgreRVAdapter(this, list);
//    设置适配器
        rv.setAdapter(adapter);
    }
}
