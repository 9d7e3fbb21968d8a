/*
 * Lets the user pick a shop category and hands the choice back to the screen that launched it.
 * initView reads the current choice from the "name" extra before initData builds the adapter,
 * because each row is compared against it. initData attaches the adapter over listtype and then
 * starts the request, whose callback fills that same list and notifies the adapter. A tap puts the
 * row's name, id and position on the launching intent, sets it as the result and closes the
 * screen.
 */
package com.elsatro.merchant.module.merchant;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.ShopType;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型
 */

public class SelectTypeActivity extends BaseActivity {
    CommonAdapter<ShopType.DataBean> adapter;
    @BindView(R.id.gv_type)
    ListView gv_type;
    /**
     * Backs the adapter directly; the request callback appends to this list and then notifies, so
     * the adapter is never replaced.
     */
    List<ShopType.DataBean> listtype = new ArrayList<>();
    /**
     * Category name chosen before, taken from the "name" extra; rows are matched on name, not on
     * id.
     */
    String name;

    private void getHttpShoptype() {
        RetrofitManager.getInstance()
                .shoptype("1", "1")
                .enqueue(new MyCallback<ShopType>() {
                    @Override
                    public void onFailure(ErrorBean bean) {

                    }

                    @Override
                    public void onResponse(ShopType bean) {
                        //判断返回码
                        if (SuccessUtils.isSuccess(bean.getStatus())) {
                            // Appends without clearing; initData is the only caller, so this runs
                            // once per screen. The extra entry then goes to index 0 and shifts the
                            // server rows by one: a reply of [A, B] gives [全部, A, B], and tapping
                            // B returns position 2.
                            listtype.addAll(bean.getData().getList());
                            ShopType.DataBean dataBean = new ShopType.DataBean();
                            dataBean.setCategoryName("全部");
                            // The prepended entry carries an empty id, which is what the caller
                            // receives when that row is chosen.
                            dataBean.setCategoryId("");
                            listtype.add(0, dataBean);
                            adapter.notifyDataSetChanged();

                        } else {
                            // Shows msg, and falls back to message only when msg is empty.
                            if (StringUtils.isEmpty(bean.getMsg())) {
                                UIUtils.showToast(bean.getMessage());
                            } else {
                                UIUtils.showToast(bean.getMsg());
                            }
                        }
                    }
                });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selecttype;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("更多类型");
        name = getIntent().getStringExtra("name");

    }

    @Override
    protected void initData() {
        adapter = new CommonAdapter<ShopType.DataBean>(this, listtype, R.layout.adapter_xuzhu) {
            public TextView tv_text,
                    tv_select;

            public void convert(ViewHolder holder, final ShopType.DataBean dataBean, int position) {
                tv_text = holder.getView(R.id.tv_jyxq_xzlx);
                tv_select = holder.getView(R.id.tv_jyxq_select);
                tv_text.setText(dataBean.getCategoryName());
                if (dataBean.getCategoryName().equals(name)) {
                    tv_text.setTextColor(getResources().getColor(R.color.appColor));
                    tv_select.setText("当前选择");
                } else {
                    tv_text.setTextColor(getResources().getColor(R.color.colorGray));
                    tv_select.setText("点击选择");
                }

            }
        };
        gv_type.setAdapter(adapter);
        gv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the launching intent, so the result also carries every extra the caller
                // sent, including "name".
                Intent intent = getIntent();
                intent.putExtra("TYPENAME", listtype.get(position).getCategoryName());
                intent.putExtra("TYPEID", listtype.get(position).getCategoryId());
                // The position counts the prepended entry, so 0 means the 全部 row.
                intent.putExtra("POSTION", position);
                SelectTypeActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Runs after the adapter is attached, so the callback's notifyDataSetChanged reaches a
        // list that is already showing it.
        getHttpShoptype();
    }
}
