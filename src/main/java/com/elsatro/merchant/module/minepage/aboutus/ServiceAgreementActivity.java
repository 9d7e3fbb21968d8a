package com.elsatro.merchant.module.minepage.aboutus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.ServieceAgreement;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务协议
 */
public class ServiceAgreementActivity extends BaseActivity {
    private RecyclerView rv;
    List<ServieceAgreement> list;
    private ServiceAgreRVAdapter adapter;

    @Override
    protected int getLayoutId() {
        return 2131427401;
    }

    @Override
    protected void initData() {

    }

    /**
     * The list starts empty and nothing here fills it, so the screen shows no rows until items are
     * added and the adapter is notified.
     */
    @Override
    protected void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
//    设置布局管理器
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list = new ArrayList<>();
        adapter = new ServiceAgreRVAdapter(this, list);
//    设置适配器
        rv.setAdapter(adapter);
    }
}
