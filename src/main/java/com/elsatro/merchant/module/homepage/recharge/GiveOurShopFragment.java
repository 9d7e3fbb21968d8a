/*
 * Shows a paged list of the shop's stock records, fetched from the server and filtered by a date
 * mode that the user picks in ChoiceDateActivity. initView binds the views, sends the first
 * request, builds the adapter over records, and wires pull-to-refresh and load-more. getDatas
 * sends the current page together with mytype and the month/timestart/timeend strings. Its
 * callback either replaces or appends to records and switches the VaryViewHelper between the data,
 * empty and error views. page, TOTALPAGES, mytype and the date strings are shared by all of these
 * paths, and each filter change resets page to 1 and clears records before calling getDatas.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.GouMaiShangJiaGuQuanLogBean;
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

public class GiveOurShopFragment extends BaseFragment {
    /**
     * Set from getActivity() in initView and used as the Intent context in processClick.
     */
    protected Activity mActivity;
    /**
     * 1-based page index sent with each request; load-more raises it, refresh and filter changes
     * reset it to 1, and a failed later page steps it back.
     */
    int page = 1;
    /**
     * Date filter mode, sent as a string: onActivityResult sets 1 for a single month, 2 for a
     * start-end range and 0 for no filter.
     */
    int mytype = 0;
    /**
     * Page count from the last successful response; it starts at 1, so load-more makes no request
     * until a reply has raised it.
     */
    int TOTALPAGES = 1;

    private String month;
    private String timestart;
    private String timeend;
    private String year;
    private String day;
    private Handler handler;
    TextView tvTitle;
    CommonAdapter<GouMaiShangJiaGuQuanLogBean.DataList> adapter;


    RelativeLayout rl;
    ListView lv;
    SwipeRefreshView swList;

    VaryViewHelper varyViewHelper;

    /**
     * Backing list shared with the adapter; the callbacks change it in place and then call
     * notifyDataSetChanged, so it must stay the same list object once the adapter is built.
     */
    List<GouMaiShangJiaGuQuanLogBean.DataList> records = new ArrayList<>();

    /**
     * Requests the current page with the current filter; the results are handled only in the
     * asynchronous callback below.
     */
    void getDatas() {


        // 日期选择
        if (mytype == 0) {
            // In mode 0 all three date strings are blanked, so the request carries no date filter;
            // modes 1 and 2 keep the values that onActivityResult stored.
            month = "";
            timestart = "";
            timeend = "";
        }

        MyCallback<GouMaiShangJiaGuQuanLogBean> callback = new MyCallback<GouMaiShangJiaGuQuanLogBean>() {
            @Override
            public void onFailure(ErrorBean error) {
                // The toast uses getMsg and falls back to getMessage when getMsg is empty; a null
                // error skips the toast but still shows the error view.
                if (error != null) {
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
                    page--;
                }

            }

            @Override
            public void onResponse(GouMaiShangJiaGuQuanLogBean response) {
                // A response whose status is not a success is shown as a failure.
                if (SuccessUtils.isSuccess(response.getStatus())) {
                    // Page 1 replaces the list; a later page is appended only while it is within
                    // the reported page count, e.g. with 3 pages, page 2 is appended to the rows
                    // of page 1.
                    TOTALPAGES = response.getData().getPages();
                    if (page == 1) {
                        records.clear();
                    }
                    TOTALPAGES = response.getData().getPages();


                    if (page == 1) {
                        records.clear();
                        records.addAll(response.getData().getList());

                        adapter.notifyDataSetChanged();
                    }
                    if (page <= TOTALPAGES && page != 1) {

                        records.addAll(response.getData().getList());

                        adapter.notifyDataSetChanged();
                    }


                    // Both indicators are cleared here, as onFailure clears them.
                    swList.setRefreshing(false);
                    swList.setLoading(false);
                    // The empty check counts every row gathered so far, not just this page, so an
                    // empty later page still shows the data view.
                    if (adapter.getCount() == 0) {
                        varyViewHelper.showEmptyView();
                    } else {
                        varyViewHelper.showDataView();
                    }


                } else {
                    // A non-success status is handled like onFailure: the toast shows the server
                    // message and a later page is stepped back so it is requested again.
                    UIUtils.showToast(response.getMsg());
                    varyViewHelper.showErrorView();
                    swList.setRefreshing(false);
                    swList.setLoading(false);
                    if (page > 1) {
                        page--;
                    }
                }
            }
        };


        // The shop id comes from the logged-in user held in Constant.userInfoBean, and mytype is
        // sent as its decimal string, e.g. "2" for a range.
        RetrofitManager.getInstance().shopSelfstock(Constant.userInfoBean.getData().getShopId(), page, mytype + "", month, timestart, timeend).enqueue(callback);


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_purcase;
    }


    @Override
    protected void initView() {
        swList = (SwipeRefreshView) findViewById(R.id.sw_list);
        lv = (ListView) findViewById(R.id.usercoupon_listview);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rl = (RelativeLayout) findViewById(R.id.rl);
        mActivity = getActivity();
        handler = new Handler();
        records = new ArrayList<>();
        // The helper wraps swList and swaps it for the layout_no_data view or an error view as the
        // callbacks decide.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(getContext(), swList, R.layout.layout_no_data, null);

        Date date = new Date();
        // The yyyy-MM-dd text is cut by fixed offsets: characters 0-3 give the year, 5-6 the month
        // and 8 onward the day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(date);

        year = time.substring(0, 4);

        month = time.substring(5, 7);


        day = time.substring(8);


        // The first request goes out with mytype 0, so the month taken from today's date is
        // blanked again inside getDatas.
        getDatas();

        // Rows use item_giveour_shop; convert fills each row according to usrStkType.
        adapter = new CommonAdapter<GouMaiShangJiaGuQuanLogBean.DataList>(getContext(),
                records, R.layout.item_giveour_shop) {


            @Override
            public void convert(ViewHolder holder, GouMaiShangJiaGuQuanLogBean.DataList item, int position) {
                // A null item leaves the row's views as they are.
                if (item == null) {
                    return;
                }
                LinearLayout ll7 = (LinearLayout) holder.getConvertView().findViewById(R.id.ll7);
                ll7.setVisibility(View.VISIBLE);

                // Time and phone are set for every item, and the other texts depend on the record
                // type.
                holder.setText(R.id.tv_time, item.getUsrStkCreateTime());
                holder.setText(R.id.tv_textsend, "获得用户为" + item.getUsdUserPhone());
                // Types 5 and 6 take the scale and cost from their own limit or pob fields and
                // show a fixed zero consumption amount; types 2 to 4 show the employee and the usd
                // investment fields.
                if (item.getUsrStkType() == 5) {
                    holder.setText(R.id.tv_who, "来自商家");
                    holder.setText(R.id.member_consumption_money, "该用户在本店的消费金额" + "0" + "元");
                    // Scales are formatted with getString9 and costs with getStrDouble, while the
                    // member_share_cost0 lines concatenate the raw cost value.
                    holder.setText(R.id.member_get_equity, "该用户获得股权比例 " + DoubleUtils.getString9(item.getUserLimitShopScale()) + "%");
                    holder.setText(R.id.member_share_cost, "该用户占商家开店成本" + DoubleUtils.getStrDouble(item.getUserLimitShopCost()) + "元");
                    holder.setText(R.id.tv_duihuants, "限时兑换");
                    holder.setText(R.id.member_get_equity0, "已兑换股权比例" + DoubleUtils.getString9(item.getUserLimitShopScale()) + "%");
                    holder.setText(R.id.member_share_cost0, "已兑换商家开店成本" + item.getUserLimitShopCost() + "元");
                } else if (item.getUsrStkType() == 6) {
                    holder.setText(R.id.tv_who, "来自-商家");
                    holder.setText(R.id.member_consumption_money, "该用户在本店的消费金额 0元");
                    holder.setText(R.id.member_get_equity, "该用户获得股权比例 " + DoubleUtils.getString9(item.getUserPobShopScale()) + "%");
                    holder.setText(R.id.member_share_cost, "该用户占商家开店成本" + DoubleUtils.getStrDouble(item.getUserPobShopCost()) + "元");
                    holder.setText(R.id.tv_duihuants, "抢股权");
                    holder.setText(R.id.member_get_equity0, "已兑换股权比例" + DoubleUtils.getString9(item.getUserPobShopScale()) + "%");
                    holder.setText(R.id.member_share_cost0, "已兑换商家开店成本" + item.getUserPobShopCost() + "元");
                } else if (item.getUsrStkType() == 2) {
                    holder.setText(R.id.tv_who, "来自操作员-" + item.getEmployeeAccount() + "(" + item.getEmployeePhone() + ")");
                    holder.setText(R.id.member_consumption_money, "该用户在本店的消费金额 " + DoubleUtils.getStrDouble(item.getUsdInvestment()) + "元");
                    holder.setText(R.id.member_get_equity, "该用户获得股权比例 " + DoubleUtils.getString9(item.getUsdShopStockScale()) + "%");
                    holder.setText(R.id.member_share_cost, "该用户占商家开店成本" + DoubleUtils.getStrDouble(item.getUsdShopCost()) + "元");
                    // Type 2 hides the ll7 block; every row shows it again first, as a row may be
                    // recycled.
                    ll7.setVisibility(View.GONE);
                } else if (item.getUsrStkType() == 3) {
                    holder.setText(R.id.tv_who, "来自操作员-" + item.getEmployeeAccount() + "(" + item.getEmployeePhone() + ")");
                    holder.setText(R.id.member_consumption_money, "该用户在本店的消费金额 " + DoubleUtils.getStrDouble(item.getUsdInvestment()) + "元");
                    holder.setText(R.id.member_get_equity, "该用户获得股权比例 " + DoubleUtils.getString9(item.getUsdShopStockScale()) + "%");
                    holder.setText(R.id.member_share_cost, "该用户占商家开店成本" + DoubleUtils.getStrDouble(item.getUsdShopCost()) + "元");
                    holder.setText(R.id.tv_duihuants, "线下消费兑换");

                    // Types 3 and 4 take the exchanged figures from the give fields and differ
                    // only in their tv_duihuants label.
                    holder.setText(R.id.member_get_equity0, "已兑换股权比例" + DoubleUtils.getString9(item.getUserStockGiveScale()) + "%");
                    holder.setText(R.id.member_share_cost0, "已兑换商家开店成本" + item.getUserStockGiveShopCost() + "元");
                } else if (item.getUsrStkType() == 4) {
                    holder.setText(R.id.tv_who, "来自操作员-" + item.getEmployeeAccount() + "(" + item.getEmployeePhone() + ")");
                    holder.setText(R.id.member_consumption_money, "该用户在本店的消费金额 " + DoubleUtils.getStrDouble(item.getUsdInvestment()) + "元");
                    holder.setText(R.id.member_get_equity, "该用户获得股权比例 " + DoubleUtils.getString9(item.getUsdShopStockScale()) + "%");
                    holder.setText(R.id.member_share_cost, "该用户占商家开店成本" + DoubleUtils.getStrDouble(item.getUsdShopCost()) + "元");
                    holder.setText(R.id.tv_duihuants, "外卖兑换");

                    holder.setText(R.id.member_get_equity0, "已兑换股权比例" + DoubleUtils.getString9(item.getUserStockGiveScale()) + "%");
                    holder.setText(R.id.member_share_cost0, "已兑换商家开店成本" + item.getUserStockGiveShopCost() + "元");
                }


            }

        };
        lv.setAdapter(adapter);


        // Sets the refresh spinner's background and the colours it cycles through.
        swList.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swList.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_blue_bright, R.color.refresh_green,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark,
                android.R.color.holo_purple);

        swList.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // After a 1000 ms delay, refresh returns to page 1 and empties the list before
                // fetching, so the rows of the old filter do not stay on screen.
                swList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        records.clear();
                        adapter.notifyDataSetChanged();
                        getDatas();
                    }
                }, 1000l);

            }
        });
        swList.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more waits 1500 ms before it checks the page bound.
                swList.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // page is advanced before the bound check; past the last page no request
                        // is made, page is taken back and the footer loader stops.
                        page++;
                        // With TOTALPAGES 3 and page 3, page becomes 4, the check fails, and page
                        // returns to 3 with no request.
                        if (page <= TOTALPAGES && page != 1) {

                            getDatas();
                        } else {
                            page--;
                            swList.setLoading(false);
                        }


                    }
                }, 1500l);

            }
        });


        // Clicks on rl are routed to processClick.
        ViewUtils.setOnClickListeners(this, rl);
    }


    /**
     * Request code used to start ChoiceDateActivity; onActivityResult does not compare it.
     */
    public static final int Request_DATE = 2;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, and a missing type extra reads as 0; type values
        // other than 0, 1 and 4 change nothing.
        if (resultCode == Activity.RESULT_OK) {
            int type = data.getIntExtra("type", 0);


            if (type == 0) {
                // Type 0 switches to single-month mode and shows the chosen month text as the
                // title.
                month = data.getStringExtra("time");
                tvTitle.setText(month);

                mytype = 1;
                timestart = "";
                timeend = "";
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas();

            } else if (type == 1) {
                // Type 1 switches to range mode, clears the month, and shows the start and end
                // joined by a dash as the title.
                mytype = 2;
                month = "";
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                timestart = data.getStringExtra("timestart");
                timeend = data.getStringExtra("timeend");
                tvTitle.setText(timestart + "-" + timeend);

                getDatas();
            } else if (type == 4) {
                // Type 4 leaves month as it is, because getDatas blanks all the date strings when
                // mytype is 0.
                mytype = 0;
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                tvTitle.setText("全部");

                getDatas();
            }


        }


    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        switch (v.getId()) {


            case R.id.rl:
                // Opens the date chooser with a fromContext extra; its result comes back through
                // onActivityResult.
                Intent intent1 = new Intent(mActivity, ChoiceDateActivity.class);
                intent1.putExtra("fromContext", "UserPurcaseActivity");
                startActivityForResult(intent1, Request_DATE);

                break;
            default:
                break;
        }
    }


}
