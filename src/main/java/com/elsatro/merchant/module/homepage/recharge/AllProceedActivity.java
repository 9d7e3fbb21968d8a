/*
 * Shows the shop's cumulative income and spending as a two-column grid of seven cards. initView
 * finds the RecyclerView. initData starts an asynchronous request for the current shop's totals,
 * then attaches an adapter over proceesBeanList. When a successful response arrives, seven
 * formatted beans are appended to that same list and the adapter is told to refresh. The callback
 * uses adpter, so it depends on the response arriving after initData has assigned it.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.AllProcessBean;
import com.elsatro.merchant.bean.ProceesBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有收支
 */
public class AllProceedActivity extends BaseActivity {
    /**
     * The adapter holds this list, so the grid changes only by appending here and then calling
     * notifyDataSetChanged.
     */
    List<ProceesBean> proceesBeanList = new ArrayList<>();
    RecyclerView rlDatas;
    AllProcessAdpter adpter;

    private void getHttpData() {
        // Constant.userInfoBean must already hold the logged-in user's data, since the shop id is
        // read from it before the request is sent.
        RetrofitManager.getInstance().allProcessed(Constant.userInfoBean.getData().getShopId()).enqueue(new MyCallback<AllProcessBean>() {
            @Override
            public void onFailure(ErrorBean errorBean) {
                // A null error shows nothing; otherwise getMessage is toasted, or getMsg when
                // getMessage is empty.
                if (errorBean != null) {
                    if (StringUtils.isEmpty(errorBean.getMessage())) {
                        UIUtils.showToast(errorBean.getMsg());
                    } else {
                        UIUtils.showToast(errorBean.getMessage());
                    }
                }

            }

            @Override
            public void onResponse(AllProcessBean response) {
                // A non-success status adds nothing and shows no toast, so the grid stays empty.
                if (SuccessUtils.isSuccess(response.getStatus())) {

                    //用户累计消费
                    ProceesBean bean1 = new ProceesBean(R.mipmap.proceed_usercost, "用户累计消费(元)", DoubleUtils.getStrDouble(response.getData().getResultShopTotalPay()) + "元", "点击查看详情");
                    //累计送出开店成本
                    ProceesBean bean2 = new ProceesBean(R.mipmap.proceed_sendcost, "累计送出开店成本(元)", DoubleUtils.getStrDouble(response.getData().getResultShopTotalIncomeValue()) + "元", "点击查看详情");
                    ProceesBean bean3 = new ProceesBean(R.mipmap.proceed_deposit, "保证金(元)", DoubleUtils.getStrDouble(response.getData().getResultShopDepositMoney()) + "元", "点击查看详情");
                    ProceesBean bean4 = new ProceesBean(R.mipmap.proceed_withdraw, "累计提现(元)", DoubleUtils.getStrDouble(response.getData().getResultShopTotalDrawMoney()) + "元", "点击查看详情");
                    // The equity share uses DoubleUtils.getString9 and a "%" suffix, while every
                    // other card uses getStrDouble and "元".
                    ProceesBean bean5 = new ProceesBean(R.mipmap.proceed_sendscale, "累计送出股权比例(%)", DoubleUtils.getString9(response.getData().getResultShopTotalIncomeScale()) + "%", "点击查看详情");
                    ProceesBean bean6 = new ProceesBean(R.mipmap.proceed_income, "累计拿出收益(元)", DoubleUtils.getStrDouble(response.getData().getResultShopTotalIncome()) + "元", "点击查看详情");
                    ProceesBean bean7 = new ProceesBean(R.mipmap.proceed_advance, "累计充值预付款(元)", DoubleUtils.getStrDouble(response.getData().getResultShopTotalAdvUpCash()) + "元", "点击查看详情");

                    // Insertion order sets grid order: with two columns, beans 1–2, 3–4 and 5–6
                    // fill three rows and bean 7 sits alone in the fourth.
                    proceesBeanList.add(bean1);
                    proceesBeanList.add(bean2);
                    proceesBeanList.add(bean3);
                    proceesBeanList.add(bean4);
                    proceesBeanList.add(bean5);
                    proceesBeanList.add(bean6);
                    proceesBeanList.add(bean7);
                    // Items are appended without clearing, so each successful response adds seven
                    // more cards.
                    adpter.notifyDataSetChanged();

                }
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accumcost;
    }

    @Override
    protected void initData() {
        // The request is sent before the adapter exists, so the grid starts empty and fills when
        // the callback runs.
        getHttpData();
        adpter = new AllProcessAdpter(this, this, proceesBeanList, R.layout.rl_item_allprocess);
        rlDatas.setAdapter(adpter);
        // A span count of 2 gives the two-column layout.
        rlDatas.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void initView() {
        rlDatas = (RecyclerView) findViewById(R.id.rl_datas);
        mTitleBar.titleMiddle.setText("所有收支");
    }


}
