/*
 * Shows a shop's daily income records ten at a time, with the accumulated total above the list,
 * filtered to all records, one month or a date range. initView reads the shop id and name from the
 * intent, sends the first request and wires pull-to-refresh and load-more. Both of those funnel
 * into getDatas, which sends the page, filter type and filter values, then replaces the list for
 * page 1 or appends later pages. The date picker opened from rl returns a filter in
 * onActivityResult, which resets to page 1 and requests again. The fields page, TOTALPAGES and
 * records are shared between these callbacks and the response handler.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.RecordDetailBean;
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

public class MerRevenueRecordActivity extends BaseActivity {
    private String year;
    private String month;
    private String day;
    TextView    tvTitle;
    RelativeLayout rl;
    TextView tv_mo;
    protected Activity mActivity;
    /**
     * Request code passed to startActivityForResult for the date picker.
     */
    public final static int Request_DATE = 2;
    ListView    lv;
    SwipeRefreshView swList;
    private Handler       handler;
    VaryViewHelper varyViewHelper;
    CommonAdapter<RecordDetailBean.DataBean> adapter;
    /**
     * One-based page number; load-more raises it first, and the failure paths lower it back, so
     * after a failed request it again names the last page that loaded.
     */
    int page = 1;
    List<RecordDetailBean.DataBean> records = new ArrayList<RecordDetailBean.DataBean>();
    /**
     * Filter type sent to the server: 0 is all records, 1 is one month and 2 is a date range,
     * matching the branches in onActivityResult.
     */
    int                           mytype = 0;
    String shopId ="";
    String  shopname="";
    /**
     * Page count from the last successful response; it starts at 1, so load-more sends nothing
     * until the first answer has arrived.
     */
    int TOTALPAGES = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.en_activity_userpurcaserecord;
    }

    @Override
    protected void initView() {
        swList = (SwipeRefreshView) findViewById(R.id.swl_userpurcaserecord);
        lv = (ListView) findViewById(R.id.lv_purcase_record);
        tvTitle = (TextView) findViewById(R.id.tv_title_filter);
        rl = (RelativeLayout) findViewById(R.id.rl_choice_time);
        ViewUtils.setOnClickListeners(this, rl);
        mActivity = this;
        handler = new Handler();
        records = new ArrayList<>();
        varyViewHelper = VaryViewHelperUtils.getViewHelper(this, swList, R.layout.view_empty, null);
        Date date = new Date();
        // The fixed yyyy-MM-dd pattern puts the year at indexes 0 to 3, the month at 5 and 6 and
        // the day from 8 onward, which the substring calls below rely on.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(date);
        shopId=getIntent().getStringExtra("shopId");
        shopname=getIntent().getStringExtra("shopname");

        year = time.substring(0, 4);
        month = time.substring(5, 7);
        day = time.substring(8);
        tv_mo=(TextView)findViewById(R.id.tv_mo) ;
        mTitleBar.titleMiddle.setText(""+shopname+"送出收益详情");
        getDatas();
        getDataVal();

        adapter = new CommonAdapter<RecordDetailBean.DataBean>(this, records, R.layout.item_revenuerecord) {
            @Override
            public void convert(ViewHolder holder, RecordDetailBean.DataBean response, int position) {
                // Each row shows the stock given as a percentage, a fixed title, the record time
                // and the amount prefixed with a plus sign.
                holder.getConvertView().findViewById(R.id.tv_2).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_2,"已送股权"+DoubleUtils.getString9(response.getEarningSendStock())+"%");
                holder.setText(R.id.tv_title, "每日送出收益");
                holder.setText(R.id.tv_time, response.getEarningCreateTime());
                holder.setText(R.id.tv_price, "+"+ DoubleUtils.getStrDouble(response.getEarningMoney())+"元");
            }
        };
        lv.setAdapter(adapter);
        swList.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swList.setColorSchemeResources(R.color.color_base, android.R.color.holo_blue_bright,
                R.color.color_black, android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark, android.R.color.holo_purple);
        swList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The rows are cleared and page is reset to 1 before the request, so the
                        // page-1 branch of the response replaces the list rather than adding to
                        // it.
                        records.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        getDatas();
                        getDataVal();
                    }
                }, 1000);
            }
        });
        swList.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is bumped before the delay; if the run returns early, it is taken back.
                page = page + 1;
                swList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A page beyond the server's count is never requested, and the footer
                        // stops; page 1 is left to refresh.
                        if (page > TOTALPAGES || page == 1) {
                            if (page > 1) {
                                page = page - 1;
                            }
                            swList.setLoading(false);
                            return;
                        } else {
                            getDatas();
                            getDataVal();
                        }
                    }
                }, 1500);
            }
        });
        ViewUtils.setOnClickListeners(this, rl);
    }


    @Override
    protected void initData() {

    }

    void getDatas() {

        // For the all-records filter, month and range are blanked just before sending, so values
        // left over from an earlier filter never reach the server.
        if (mytype == 0) { //全部记录
            month = "";
            timestart = "";
            timeend = "";
        }
        // The page size is fixed at ten, and every number goes out as a string.
        RetrofitManager.getInstance().getdailyShopIncomeLogs(shopId, "" + page, "10",""+mytype, month, timestart, timeend).enqueue(new MyCallback<RecordDetailBean>() {
            @Override
            public void onFailure(ErrorBean error) {
                if (error != null) {
                    // The toast prefers getMsg and falls back to getMessage when getMsg is empty.
                    if (StringUtils.isEmpty(error.getMsg())) {
                        UIUtils.showToast(error.getMessage());
                    } else {
                        UIUtils.showToast(error.getMsg());
                    }
                }
                varyViewHelper.showErrorView();
                // The spinners stop, and a failed later page is asked for again on the next load.
                swList.setRefreshing(false);
                swList.setLoading(false);
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onResponse(RecordDetailBean bean) {
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    // On success, the running total and the page count are refreshed from every
                    // page, not only from the first.
                    tv_mo.setText(DoubleUtils.getStrDouble(bean.getData().getLeiJiSongShuShouYi())+"元");
                    TOTALPAGES = bean.getData().getPages();
                    // Page 1 replaces the list, so a refresh or filter change starts clean; later
                    // pages within TOTALPAGES are appended, and a page beyond the new count is
                    // dropped.
                    if (page == 1) {
                        records.clear();
                        records.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();

                    }
                    if (page <= TOTALPAGES && page != 1) {
                        records.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();

                    }

                    swList.setRefreshing(false);
                    swList.setLoading(false);
                    // The empty view is chosen from the adapter count after merging, so an empty
                    // first page shows it, while an empty later page keeps the rows already
                    // loaded.
                    if (adapter.getCount() == 0) {
                        varyViewHelper.showEmptyView();
                    } else {
                        varyViewHelper.showDataView();
                    }
                } else {
                    if (null != bean) {
                        UIUtils.showToast(bean.getMsg());
                    }
                    swList.setRefreshing(false);
                    swList.setLoading(false);
                    // A rejected later page is given back, as on failure, so the next load asks
                    // for the same page again.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }
        });
    }

    void getDataVal(){

    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        switch (view.getId()) {
            case R.id.rl_choice_time:
                // The picker is told its caller by a fixed string, and its answer comes back under
                // Request_DATE in onActivityResult.
                Intent intent = new Intent(mActivity, ChoiceDateActivity.class);
                intent.putExtra("fromContext", "UserPurcaseActivity");
                startActivityForResult(intent, Request_DATE);
                break;
        }
    }

    private String timestart;
    private String timeend;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing: the filter, page and rows stay as they were.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // The picker's type extra defaults to 0, which selects the month branch, not all
            // records; any value other than 0 or 1 falls through to all records.
            int type = data.getIntExtra("type", 0);
            if (type == 0) { //月份
                month = data.getStringExtra("time");
                timestart = "";
                timeend = "";
                tvTitle.setText(month);
                // Picker type and mytype differ by one: picker 0 sends mytype 1, and picker 1
                // sends mytype 2.
                mytype = 1;
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas();
            } else if (type == 1) { //时间段
                timestart = data.getStringExtra("timestart");
                timeend = data.getStringExtra("timeend");
                month = "";
                mytype = 2;
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas();
            } else {
                mytype = 0;
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;

                tvTitle.setText("全部");
                getDatas();
            }
        }
    }
}
