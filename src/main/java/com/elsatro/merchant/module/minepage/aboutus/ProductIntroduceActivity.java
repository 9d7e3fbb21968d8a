/*
 * Shows the product introduction as a vertical list of titled sections, fetched from the about-us
 * endpoint with the key "product". The content has the same shape as the privacy agreement, so it
 * reuses PrivacyAgreement items and PrivacyAgreRVAdapter. initView builds the empty list and the
 * adapter. The response callback appends the returned items and refreshes, so initView must
 * already have run when the response arrives. Errors appear only as toasts.
 */
package com.elsatro.merchant.module.minepage.aboutus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.PrivacyAgreement;
import com.elsatro.merchant.bean.PrivacyAgreementBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;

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
        return R.layout.activity_product_introduce;
    }

    @Override
    protected void initData() {
        RetrofitManager.getInstance().aboutUs("product").enqueue(new MyCallback<PrivacyAgreementBean>() {
            @Override
            public void onResponse(PrivacyAgreementBean bean) {
                // On success the returned sections are added after any already in the list; on any
                // other status only the server's msg is shown.
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorBean bean) {
                if (bean != null) {
                    // A null error bean shows no toast; otherwise msg is used, or message when msg
                    // is empty.
                    UIUtils.showToast(StringUtils.isEmpty(bean.getMsg()) ? bean.getMessage() : bean.getMsg());
                }
            }
        });
    }

    /**
     * Reuses the privacy adapter; the list starts empty and initData fills it. tv_left is never
     * assigned.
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
