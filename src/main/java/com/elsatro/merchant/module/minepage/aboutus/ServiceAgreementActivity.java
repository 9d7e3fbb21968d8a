/*
 * Shows the service agreement as a vertical list of titled sections, loaded from the
 * serviceAgreement endpoint. initView sets up an empty list and a ServiceAgreRVAdapter that shares
 * it. The response callback in initData appends the server's items and calls notifyDataSetChanged,
 * so the list and adapter must exist before the response arrives. Non-success statuses and
 * failures are reported only as toasts, and the list stays empty in both cases.
 */
package com.elsatro.merchant.module.minepage.aboutus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.ServieceAgreement;
import com.elsatro.merchant.bean.ServieceAgreementBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;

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
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void initData() {
        RetrofitManager.getInstance().serviceAgreement().enqueue(new MyCallback<ServieceAgreementBean>() {
            @Override
            public void onResponse(ServieceAgreementBean bean) {
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    // The server's items are added after any existing ones, so a repeated initData
                    // would list the sections twice.
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorBean bean) {
                if (bean != null) {
                    // A null error bean shows nothing; otherwise msg is shown, or message when msg
                    // is empty.
                    UIUtils.showToast(StringUtils.isEmpty(bean.getMsg()) ? bean.getMessage() : bean.getMsg());
                }
            }
        });
    }

    /**
     * The list starts empty, and initData fills it from the server.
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
