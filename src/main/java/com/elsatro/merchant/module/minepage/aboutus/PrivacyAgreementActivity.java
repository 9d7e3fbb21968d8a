package com.elsatro.merchant.module.minepage.aboutus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.PrivacyAgreement;

import java.util.ArrayList;

/**
 * 隐私协议
 */
public class PrivacyAgreementActivity extends BaseActivity {
    private RecyclerView rv;
    private ArrayList<PrivacyAgreement> list;
    private PrivacyAgreRVAdapter adapter;

    @Override
    protected int getLayoutId() {
        return 2131427393;
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts with an empty list and never fills it, so the screen shows no rows until items are
     * added and the adapter is notified.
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
