/*
 * Shows the shop's prepayment usage log as a paged list that can be filtered to all records, one
 * month or a date range. initView builds the views and a row adapter, then getDatas asks the
 * server for page `page` with ten records under the current filter and feeds the answer into the
 * adapter. Pull-to-refresh goes back to page 1, and reaching the end asks for the next page.
 * Tapping the time bar opens ChoiceDateActivity, whose result in onActivityResult sets daytype,
 * month or the start and end times and reloads from page 1. The fields page, daytype, month,
 * timestart, timeend and TOTALPAGES are shared by all of these paths.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.FuKuanShiYongLogBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.pagetwo.ChoiceDateActivity;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.SwipeRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 预付款使用详情
 */
public class PreUseDetailActivity extends BaseActivity {

    SwipeRefreshView swList;
    ListView lv;
    TextView tvTitle;
    RelativeLayout rl;
    protected Activity mActivity;
    private Handler handler;
    /**
     * One-based number of the page the next getDatas call asks for; every filter change and every
     * refresh sets it back to 1.
     */
    int page = 1;
    VaryViewHelper varyViewHelper;
	/**
	 * Page count from the last successful response. It stays 0 until then, so a load-more before
	 * the first answer does nothing, because 1 <= 0 fails.
	 */
	int TOTALPAGES;
    private String month;
    private String day;
    private String year;
    private String timestart;
    private String timeend;
    /**
     * Request code used when opening the date chooser; onActivityResult does not check it and acts
     * on any RESULT_OK.
     */
    public static final int Request_DATE = 2;
    /**
     * Filter sent to the server: 0 for all records, 1 for one month, 2 for a start-to-end range.
     */
    private int daytype = 0;
    /**
     * Backing list handed to the adapter; initView replaces it with a new empty list before the
     * adapter is built.
     */
    private List<FuKuanShiYongLogBean.DataList> records = new ArrayList<FuKuanShiYongLogBean.DataList>();
    CommonAdapter<FuKuanShiYongLogBean.DataList> adapter;
    
    
    
