/*
 * Shows a help-centre screen: a list of common-question titles fetched from the server. Tapping a
 * row opens a detail screen with that question's title and content, and the submit button opens
 * the leave-message screen. ButterKnife binds the views, then initView wires the button click.
 * initData builds the adapter before it starts the request, because the response callback writes
 * into that adapter. Server errors and transport failures only show as toasts, and the list keeps
 * whatever rows it already had.
 */
package com.elsatro.merchant.module.minepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.HelpCenterBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.lv_listview)
    ListView lv_listview;
    /**
     * Created in initAdapter and filled only from the help-centre response through reloadListView.
     */
    CommonAdapter<HelpCenterBean.DataBean> adapter;
    /**
     * Starts as the empty backing list given to the adapter, so the list view shows no rows until
     * the request returns.
     */
    private List<HelpCenterBean.DataBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        ViewUtils.setOnClickListeners(this, bt_submit);

    }

    @Override
    protected void initData() {
        mTitleBar.titleMiddle.setText("帮助中心");
        // Must run before getHttp: the response callback calls adapter.reloadListView, which would
        // hit a null adapter if the request were started first.
        initAdapter();
        getHttp();
    }

    private void getHttp() {
        RetrofitManager.getInstance().helpCenter(2, 20).enqueue(new MyCallback<HelpCenterBean>() {
            @Override
            public void onResponse(HelpCenterBean bean) {

                // On a non-success status the server message is shown instead and the list keeps
                // its current rows.
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    adapter.reloadListView(bean.getData().getList(), true);

                } else {
                    UIUtils.showToast(bean.getMsg());
                }


            }

            @Override
            public void onFailure(ErrorBean bean) {
                if (bean != null) {
                    // Prefers the bean's msg and falls back to getMessage when msg is empty; a
                    // null bean shows nothing at all.
                    if (StringUtils.isEmpty(bean.getMsg())) {
                        UIUtils.showToast(bean.getMessage());
                    } else {
                        UIUtils.showToast(bean.getMsg());
                    }
                }
            }
        });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new CommonAdapter<HelpCenterBean.DataBean>(HelpActivity.this, list, R.layout.item_helpcenter) {
            @Override
            public void convert(ViewHolder holder, HelpCenterBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_title, dataBean.getCommonQuestionTitle());
            }


        };
        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HelpActivity.this, ProblemDetailActivity.class);
                // Both extras come from the adapter's item at the tapped position, so they match
                // whatever list the last reload installed.
                intent.putExtra("title", adapter.getItem(position).getCommonQuestionTitle());
                intent.putExtra("content", adapter.getItem(position).getCommonQuestionContent());
                UIUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        switch (view.getId()) {
            case R.id.bt_submit:
                UIUtils.startActivity(LeaveMessageActivity.class);
                break;
        }
    }
}
