/*
 * Lists version entries from the upgrade log endpoint and opens VersionDetailActivity for the row
 * the user taps. initView builds an empty list, a VersionRVAdapter that shares it, and registers
 * this activity as the adapter's click listener. initData's callback appends the returned entries
 * and refreshes the adapter, or shows a toast for a non-success status or a failure. onItemClick
 * passes the tapped Version on under the "version" extra.
 */
package com.elsatro.merchant.module.minepage.aboutus;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.Version;
import com.elsatro.merchant.bean.VersionBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本
 */
public class VersionActivity extends BaseActivity implements VersionRVAdapter.OnItemClickListener {
    private RecyclerView rv;
    List<Version> list;
    private VersionRVAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    protected void initData() {
        // The two arguments go to the endpoint as given; on success every returned entry is
        // appended to the list.
        RetrofitManager.getInstance().upgradeLogList(1, 2).enqueue(new MyCallback<VersionBean>() {
            @Override
            public void onResponse(VersionBean bean) {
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
     * The list starts empty and initData fills it; a row tap opens VersionDetailActivity with the
     * tapped Version.
     */
    @Override
    protected void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
//    设置布局管理器
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list = new ArrayList<>();
        adapter = new VersionRVAdapter(this, list);
//    设置适配器
        rv.setAdapter(adapter);
        // The adapter checks for a listener when a row is bound, so registering it while the list
        // is still empty means every row gets a click handler.
        adapter.setOnItemClickLitener(this);
    }

    @Override
    public void onItemClick(View view, Version data, int position) {
        Intent intent = new Intent(this, VersionDetailActivity.class);
        // The key "version" must match the one VersionDetailActivity reads with
        // getSerializableExtra, which casts the value back to Version.
        intent.putExtra("version", data);
        startActivity(intent);
    }
}