    /**
     * Sends the request for the current page with page size "10" and the current filter, then lets
     * the callback update the list, the view state and both spinners.
     */
    void getDatas() {
        //type:daytype  0.全部 1.月份 2.时间范围
        if (daytype==0) {
            // With the all filter the date fields are blanked, so no leftover month or range
            // reaches the server; this also clears the month that initView derives from today,
            // since daytype starts at 0.
            month = "";
            timestart = "";
            timeend = "";
        }
        RetrofitManager.getInstance().yuFuKuanShiYongLog(Constant.userInfoBean.getData().getShopId(), page+"", "10", daytype+"", month, timestart, timeend)
            .enqueue(new MyCallback<FuKuanShiYongLogBean>() {
                @Override
                public void onFailure(ErrorBean error) {
                    // Prefers the error's own msg text and falls back to getMessage when msg is
                    // empty; with a null error no toast appears, but the error view and the
                    // spinner resets still run.
                    if (error != null) {
                        if (StringUtils.isEmpty(error.getMsg())) {
                            UIUtils.showToast(error.getMessage());
                        } else {
                            UIUtils.showToast(error.getMsg());
                        }
                    }
                    varyViewHelper.showErrorView();
                    swList.setRefreshing(false);
                    swList.setLoading(false);
                }

                @Override
                public void onResponse(FuKuanShiYongLogBean response) {
                    if (SuccessUtils.isSuccess(response.getStatus())) {
                        // Kept for onLoad, which uses it to decide whether another page may be
                        // asked for.
                        TOTALPAGES = response.getData().getPages();
                        // reloadListView gets true for the first page and false for any later
                        // page, which is how a refresh and a further page are told apart.
                        if (page == 1) {
                            adapter.reloadListView(response.getData().getList(), true);
                        }else{
                            adapter.reloadListView(response.getData().getList(), false);
                        }
                        // Checked after the reload, so the empty view appears only when the
                        // adapter holds no rows at all, not when just a later page came back
                        // empty.
                        if (adapter.getCount() == 0) {
                            varyViewHelper.showEmptyView();
                        } else {
                            varyViewHelper.showDataView();
                        }
                        swList.setRefreshing(false);
                        swList.setLoading(false);
                    }else{
                        // A non-success status shows the empty view even when earlier pages are
                        // already listed.
                        varyViewHelper.showEmptyView();
                    }
                }
        });
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_preusedetail;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("预付款使用详情");
        swList = (SwipeRefreshView) findViewById(R.id.sw_list);
        lv = (ListView) findViewById(R.id.lv);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rl = (RelativeLayout) findViewById(R.id.ll_time);
		
        mActivity = this;
        handler = new Handler();
        records = new ArrayList<FuKuanShiYongLogBean.DataList>();
        varyViewHelper = VaryViewHelperUtils.getViewHelper(mActivity, swList, R.layout.no_service, null);
        // Today is formatted as yyyy-MM-dd and cut by position: characters 0 to 4 give the year, 5
        // to 7 the two-digit month and 8 onward the two-digit day.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(d);
        year = today.substring(0, 4);
        month = today.substring(5, 7);
        day = today.substring(8);
        adapter = new CommonAdapter<FuKuanShiYongLogBean.DataList>(this,records, R.layout.item_yf_detail) {
            @Override
            public void convert(ViewHolder helper,FuKuanShiYongLogBean.DataList item, int position) {
                //有股权
                LinearLayout ll55 = (LinearLayout)helper.getConvertView().findViewById(R.id.ll_55);
                // tv_yf_type is hidden on every row, whichever branch follows.
                helper.getConvertView().findViewById(R.id.tv_yf_type).setVisibility(View.GONE);
                // The layout depends on the shop's own stock and cost fields: if either is empty
                // or the text "0", only the purchase text and the user's share are shown. For
                // example, stock "0" with cost "12" still takes this branch.
                if(StringUtils.isEmpty(item.getShopStkTradeStock()) || "0".equals(item.getShopStkTradeStock()) || StringUtils.isEmpty(item.getShopStkTradeCost()) ||  "0".equals(item.getShopStkTradeCost())){
                    ll55.setVisibility(View.GONE);
                    // Html.fromHtml shows the shop name and type inside the font tag in blue,
                    // while the amount and the phone number go in as plain text.
                    String strContent = "因本店股权赠送完毕，所以花费"+item.getPayStkTradeStock()+"元用于购买"+"\n<font color=\"#037bfb\">("+item.getShopName()+"·"+item.getShopTypeName()+")</font>股权赠送与用户"+item.getUserPhone();
                    TextView  tvyihuo =  (TextView)helper.getConvertView().findViewById(R.id.tv_yihuo);
                    tvyihuo.setText(Html.fromHtml(strContent));
                    // 获得消费用户股权比例
                    helper.setText(R.id.tv_yihuo_cost, "该用户获得"+"股权"+DoubleUtils.getString9(item.getPayStkTradeStock())+"%");
                    // 获得消费用户开店成本
                    helper.setText(R.id.tv_is4_1_s, "该用户占商家开店成本"+DoubleUtils.getStrDouble(item.getPayStkTradeCost())+"元");
                }else{
                    // Both shop fields hold non-zero values, so the ll_55 block shows the shop's
                    // own share and cost next to what the user received, and the purchase text
                    // moves to tv_is5_4 instead of tv_yihuo.
                    ll55.setVisibility(View.VISIBLE);
                    //股权比例
                    helper.getConvertView().findViewById(R.id.tv_is5_3).setVisibility(View.GONE);
                    helper.getConvertView().findViewById(R.id.tv_is5_1_s).setVisibility(View.GONE);
                    helper.setText(R.id.tv_yihuo, "获得本店股权比例"+DoubleUtils.getString9(item.getShopStkTradeStock())+"%");
                    // 获得消费用户开店成本
                    helper.setText(R.id.tv_yihuo_cost, "获得本店开店成本"+DoubleUtils.getStrDouble(item.getShopStkTradeCost())+"元");
                    String strContent = "因本店股权赠送完毕，所以花费"+item.getPayStkTradeStock()+"元用于购买"+"\n<font color=\"#037bfb\">("+item.getShopName()+"·"+item.getShopTypeName()+")</font>股权赠送与用户"+item.getUserPhone();
                    TextView  tvyihuo =  (TextView)helper.getConvertView().findViewById(R.id.tv_is5_4);
                    tvyihuo.setText(Html.fromHtml(strContent));
                    
                    // 获得消费用户股权比例
                    helper.setText(R.id.tv_is5_6_s, "该用户获得商家拿出股权比例"+DoubleUtils.getString9(item.getPayStkTradeStock())+"%");
                    // 获得消费用户开店成本
                    helper.setText(R.id.tv_is5_5_s, "该用户获得商家拿出开店成本"+DoubleUtils.getStrDouble(item.getPayStkTradeCost())+"元");
                }
                // These two lines run for both branches.
                helper.setText(R.id.tv_count, "根据本店消费金额的" + item.getShopOutConsumeStock() + "%计算，应花费"+item.getPayStkTradeStock()+"元用于购买股权");
                helper.setText(R.id.tv_time, item.getCreateTime() + "");
            }
        };
        lv.setAdapter(adapter);
        lv.setDividerHeight(0);
        // The first load runs with page 1 and the all filter.
        getDatas();
        swList.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swList.setColorSchemeResources(R.color.refresh_blue, android.R.color.holo_blue_bright, R.color.refresh_green, android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark, android.R.color.holo_purple);
        swList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, so the answer is passed to reloadListView
                // with true.
                page =1;
                getDatas();
            }
        });
        swList.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
            @Override
            public void onLoad() {
            	// The page is raised before getDatas so the request carries the new number; for
            	// example, with TOTALPAGES 3 and page 1, the next request is for page 2.
            	if(page  <= TOTALPAGES){
            		page++;
                    getDatas();
            	}
            }
        });
        // rl is the ll_time view, so this registration is what routes its taps to processClick.
        ViewUtils.setOnClickListeners(this, rl);
    }

    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the filter and the list untouched.
        if (resultCode == RESULT_OK) {
            // The chooser's "type" extra maps 0 to month, 1 to custom range and 4 to all; any
            // other value is ignored.
            int type = data.getIntExtra("type", 0);
            if (type == 0) {//月
                daytype=1;
                page = 1;
                // month takes the chooser's "time" text as it is and also shows it in the title,
                // and the range fields are blanked so only the month reaches the server.
                month = data.getStringExtra("time");
                timestart = "";
                timeend = "";
                tvTitle.setText(month);
                getDatas();
            } else if (type == 1) {//自定义
                daytype = 2;
                page = 1;
                timestart = data.getStringExtra("timestart");
                timeend = data.getStringExtra("timeend");
                month = "";
                tvTitle.setText(timestart + "-" + timeend);
                getDatas();
            } else if (type == 4) {//全部
                // The date fields are not cleared here; getDatas blanks them because daytype is 0.
                daytype=0;
                page = 1;
                tvTitle.setText( "全部");
                getDatas();
            }
        }
    }

    @Override
    protected void initData() {

    }
    
    @Override
    protected void processClick(View v) {
        super.processClick(v);
        switch (v.getId()) {

        case R.id.ll_time:
            // The chooser is started for a result so that its choice comes back through
            // onActivityResult with Request_DATE.
            Intent intent=new Intent(mActivity, ChoiceDateActivity.class);
            intent.putExtra("fromContext","UserPurcaseActivity");
            startActivityForResult(intent, Request_DATE);
            break;
        }
    }
}
