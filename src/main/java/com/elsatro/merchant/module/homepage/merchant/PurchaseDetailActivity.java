/*
 * Shows a shop's share purchase records in one of two modes picked by the "type" intent extra,
 * where 0 is one mode and any other value the other. The mode picks the title and tips label,
 * which total getDataVal writes into tvFirstNum, which endpoint getDatalist calls, and how each
 * row is filled. getDatalist asks for page number `page` and sends the current date filter fields,
 * daytype, month, timestart and timeend. Swipe refresh and date picks reset `page` to 1, and
 * load-more raises it while it is below TOTALPAGES. Tapping rl opens ChoiceDateActivity, and a
 * RESULT_OK reply sets the filter and reloads from page 1.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.GouMaiShangJiaGuQuanLogBean;
import com.elsatro.merchant.bean.StockTradeRecordBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.pagetwo.ChoiceDateActivity;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.CommonUtil;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.RankUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class PurchaseDetailActivity extends BaseActivity{
    /**
     * Request code for the date picker that onViewClicked starts.
     */
    public static final int PURCHASE_DETAIL_DATA = 300;

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.sw_list)
    SwipeRefreshView swList;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_first_num)
    TextView tvFirstNum;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * 0 selects the purchased mode and any other value the purchased-by mode; it is only assigned
     * from the "type" extra, so it stays fixed for the activity's life.
     */
    int mtype;
    private String shopId;
    VaryViewHelper varyViewHelper;
    /**
     * `page` is the 1-based page that getDatalist asks for next. TOTALPAGES is the page count from
     * the last successful list reply; it starts at 1, so load-more sends nothing before a reply
     * arrives.
     */
    int page = 1, TOTALPAGES = 1;
    /**
     * "0" is set with the 全部 label, "1" with a single month, and "2" with a start and end range;
     * getDatalist sends it with all three date fields.
     */
    private String daytype = "0";
    /**
     * Backing list handed to the adapter when it is built; only the type-4 branch of
     * onActivityResult clears it directly.
     */
    private List<GouMaiShangJiaGuQuanLogBean.DataList> records;
    /**
     * Null until a date is picked. Values stay set after the filter changes, and every request
     * sends all three.
     */
    private String month, timestart, timeend;
    CommonAdapter<GouMaiShangJiaGuQuanLogBean.DataList> adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_stages_history;
    }

    @Override
    protected void initView() {
        records = new ArrayList<>();
        // Defaults to 0 when the extra is absent, which selects the purchased mode.
        mtype = getIntent().getIntExtra("type",0);
        shopId = getIntent().getStringExtra("shopId");
        if (mtype == 0){
            mTitleBar.titleMiddle.setText("已购买商家详情");
            tvTips.setText("累计已购买");
        }else{
            mTitleBar.titleMiddle.setText("被商家购买(股权)详情");
            tvTips.setText("累计被购买");
        }
    }

    @Override
    protected void initData() {
        mtype = getIntent().getIntExtra("type",0);
        // Wraps swList so the list can be swapped for the empty layout and back through
        // showEmptyView and showDataView.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(this, swList, R.layout.empty, null);
        adapter = new CommonAdapter<GouMaiShangJiaGuQuanLogBean.DataList>(this, records, R.layout.item_buy_shopmanage_list) {

            // Scratch values are rewritten on each convert call, so nothing carries over from one
            // row to the next.
            private String shoptype;
            private String benshoptype;

            @Override
            public void convert(ViewHolder holder, GouMaiShangJiaGuQuanLogBean.DataList list, int i) {
                // Fetched from the row view for each bind, because its visibility is set on every
                // pass.
                LinearLayout llYijianchuanshu = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_yijianchuanshu);
                if (mtype == 0) {
                    shoptype = RankUtils.getShoptype(list.getSpendShopBusinessType());
                    benshoptype = RankUtils.getShoptype(list.getShopBusinessType());
                    holder.setText(R.id.tv_opera_account, "来自操作员-" + list.getEmployeeAccount() + "(" + list.getEmployeePhone() + ")");

                    // A value of 1 shows the extra block with the other shop's share figures. Any
                    // other value hides the block and shows this shop's purchase line instead.
                    if (1 == list.getGouMaiYuanYin()) {
                        llYijianchuanshu.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_merchantmoney_income, "该用户获得股权比例 " + DoubleUtils.getString9(list.getHuoDeBenDianGuQuanBiLi()) + "%");
                        holder.setText(R.id.tv_merchantmoney_outlay, "该用户占获得开店成本 " + list.getHuoDeBenDianKaiDianChengBen() + "元");
                        holder.setText(R.id.tv_merchantmoney_xiaofei, "该用户在本店的消费金额 " + list.getXiaoFeiJinE() + "元");
                        holder.setText(R.id.hq_quanqun, "本次获得(本商家)股权");
                        holder.setText(R.id.tv_gouma_shuoming, "因本商家股权不足已购买(" + list.getSpendShopName() + "·" + shoptype + ")的股权");
                        holder.setText(R.id.tv_merchantmoney, "该用户获得股权比例 " + DoubleUtils.getString9(list.getHuoDeQiTaDianGuQuanBiLi()) + "%");
                        holder.setText(R.id.tv_merchantmoney_child, "该用户占获得开店成本 " + list.getHuoDeQiTaDianKaiDianChengBen() + "元");
                        holder.setText(R.id.tv_gouma_count_jine, "购买金额为 " + list.getGouMaiGuQuanJinE() + "元");
                    } else {
                        // Visibility is set in both branches so a reused row view does not keep
                        // the block shown for an earlier row.
                        llYijianchuanshu.setVisibility(View.GONE);

                        holder.setText(R.id.hq_quanqun, "本店被\\(" + list.getGouMaiShopName() + "·"+CommonUtil.getShopType(list.getGouMaiShopBusinessType()+"")+"\\) 购买" + list.getGouMaiGuQuanJinE() + "元的股权");
                        holder.setText(R.id.tv_merchantmoney_income, "该用户获得股权比例 " + DoubleUtils.getString9(list.getHuoDeBenDianGuQuanBiLi()) + "%");
                        holder.setText(R.id.tv_merchantmoney_outlay, "该用户占获得开店成本 " + list.getGouMaiGuQuanJinE() + "元");
                        holder.setText(R.id.tv_merchantmoney_xiaofei, "购买金额为 " + list.getGouMaiGuQuanJinE() + "元");
                    }
                    holder.setText(R.id.tv_time, list.getShopStkTradeCreatTime());
                    holder.setText(R.id.tv_get_people, "获得用户为" + list.getUsdUserPhone());
                } else {
                    // Purchased-by mode hides the operator, user and one_povicers views and
                    // nothing shows them again, which is enough because mtype never changes.
                    shoptype = RankUtils.getShoptype(list.getGouMaiShopBusinessType());
                    llYijianchuanshu.setVisibility(View.GONE);
                    holder.getConvertView().findViewById(R.id.tv_opera_account).setVisibility(View.GONE);
                    holder.getConvertView().findViewById(R.id.tv_get_people).setVisibility(View.GONE);
                    holder.getConvertView().findViewById(R.id.one_povicers).setVisibility(View.GONE);
                    holder.setText(R.id.tv_time, list.getShopStkTradeCreatTime());
                    holder.setText(R.id.hq_quanqun, "本店被" + list.getGouMaiShopName() + "·" + shoptype + "购买" + list.getGouMaiGuQuanJinE() + "元的股权");
                    holder.setText(R.id.tv_merchantmoney_xiaofei, "该商家获得股权比例 " + DoubleUtils.getString9(list.getHuoDeQiTaDianGuQuanBiLi()) + "%");
                    holder.setText(R.id.tv_merchantmoney_income, "该商家占开店成本 " + list.getGouMaiGuQuanJinE() + "元");
                }
            }
        };
        lv.setAdapter(adapter);
        // Both requests start at once and do not wait on each other; the list request uses page 1.
        getDataVal();
        getDatalist();
        swList.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swList.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_blue_bright,
                R.color.yellow, android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark, android.R.color.holo_purple);
        swList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the reply replace the rows instead of appending to
                // them.
                page = 1;
                getDatalist();
            }
        });
        swList.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: with TOTALPAGES 3, pages 2 and 3 are fetched, and at page 3 no further
                // request is sent.
                if (page < TOTALPAGES) {
                    page++;
                    getDatalist();
                }
            }
        });
    }

    private void getDataVal() {
        // The same totals endpoint is used in both modes; mtype only picks which field of the
        // reply is shown.
        RetrofitManager.getInstance().gouMaiGuQuanTotalMoney(shopId).enqueue(new MyCallback<StockTradeRecordBean>() {
            @Override
            public void onResponse(StockTradeRecordBean response) {
                if (SuccessUtils.isSuccess(response.getStatus())) {
                    if (mtype == 0){
                        tvFirstNum.setText(response.getData().getLeiJiGouMaiGuQuan() + "元");
                    }else{
                        tvFirstNum.setText(response.getData().getLeiJiBeiGouMaiGuQuan() + "元");
                    }

                } else if (!StringUtils.isEmpty(response.getMsg())) {
                    UIUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {

            }
        });
    }

    /*购买记录列表数据*/
    final void getDatalist() {
        // Both branches handle the reply the same way; only the endpoint differs. On success, the
        // page-1 reply replaces the rows (flag true) and later pages are appended (flag false).
        if (mtype == 0) {
            RetrofitManager.getInstance().gouMaiShangJiaGuQuanLog(shopId, page, daytype, month, timestart, timeend).enqueue(new MyCallback<GouMaiShangJiaGuQuanLogBean>() {
                @Override
                public void onResponse(GouMaiShangJiaGuQuanLogBean response) {
                    if (SuccessUtils.isSuccess(response.getStatus())) {
                        // Refreshed on every successful reply, so the load-more limit follows the
                        // server's current page count.
                        TOTALPAGES = response.getData().getPages();
                        if (page == 1) {
                            adapter.reloadListView(response.getData().getList(), true);
                        } else {
                            adapter.reloadListView(response.getData().getList(), false);
                        }
                        // Checked after the merge, so a page-1 reply with no rows switches to the
                        // empty layout.
                        if (adapter.getCount() == 0) {
                            varyViewHelper.showEmptyView();
                        } else {
                            varyViewHelper.showDataView();
                        }
                    } else {
                        UIUtils.showToast(response.getMsg());
                    }
                    // Both indicators are stopped on success, error status and failure alike, so
                    // neither spinner stays on.
                    swList.setRefreshing(false);
                    swList.setLoading(false);
                }

                @Override
                public void onFailure(ErrorBean errorBean) {
                    swList.setRefreshing(false);
                    swList.setLoading(false);
                }
            });
        } else {
            // Purchased-by endpoint with the same arguments and the same reply handling as above.
            RetrofitManager.getInstance().beiGouMaiShangJiaGuQuanLog(shopId, page, daytype, month, timestart, timeend).enqueue(new MyCallback<GouMaiShangJiaGuQuanLogBean>() {
                @Override
                public void onResponse(GouMaiShangJiaGuQuanLogBean response) {
                    if (SuccessUtils.isSuccess(response.getStatus())) {
                        TOTALPAGES = response.getData().getPages();
                        if (page == 1) {
                            adapter.reloadListView(response.getData().getList(), true);
                        } else {
                            adapter.reloadListView(response.getData().getList(), false);
                        }
                        if (adapter.getCount() == 0) {
                            varyViewHelper.showEmptyView();
                        } else {
                            varyViewHelper.showDataView();
                        }
                    } else {
                        UIUtils.showToast(response.getMsg());
                    }
                    swList.setRefreshing(false);
                    swList.setLoading(false);
                }

                @Override
                public void onFailure(ErrorBean errorBean) {
                    swList.setRefreshing(false);
                    swList.setLoading(false);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:

                int type = data.getIntExtra("type", 0);
                if (type == 0) {                    // 按月
                    // Page is reset before fetching so the filtered reply replaces the old rows.
                    page = 1;
                    daytype = "1";
                    month = data.getStringExtra("time");
                    tvDate.setText(month);
                    getDatalist();
                } else if (type == 1) {             // 按日期
                    page = 1;
                    daytype = "2";
                    timestart = data.getStringExtra("timestart");
                    timeend = data.getStringExtra("timeend");
                    // Example: a start and an end string are shown joined as "start--end".
                    tvDate.setText(timestart + "--" + timeend);
                    getDatalist();
                } else if (type == 4) {             // 全部
                    daytype = "0";
                    // Only the "all" case clears records first; the page-1 reload replaces the rows
                    // in every case.
                    records.clear();
                    page = 1;
                    tvDate.setText("全部");
                    getDatalist();
                }
                break;
        }

    }

    @OnClick(R.id.rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl:
                Intent intent = new Intent(this, ChoiceDateActivity.class);
                intent.putExtra("fromContext","UserPurcaseActivity");
                startActivityForResult(intent, PURCHASE_DETAIL_DATA);
                break;
        }
    }
}
