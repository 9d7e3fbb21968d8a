/*
 * Shows the shop's user purchase and share records as a paged list with pull-to-refresh and
 * load-more, asking for five rows per request. initView builds the row adapter, fills it from the
 * list cached under "USERDAY" if one exists, and wires the refresh and load listeners. onResume,
 * pull-to-refresh, load-more and a date filter picked in ChoiceDateActivity all load rows through
 * getHttpDayRecord. The fields page, TOTALPAGES and daytype, with month or timestart and timeend,
 * hold the current query and are shared by every caller, so each caller sets them before it asks.
 * A page-1 reply replaces the rows and rewrites the cache, and later pages go to the adapter with
 * the other flag.
 */
package com.elsatro.merchant.module.pagetwo;

import android.app.Activity;
import android.content.Intent;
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
import com.elsatro.merchant.bean.UserDay;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.CommonUtil;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.SwipeRefreshView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UserDayFragment extends BaseFragment {
    /**
     * Page count from the last successful reply. It starts at 1, so load-more does nothing until a
     * reply arrives, and onLoad only moves on while page is below it.
     */
    public int TOTALPAGES=1;
    protected Activity mActivity;
    CommonAdapter<UserDay.ListData> adapter;
    SwipeRefreshView swList;
    ListView lv;
    private LinearLayout ly_root;
    /**
     * 1-based page that getHttpDayRecord sends. It is reset to 1 for each new query, raised by
     * load-more and stepped back when a later page fails.
     */
    int page = 1;
    private List<UserDay.ListData> list = new ArrayList<>();
    RelativeLayout rl;
    String month;
    String timestart;
    String timeend;
    private String year;
    private String day;
    /**
     * Current filter, sent as sort: "0" is all records, "1" is the month in month, "2" is the
     * range timestart to timeend. Every reload picks its arguments from this value.
     */
    String daytype = "0";
    TextView tvTitle;

    VaryViewHelper varyViewHelper;
    /**
     * Request code for the date picker. onActivityResult checks only the result code, not this
     * value.
     */
    public static final int Request_DATE = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.frgment_userday;
    }

    @Override
    protected void initView() {
        swList = (SwipeRefreshView) findViewById(R.id.sw_list);
        lv = (ListView) findViewById(R.id.lv);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rl = (RelativeLayout) findViewById(R.id.rl_record);
        mActivity = getActivity();

        list = new ArrayList<>();
         ly_root = (LinearLayout) findViewById(R.id.ly_root);
         lv.setDividerHeight(0);
        // Wraps swList so that showEmptyView swaps in common_empty and showDataView brings the
        // list back. getHttpDayRecord picks one of them after each reply.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(getContext(), swList, R.layout.common_empty, null);
        // Rows are recycled, so the blocks that branches toggle are first put back to the layout's
        // state, and each branch below then sets the visibility of the views it relies on.
        adapter = new CommonAdapter<UserDay.ListData>(getContext(), list, R.layout.item_fragment_page2_user_purchase) {
            @Override
            public void convert(final ViewHolder holder, final UserDay.ListData item, final int position) {
                // These blocks are looked up by hand because the share-record path passes rl1,
                // ll_exchange and ll_img on to setGuQuanData as l1, l2 and lgu.
                RelativeLayout rl1=   ((RelativeLayout) holder.getConvertView().findViewById(R.id.rl_left));
                LinearLayout ll_exchange = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_exchange);
                LinearLayout ll_gei= (LinearLayout) holder.getConvertView().findViewById(R.id.ll_snsum);

                holder.setImageByUrl(getActivity(), R.id.iv, item.getUserHeadPic());
                holder.setText(R.id.tv_name, item.getUsdUserPhone());
                LinearLayout ll_img = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_img);
                ll_img.setVisibility(View.GONE);
                // The texts below are defaults for every row, and the branches overwrite the ones
                // they use.
                holder.setText(R.id.tv6, "于本店消费消费金额:" + DoubleUtils.getStrDouble(item.getUsdInvestment()) + "元");
                holder.setText(R.id.tv5,DoubleUtils.getString9( item.getShopBuyStock()) + "%");

                holder.setText(R.id.tv7,   DoubleUtils.getStrDouble(item.getShopBuyCost()) + "元");

                // tv_order and tv_tel are set on every bind, so the clearing or replacing that
                // setGuQuanData does for share types 5 and 6 does not carry over to a recycled
                // row.
                holder.setText(R.id.tv_order, "操作员-" + item.getEmployeeAccount());
                holder.setText(R.id.tv_tel, "(电话:" + item.getEmployeePhone() + ")");
                holder.setText(R.id.tv21, item.getUsrStkCreateTime());
                LinearLayout ll_gu = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_gu);
                // What a share record (types 3 to 6) or a leave-type-2 row changed goes back to the
                // layout's state: purchase-amount rows shown, share and cut blocks hidden, no
                // fixed height.
                rl1.setVisibility(View.VISIBLE);
                rl1.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                ll_gu.setVisibility(View.GONE);
                ll_exchange.setVisibility(View.GONE);
                ll_gei.setVisibility(View.GONE);
                holder.getView(R.id.ll_cut).setVisibility(View.GONE);
                holder.getView(R.id.tv_input_shop_money).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_get_shop_money).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_yu).setVisibility(View.VISIBLE);

                // The two labels are reset on every bind as well, because branches may rewrite
                // them.
                holder.setText(R.id.tv_source, "股权比例:");
                holder.setText(R.id.tv_cost, "开店成本:");
                // A nonzero stock-shop business type wins. The row shows the stock shop's name and
                // type and its send cost and send stock, and all of the shop-business-type cases
                // below are skipped.
                if (item.getStockShopBusinessType() != 0) {
                    ll_img.setVisibility(View.GONE);

                    holder.setText(R.id.tv_yu, "(" + item.getStockShopName() + "·" + CommonUtil.getShopType(item.getShopBuyerBusinessType() + "") + ")购买本商家购买金额为:");
                    holder.setText(R.id.tv_cost1, DoubleUtils.getStrDouble(item.getStockShopSendCost()) + "元");
                    holder.setText(R.id.tv5,DoubleUtils.getString9(item.getStockShopSendStock()) + "%" );

                    holder.setText(R.id.tv7,DoubleUtils.getStrDouble(item.getStockShopSendCost()) + "元");
                } else {
                    // Type 2 and types 1 or 3 read the same value, so at most one of the two
                    // blocks runs. Any other type keeps only the defaults above. For type 2 the
                    // consumption text is forced to a zero amount, and the costs come from
                    // usdInvestment and usdShopCost.
                    if (2 ==  item.getShopBusinessType()) {
                        holder.setText(R.id.tv_yu_cost, "本商家已购买("+item.getShopBuyerName() + "·" + CommonUtil.getShopType(item.getShopBuyerBusinessType() + "")+")股权\n购买金额为:");

                        holder.setText(R.id.tv_cost1,   DoubleUtils.getStrDouble(item.getUsdInvestment()) + "元");

                        rl1.setVisibility(View.VISIBLE);

                        ll_gu.setVisibility(View.GONE);
                        holder.setText(R.id.tv_yu, "本次获得(" + item.getShopBuyerName() + ")");
                        holder.setText(R.id.tv_cost2,  DoubleUtils.getStrDouble(   item.getUsdShopCost()) + "元");
                        holder.setText(R.id.tv_source1, DoubleUtils.getString9(item.getUsdShopStockScale()) + "%");
                        holder.setText(R.id.tv6, "于本店消费消费金额:0元");
                    }
                    if (3 == item.getShopBusinessType() || 1 == item.getShopBusinessType()) {

                           // A leave-stock type of 0 is handled the same way as 1.
                           if (item.getLeaveStockType() == 1 ||item.getLeaveStockType() == 0) {  //1，足够 2，不足，3送完


                            // rl1 is hidden first. A plain purchase shows it again below, while
                            // share records leave it hidden, since setGuQuanData hides it too.
                            rl1.setVisibility(View.GONE);
                               ll_gu.setVisibility(View.GONE);
                            holder.setText(R.id.tv_yu, "本次获得 ( 本商家 ) ");

                               // Record types 3 to 6 are share records and are drawn by
                               // setGuQuanData. Any other type is a plain purchase, whose cost and
                               // share come from usdShopCost and usdShopStockScale.
                               if(5 !=item.getUsrStkType()&&6 !=item.getUsrStkType()&&4 !=item.getUsrStkType()&&3 !=item.getUsrStkType()){


                            ll_gei.setVisibility(View.GONE);
                            ll_img.setVisibility(View.GONE);
                            holder.setText(R.id.tv6, "于本店消费消费金额:" +  DoubleUtils.getStrDouble(item.getUsdInvestment()) + "元");
                            holder.getView(R.id.tv_input_shop_money).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_get_shop_money).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_yu).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_get_shop_input).setVisibility(View.VISIBLE);
                            rl1.setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_yu_cost, "本商家已购买(" + item.getShopBuyerName() + "·" + CommonUtil.getShopType(item.getShopBuyerBusinessType() + "") + ")股权\n购买金额为:");

                            holder.setText(R.id.tv_cost1,  DoubleUtils.getStrDouble(   item.getUsdShopCost()) + "元");
                            holder.setText(R.id.tv7,    DoubleUtils.getStrDouble(item.getUsdShopCost()) + "元");
                            holder.setText(R.id.tv5,DoubleUtils.getString9(item.getUsdShopStockScale()) + "%");
                        }else{


                    setGuQuanData(holder,rl1,ll_exchange,ll_img, item);

                               }




                        } else if (item.getLeaveStockType() == 2) {  // 不足
                            // The leave-stock type 2 case is the only one that shows ll_gu. It
                            // puts both the shop's own purchase and what the buyer shop gave into
                            // one row.
                            rl1.setVisibility(View.VISIBLE);
                            ll_img.setVisibility(View.GONE);
                            ll_gei.setVisibility(View.GONE);
                            holder.getView(R.id.tv_input_shop_money).setVisibility(View.VISIBLE);
                       holder.getView(R.id.ll_get_shop_money).setVisibility(View.VISIBLE);
                            ll_gu.setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_yu_cost, "本商家股权已不足 已购买(" + item.getShopBuyerName() + "·" + CommonUtil.getShopType(item.getShopBuyerBusinessType() + "") + ")股权购买金额为:");


                            holder.setText(R.id.tv_get_shop_income,  "本次获得( 本商家 ) ");
                            holder.setText(R.id.tv_yu, "本次获得(" + item.getShopBuyerName() + "·" + CommonUtil.getShopType(item.getShopBuyerBusinessType() + "") + ")商家拿出股权");
                            holder.setText(R.id.tv_cost1, "");

                            // Sets a fixed 44dp height on the left block for this case only; every
                            // bind starts from the layout's wrap_content.
                            rl1.getLayoutParams().height = (UIUtils.dip2px(44));

                            // tv7 and tv5 take the shop's buy cost and stock, while tv_cost2 and
                            // tv_source1 below take the usd values. For example, a buy stock of 2
                            // and a usd scale of 0.5 show as two different percentages.
                            holder.setText(R.id.tv7,  DoubleUtils.getStrDouble(    item.getShopBuyCost()) + "元");
                            holder.setText(R.id.tv5,  DoubleUtils.getString9(   item.getShopBuyStock()) + "%");
                            holder.setText(R.id.tv_source1, DoubleUtils.getString9(item.getUsdShopStockScale()) + "%");


                            holder.setText(R.id.tv_cost2,  DoubleUtils.getStrDouble(    item.getUsdShopCost()) + "元");
                        } else if (item.getLeaveStockType() == 3) {  // 股权送完了
                            // For leave-stock type 3, the purchase cost, tv7 and the share all
                            // come from shopBuyCost and shopBuyStock, and ll_gu stays hidden.
                            ll_gei.setVisibility(View.GONE);
                            ll_img.setVisibility(View.GONE);


                            holder.getView(R.id.tv_input_shop_money).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_get_shop_money).setVisibility(View.VISIBLE);


                            holder.setText(R.id.tv_yu_cost, "本商家股权已送完 购买(" + item.getShopBuyerName() + "·" + CommonUtil.getShopType(item.getShopBuyerBusinessType() + "") + ")股权购买金额为:");

                            holder.setText(R.id.tv_yu, "本次获得(" + item.getShopBuyerName() + "·" + CommonUtil.getShopType(item.getShopBuyerBusinessType() + "") + ")");
                            holder.setText(R.id.tv_cost1,  DoubleUtils.getStrDouble(   item.getShopBuyCost()) + "元");
                            holder.setText(R.id.tv7,  DoubleUtils.getStrDouble(   item.getShopBuyCost()) + "元");
                            holder.setText(R.id.tv5, DoubleUtils.getString9(item.getShopBuyStock()) + "%");
                            rl1.setVisibility(View.VISIBLE);
                            ll_gu.setVisibility(View.GONE);
                            holder.setText(R.id.tv_source, "股权比例:");
                            holder.setText(R.id.tv_cost, "开店成本:");
                        }
                    }

                }
            }
        };
        // The swipe colours below cycle in order while the refresh circle spins.
        lv.setAdapter(adapter);
        //Set up the progress bar color
        swList.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //Set the color of the loading circle
        swList.setColorSchemeResources(R.color.loadtheme, android.R.color.holo_blue_bright,
                R.color.refresh_green, android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark, android.R.color.holo_purple);

        // A cached list shows rows at once. Without one, only the spinner starts here, and the
        // request itself comes from onResume.
        String file = SPutils.get("USERDAY");
        if (!StringUtils.isEmpty(file)) {
            // Replaces list with the parsed cache. The adapter is refreshed through
            // reloadListView, not by relying on the list reference it was built with.
            list = JsonUtils.parseJsonToList(file, new TypeToken<List<UserDay.ListData>>() {
            }.getType());
            adapter.reloadListView(list, true);
        } else {
            swList.setRefreshing(true);
        }
        swList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again at page 1 with the current filter.
                page = 1;
                if (daytype.equals("1")) {
                    getHttpDayRecord(daytype, "", "", month);
                } else if (daytype.equals("2")) {
                    getHttpDayRecord(daytype, timestart, timeend, "");
                } else {
                    getHttpDayRecord(daytype, "", "", "");
                }

            }
        });
        swList.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more only asks when more pages exist. For example, with TOTALPAGES 3 and
                // page 3 nothing is sent, so the footer is never stopped by a reply here.
                if (page < TOTALPAGES) {
                    page++;
                    if (daytype.equals("1")) {
                        getHttpDayRecord(daytype, "", "", month);
                    } else if (daytype.equals("2")) {
                        getHttpDayRecord(daytype, timestart, timeend, "");
                    } else {
                        getHttpDayRecord(daytype, "", "", "");
                    }
                }
            }
        });
        ViewUtils.setOnClickListeners(this,
                rl);

    }

    @Override
    public   void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's type extra chooses the filter: 0 is a month, 1 is a start-end range, and 4
        // is all records. Each choice resets page to 1 and updates the title. Any other type, or a
        // result that is not OK, changes nothing.
        if(resultCode==Activity.RESULT_OK){
            int type = data.getIntExtra("type", 0);
            if (type == 0) {
                page = 1;
                daytype = "1";
                month = data.getStringExtra("time");
                tvTitle.setText(month);
                getHttpDayRecord(daytype, "", "", month);
            } else if (type == 1) {
                page = 1;
                daytype = "2";
                timestart = data.getStringExtra("timestart");
                timeend = data.getStringExtra("timeend");
                tvTitle.setText(timestart + "--" + timeend);
                getHttpDayRecord(daytype, timestart, timeend, "");
            } else if (type == 4) {
                daytype = "0";
                page = 1;
                tvTitle.setText("全部");
                getHttpDayRecord(daytype, "", "", "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Reloads page 1 every time the fragment resumes, with the filter the title shows, as a
        // pull to refresh does (a filter picked just now arrives in onActivityResult first).
        if (daytype.equals("1")) {
            getHttpDayRecord(daytype, "", "", month);
        } else if (daytype.equals("2")) {
            getHttpDayRecord(daytype, timestart, timeend, "");
        } else {
            getHttpDayRecord(daytype, "", "", "");
        }
    }

    @Override
    protected void processClick(View v) {

        super.processClick(v);
        switch (v.getId()) {

            case R.id.rl_record:
                // The picker result comes back through onActivityResult. The fromContext extra is
                // the only input passed to it.
                Intent intent = new Intent(mActivity, ChoiceDateActivity.class);
                intent.putExtra("fromContext", "UserPurcaseActivity");
                startActivityForResult(intent, Request_DATE);
                break;
        }
    }
    /**
     * Requests one page of five records for the logged-in shop and employee. The page number is
     * read from the field, not passed in, so callers must set page first; the dates and month pass
     * through unless sort is "0".
     */
    final void  getHttpDayRecord(String sort, String dateStart, String dateEnd, String month) {
        // sort "0" requests all records, without any date filter
        if (sort.equals("0")) {
            dateStart = "";
            dateEnd = "";
            month = "";
        }
        // The arguments go in this order: shop id, employee id, page, page size, sort, start date,
        // end date, month. All are sent as strings.
        RetrofitManager.getInstance().userdayrecord(Constant.userInfoBean.getData().getShopId(), Constant.userInfoBean.getData().getEmployeeId()
                , page + "", "5", sort + "", dateStart, dateEnd, month).enqueue(new MyCallback<UserDay>() {

            @Override
            public void onFailure(ErrorBean bean) {
                // The empty view is shown on any failure, even when rows from earlier pages are
                // already loaded.
                varyViewHelper.showEmptyView();
                if (bean != null) {
                    // The toast uses getMessage and falls back to getMsg when getMessage is empty.
                    // A null bean shows no toast.
                    if(StringUtils.isEmpty(bean.getMessage()))
                    {
                        UIUtils.showToast(bean.getMsg());
                    }else {

                        UIUtils.showToast(bean.getMessage());
                    }
                }
                // Both indicators stop, and a load-more's page is asked for again next time.
                swList.setLoading(false);
                swList.setRefreshing(false);
                // A failed load-more undoes its step. For example, if page 3 fails, page returns
                // to 2, so the next onLoad asks for 3 again. Page 1 never goes lower.
                if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onResponse(UserDay ret) {
                // A non-success status changes no rows; it stops the indicators and steps the page
                // back, as a failure does.
                if (SuccessUtils.isSuccess(ret.getStatus())) {

                    // For example, pages 4 lets load-more run until page reaches 4.
                    TOTALPAGES=ret.getData().getPages();
                    if (page == 1) {

                        // Only page 1 is cached, as the list's toString() under "USERDAY", and
                        // initView parses that same key back into rows.
                        SPutils.put("USERDAY", ret.getData().getList().toString());
                        adapter.reloadListView(ret.getData().getList(), true);
                    } else {

                        adapter.reloadListView(ret.getData().getList(), false);
                    }

                    // The adapter's count after the reload decides which view shows. A page 1 with
                    // no rows shows common_empty.
                    if  (adapter.getCount() == 0) {
                        varyViewHelper.showEmptyView();
                    } else {
                        varyViewHelper.showDataView();

                    }

                    swList.setLoading(false);
                    swList.setRefreshing(false);
                } else {
                    swList.setLoading(false);
                    swList.setRefreshing(false);
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });


    }

    /**
     * Draws share records of types 3 to 6. l1 is the purchase block (hidden), l2 the exchange
     * block and lgu the image block (both shown). Types 3 and 4 show exchanges with the
     * consumption amount, and types 5 and 6 show limited offers and grabs without it.
     */
    void setGuQuanData(final ViewHolder holder, View l1, View l2, View lgu, UserDay.ListData item) {
        LinearLayout ll_gei = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_snsum);
        l1.setVisibility(View.GONE);
        l2.setVisibility(View.VISIBLE);
        lgu.setVisibility(View.VISIBLE);
        holder.getView(R.id.ll_get_shop_input).setVisibility(View.VISIBLE);

        // Types 3 and 4 differ only in the tv_yu6 label. Both show the consumption amount and
        // userStockGive cost and scale.
        if(3 ==item.getUsrStkType() ||4 ==item.getUsrStkType()){
            holder.setText(R.id.tv6, "于本店消费消费金额:" +  DoubleUtils.getStrDouble(item.getUsdInvestment()) + "元");
            holder.getView(R.id.tv_input_shop_money).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_get_shop_money).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_yu).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv5,DoubleUtils.getString9(item.getUsdShopStockScale()) + "%");
            holder.setText(R.id.tv7,    DoubleUtils.getStrDouble(item.getUsdShopCost()) + "元");
            holder.setText(R.id.tv_yu, "本次获得 ( 本商家 ) ");
            if(3 ==item.getUsrStkType())
            {
                holder.setText(R.id.tv_yu6, "线下消费兑换");
                holder.setText(R.id.tv3,  DoubleUtils.getStrDouble(    item.getUserStockGiveShopCost()) + "元");
                holder.setText(R.id.tv_give_percent,   DoubleUtils.getString9(item.getUserStockGiveScale()) + "%");

            }else if(4 ==item.getUsrStkType()){

                holder.setText(R.id.tv_yu6, "外卖兑换");
                holder.setText(R.id.tv3,  DoubleUtils.getStrDouble(    item.getUserStockGiveShopCost()) + "元");
                holder.setText(R.id.tv_give_percent,   DoubleUtils.getString9(item.getUserStockGiveScale()) + "%");
            }
            holder.getView(R.id.ll_get_shop_input).setVisibility(View.VISIBLE);
            l1.setVisibility(View.GONE);

            ll_gei.setVisibility(View.GONE);
            // These titles and values are set for both types 3 and 4, so tv3 and tv_give_percent
            // end with the give cost and scale either way.
            holder.setText(R.id.tv_give_percent_title, "已兑换商家拿出股权比例");
            holder.setText(R.id.tv_give_percent, DoubleUtils.getString9(item.getUserStockGiveScale()) + "%");
            holder.setText(R.id.tv4, "已兑换商家拿出开店成本");
            holder.setText(R.id.tv3, DoubleUtils.getStrDouble(item.getUserStockGiveShopCost()) + "元");

        }else{

        // Types 5 and 6 hide the purchase rows and tv_yu and clear the consumption and phone
        // texts. The defaults set in convert bring them back for the next row drawn in this view.
        holder.getView(R.id.tv_input_shop_money).setVisibility(View.GONE);
        holder.getView(R.id.ll_get_shop_money).setVisibility(View.GONE);
        holder.getView(R.id.tv_yu).setVisibility(View.GONE);
        holder.setText(R.id.tv_yu6, "限时兑换");


        holder.setText(R.id.tv6, "");
        holder.setText(R.id.tv_tel, "");
        ll_gei.setVisibility(View.GONE);
        if(6 ==item.getUsrStkType()){
            ll_gei.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_yu6, "抢股权");
            holder.setText(R.id.tv2,        DoubleUtils.getString9(item.getOtherPobStock()) + "%");

            // ll_cut is hidden on every bind in convert, so it shows only on type 6 rows.
            holder.getConvertView().findViewById(R.id.ll_cut).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv1, item.getTotalPobPart()+"份");
            holder.setText(R.id.tv_cut, item.getRemainPobCopies()+"份");

            holder.setText(R.id.tv_order,           "操作员:商家" );

        }else{

            ll_gei.setVisibility(View.GONE);
            // The exchanged count is total copies minus remaining copies. For example, 10 total
            // with 3 remaining shows 7 exchanged.
            holder.setText(R.id.tv_order,        "来自-" + item.getShopName() + "(已兑换" + (Integer.valueOf(item.getShopLimitActCopies()) - Integer.valueOf(item.getRemainLimitCopies())) + "份,剩余 " + item.getRemainLimitCopies() + "份,共计" + item.getShopLimitActCopies() + ")");

        }

        // Limited-offer cost and scale are the defaults here, and type 6 then replaces both titles
        // and values with the grab (pob) cost and scale.
        holder.setText(R.id.tv_give_percent_title,   "已兑换商家拿出股权比例");
        holder.setText(R.id.tv4,    "已兑换商家拿出开店成本");
        holder.setText(R.id.tv3, DoubleUtils.getStrDouble(item.getUserLimitShopCost())+"元");
        holder.setText(R.id.tv_give_percent,  DoubleUtils.getString9(item.getUserLimitShopScale())+"%");
            if(6 ==item.getUsrStkType()) {
        holder.setText(R.id.tv_give_percent_title,   "已抢到商家股权比例");
        holder.setText(R.id.tv4, "已抢到商家开店成本");
        holder.setText(R.id.tv3, DoubleUtils.getStrDouble(item.getUserPobShopCost()) + "元");
        holder.setText(R.id.tv_give_percent, DoubleUtils.getString9(item.getUserPobShopScale()) + "%");
    }
}


    }

}
