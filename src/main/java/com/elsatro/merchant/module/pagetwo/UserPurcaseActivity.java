/*
 * Shows one user's paged consumption and stock records at the current shop, under a header of that
 * user's totals taken from the "userAll" intent extra. initView binds the views and fills the
 * header. initData builds the row adapter, wires pull-to-refresh and load-more, and calls getData,
 * which asks the server for pages of 5 records. Paging and the date filter are shared fields
 * (page, TOTALPAGES, buytype, month, timestart, timeend) that getData reads on every request.
 * Tapping rl_data opens ChoiceDateActivity, and onActivityResult turns its answer into a new
 * filter and reloads from page 1.
 */
package com.elsatro.merchant.module.pagetwo;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.elsatro.merchant.bean.AllUserBean;
import com.elsatro.merchant.bean.UserDay;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.CommonUtil;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.SwipeRefreshView;

import java.util.ArrayList;

/**
 * Holds view references plus the paging and filter state; the adapter's convert and setGuQuanData
 * decide each row's layout from several type codes on the record.
 */
public class UserPurcaseActivity extends BaseActivity {

    private RelativeLayout rl_data;
    SwipeRefreshView swList;
    private ListView lv;
    private TextView tv_title;
    VaryViewHelper varyViewHelper;
    /**
     * One-based page sent to the server: reset to 1 on refresh and on every filter change, raised
     * by load-more, and lowered again when a later page fails.
     */
    int page = 1;
    CommonAdapter<UserDay.ListData> adapter;
    private ArrayList<UserDay.ListData> list;
    /**
     * Request code passed to startActivityForResult; onActivityResult checks only the result code,
     * not this value.
     */
    public static final int USER_BUY_CODE = 110;
    /**
     * Sent as a string with every request; getData blanks the three filter strings whenever it is
     * 0.
     */
    int buytype = 0; // 0表示全部 1表示月 2表示时间段
    /**
     * month, timestart and timeend are set only in onActivityResult and sent on every request.
     */
    private String month;
    private String timestart;
    private String timeend;
    private TextView tv_amount_cost; // 在本店消费总金额
    private TextView tv_amout_shopcoust; // 已兑换商家拿出开店成本总计
    private TextView tv_income_rights_percent; // 最新股权比例
    private LinearLayout ly_totalright;

    /**
     * Must be present in the launching intent, since initView and getData dereference it without a
     * check.
     */
    private AllUserBean.ListData userAll; // 用户信息

    /**
     * Page count from the most recent successful response; onLoad compares page against it before
     * asking for more.
     */
    int TOTALPAGES = 1;

    /**
     * Binds views, puts the user's phone into the title bar, and formats the header: money goes
     * through getStrDouble plus 元, ratios through getString9 plus %.
     */
    @Override
    protected void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_income_rights_percent = (TextView) findViewById(R.id.tv_income_rights_percent);
        rl_data = (RelativeLayout) findViewById(R.id.rl_data);
        swList = (SwipeRefreshView) findViewById(R.id.swList);
        lv = (ListView) findViewById(R.id.lv);
        // The launching intent must carry this serializable extra; the next line reads the phone
        // number from it straight away.
        userAll = (AllUserBean.ListData) getIntent().getSerializableExtra("userAll");
        mTitleBar.titleMiddle.setText("用户" + userAll.getUsdUserPhone() + "的消费记录");
        tv_amount_cost = (TextView) findViewById(R.id.tv_amount_cost);
        tv_amout_shopcoust = (TextView) findViewById(R.id.tv_amout_shopcoust);
        tv_amount_cost.setText(DoubleUtils.getStrDouble(userAll.getUsdTotalInvestment()) + "元");
        tv_amout_shopcoust.setText(DoubleUtils.getStrDouble(userAll.getUsdTotalShopCost()) + "元");
        tv_income_rights_percent.setText(DoubleUtils.getString9(userAll.getUsdTotalShopStockScale()) + "%");
        // Wraps swList so getData can switch between the list and the view_list_empty layout.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(this, swList, R.layout.view_list_empty, null);
        swList.setPadding(0, UIUtils.dip2px(10), 0, 0);
        ly_totalright = (LinearLayout) findViewById(R.id.ly_totalright);
        // 线下不显示
        if ("3".equals(userAll.getShopBusinessType())) {
            ly_totalright.setVisibility(View.GONE);
        }
        // Clicks on rl_data reach processClick, which opens the date chooser.
        ViewUtils.setOnClickListeners(this, rl_data);
    }

    /**
     * Creates the backing list, requests the first page, then builds the adapter and the refresh
     * and load listeners.
     */
    @Override
    protected void initData() {
        list = new ArrayList<>();
        getData();

        // Each row uses item_usercost_details_one, and convert rebinds it completely on every
        // call.
        adapter = new CommonAdapter<UserDay.ListData>(this, list, R.layout.item_usercost_details_one) {

            @Override
            public void convert(ViewHolder holder, UserDay.ListData userDay, int position) {
                RelativeLayout ly_dialog_data_two = (RelativeLayout) holder.getConvertView().findViewById(R.id.ly_dialog_data_two);
                LinearLayout llGuQuan = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_gu_quan);
                LinearLayout llShopCost = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_shop_cost);
                // A recycled row drops what one branch alone sets: the leave-type-2 fixed height and
                // the grab-stock (type 6) block with its usable-limit counts.
                ly_dialog_data_two.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                llShopCost.setVisibility(View.GONE);


                holder.setImageByUrl(UserPurcaseActivity.this, R.id.cv_photo, userDay.getUserHeadPic());
                // 用户的账号
                holder.setText(R.id.tv_phone_number, userDay.getUsdUserPhone());
                LinearLayout llowner = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_owner);
                llowner.setVisibility(View.GONE);

                // Default consumed amount; branch 2 below replaces it with a fixed 0元 text.
                holder.setText(R.id.tv_amount_cost, "于本店消费消费金额:" + DoubleUtils.getStrDouble(userDay.getUsdInvestment()) + "元");
                holder.setText(R.id.tv_income_rights_percent, DoubleUtils.getString9(userDay.getShopBuyStock()) + "%");
                holder.setText(R.id.tv_share_cost, DoubleUtils.getStrDouble(userDay.getShopBuyCost()) + "元");

                holder.setText(R.id.tv_user_buy_type, "操作员-" + userDay.getEmployeeAccount());
                holder.setText(R.id.tv_shop_buyer_info, "(电话:" + userDay.getEmployeePhone() + ")");
                holder.setText(R.id.tv_buytime, userDay.getUsrStkCreateTime());

                LinearLayout llRatio = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_income_rights_percent);

                holder.setText(R.id.tv_key, "股权比例:");
                holder.setText(R.id.tv_cost, "开店成本:");
                // Here the ratio and cost set just above are replaced by the stock shop's sent
                // stock and cost, and the purchase price shows that same sent cost.
                if (userDay.getStockShopBusinessType() != 0) {
                    llowner.setVisibility(View.GONE);

                    holder.setText(R.id.tv_get_shop_buyer, "(" + userDay.getStockShopName() + "·" + CommonUtil.getShopType(userDay.getShopBuyerBusinessType() + "") + ")" + "购买本商家购买金额为:");
                    holder.setText(R.id.tv_ownshop_input_price, DoubleUtils.getStrDouble(userDay.getStockShopSendCost()) + "元");
                    holder.setText(R.id.tv_income_rights_percent, DoubleUtils.getString9(userDay.getStockShopSendStock()) + "%");
                    holder.setText(R.id.tv_share_cost, DoubleUtils.getStrDouble(userDay.getStockShopSendCost()) + "元");

                } else {
                    // Shows the second block for a purchase from the buyer shop. The ratio row is
                    // hidden, and the gained amount and ratio come from the record's shop cost and
                    // scale.
                    if (2 == userDay.getShopBusinessType()) {

                        holder.setText(R.id.tv_buy_shop, "本商家已购买(" + userDay.getShopBuyerName() + "·" + CommonUtil.getShopType(userDay.getShopBuyerBusinessType() + "") + ")股权\n购买金额为:");
                        holder.setText(R.id.tv_ownshop_input_price, DoubleUtils.getStrDouble(userDay.getUsdInvestment()) + "元");
                        ly_dialog_data_two.setVisibility(View.VISIBLE);
                        llRatio.setVisibility(View.GONE);
                        holder.setText(R.id.tv_get_shop_buyer, "本次获得(" + userDay.getShopBuyerName() + ")");
                        holder.setText(R.id.tv_get_shop_money, DoubleUtils.getStrDouble(userDay.getUsdShopCost()) + "元");
                        holder.setText(R.id.tv_get_shop_income_rights_percent, DoubleUtils.getString9(userDay.getUsdShopStockScale()) + "%");
                        // This row has no consumption at this shop, so the amount reads as 0
                        // instead of the investment.
                        holder.setText(R.id.tv_amount_cost, "于本店消费消费金额" + ":0元");
                    } else if ((3 == userDay.getShopBusinessType() || 1 == userDay.getShopBusinessType())) {

                        // Leave-stock type 0 or 1 means the stock comes from this shop itself.
                        if (1 == userDay.getLeaveStockType() || 0 == userDay.getLeaveStockType()) {

                            ly_dialog_data_two.setVisibility(View.GONE);
                            llRatio.setVisibility(View.GONE);
                            holder.setText(R.id.tv_get_shop_buyer, "本次获得 ( 本商家 ) ");
                            // Usr stk types 3, 4, 5 and 6 all go to setGuQuanData; every other
                            // value is shown as an exchange.
                            if (5 == userDay.getUsrStkType() || 6 == userDay.getUsrStkType() || 4 == userDay.getUsrStkType() ||
                                    3 == userDay.getUsrStkType()) {

                                // setGuQuanData hides the second block again and shows llGuQuan
                                // and the owner block, undoing the owner reset made above.
                                setGuQuanData(holder, ly_dialog_data_two, llGuQuan, llowner, userDay);
                            } else {                    // 兑换

                                // In the exchange case the purchase price, share cost and ratio
                                // all come from the record's shop cost and shop stock scale rather
                                // than the buy values.
                                llShopCost.setVisibility(View.GONE);
                                llowner.setVisibility(View.GONE);
                                holder.setText(R.id.tv_amount_cost, "于本店消费消费金额:" + DoubleUtils.getStrDouble(userDay.getUsdInvestment()) + "元");
                                holder.getView(R.id.tv_input_shop_money).setVisibility(View.VISIBLE);
                                holder.getView(R.id.ll_get_shop_money).setVisibility(View.VISIBLE);
                                holder.getView(R.id.tv_get_shop_buyer).setVisibility(View.VISIBLE);
                                holder.getView(R.id.ll_get_shop_input).setVisibility(View.VISIBLE);
                                ly_dialog_data_two.setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_buy_shop, "本商家已购买(" + userDay.getShopBuyerName()
                                        + "·" + CommonUtil.getShopType(userDay.getShopBuyerBusinessType() + "") + ")股权\n购买金额为:");
                                holder.setText(R.id.tv_ownshop_input_price, DoubleUtils.getStrDouble(userDay.getUsdShopCost()) + "元");
                                holder.setText(R.id.tv_share_cost, DoubleUtils.getStrDouble(userDay.getUsdShopCost()) + "元");
                                holder.setText(R.id.tv_income_rights_percent, DoubleUtils.getString9(userDay.getUsdShopStockScale()) + "%");
                            }
                        } else if (2 == userDay.getLeaveStockType()) {
                            // Leave-stock type 2 is the only case that shows the ratio row, so
                            // both the own-shop ratio and the owning shop's ratio appear.
                            ly_dialog_data_two.setVisibility(View.VISIBLE);

                            llShopCost.setVisibility(View.GONE);
                            holder.getView(R.id.tv_input_shop_money).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_get_shop_money).setVisibility(View.VISIBLE);

                            llowner.setVisibility(View.GONE);
                            llRatio.setVisibility(View.VISIBLE); // 本商家股权不足需要显示归属商家股权比例

                            holder.setText(R.id.tv_buy_shop, "本商家股权已不足 已购买(" + userDay.getShopBuyerName() +
                                    "·" + CommonUtil.getShopType(userDay.getShopBuyerBusinessType() + "") + ")股权购买金额为:"); // 已购买（归属商家名称）股权购买金额为:
                            holder.setText(R.id.tv_get_shop_income, "本次获得( 本商家 ) ");
                            holder.setText(R.id.tv_get_shop_buyer, "本次获得(" + userDay.getShopBuyerName() + "·" +
                                    CommonUtil.getShopType(userDay.getShopBuyerBusinessType() + "") + ")商家拿出股权"); // 本次获得（目标商家名称）商家拿出股权

                            // Blanked because this layout shows the gained amounts in the get-shop
                            // fields instead.
                            holder.setText(R.id.tv_ownshop_input_price, "");
                            // The layout height is fixed here at 44 dp; every bind starts from the
                            // layout's wrap_content.
                            ly_dialog_data_two.getLayoutParams().height = UIUtils.dip2px(44);
                            // Share cost and ratio come from the buy values, while the get-shop
                            // fields use the record's shop cost and scale.
                            holder.setText(R.id.tv_share_cost, DoubleUtils.getStrDouble(userDay.getShopBuyCost()) + "元");   // 商家拿出成本
                            holder.setText(R.id.tv_income_rights_percent, DoubleUtils.getString9(userDay.getShopBuyStock()) + "%");
                            holder.setText(R.id.tv_get_shop_income_rights_percent, DoubleUtils.getString9(userDay.getUsdShopStockScale()) + "%");  // 该商家股权比例
                            holder.setText(R.id.tv_get_shop_money, DoubleUtils.getStrDouble(userDay.getUsdShopCost()) + "元");  // 该商家成本
                        } else if (3 == userDay.getLeaveStockType()) {

                            // Leave-stock type 3 shows the second block, with the ratio row
                            // hidden, and labels the row with the buyer shop's name and type.
                            llShopCost.setVisibility(View.GONE);
                            llowner.setVisibility(View.GONE);
                            holder.getView(R.id.tv_input_shop_money).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_get_shop_money).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_buy_shop, "本商家股权已送完 " + "购买(" + userDay.getShopBuyerName() +
                                    "·" + CommonUtil.getShopType(userDay.getShopBuyerBusinessType() + "") + ")股权购买金额为:"); // 已购买（归属商家名称）股权购买金额为:
                            holder.setText(R.id.tv_get_shop_buyer, "本次获得(" + userDay.getShopBuyerName() + "·" +
                                    CommonUtil.getShopType(userDay.getShopBuyerBusinessType() + "") + ")");
                            holder.setText(R.id.tv_share_cost, DoubleUtils.getStrDouble(userDay.getShopBuyCost()) + "元");

                            holder.setText(R.id.tv_income_rights_percent, DoubleUtils.getString9(userDay.getShopBuyStock()) + "%");
                            ly_dialog_data_two.setVisibility(View.VISIBLE);

                            llRatio.setVisibility(View.GONE);
                            holder.setText(R.id.tv_key, "股权比例:");
                            holder.setText(R.id.tv_cost, "开店成本:");
                        }
                    }
                }
            }
        };
        // Attached here after convert is defined; getData's callbacks fill it through
        // reloadListView.
        lv.setAdapter(adapter);

        swList.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // The refresh spinner cycles through these six colours on a white background.
        swList.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_blue_bright, R.color.main_color,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark,
                android.R.color.holo_purple);

        /** 下拉刷新 */
        swList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always goes back to the first page; the response then replaces
                // what is shown.
                page = 1;
                getData();
            }
        });
        /** 上拉加载 */
        swList.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {


            @Override
            public void onLoad() {
                // Load-more raises page only while it has not passed TOTALPAGES, then requests
                // that page.
                if (page <= TOTALPAGES) {
                    page += 1;
                    getData();
                }
            }
        });
    }

    /**
     * Builds the request from the logged-in shop id, the user id from userAll, the "stocktype"
     * intent extra, page, a fixed page size of "5", buytype and the filter strings. The callback
     * updates paging and the list, and stops both spinners on every outcome.
     */
    final void getData() {
        String mShopId = Constant.userInfoBean.getData().getShopId();
        if (buytype == 0) {     // 全部
            month = "";
            timestart = "";
            timeend = "";
        }
        String stockabel = getIntent().getStringExtra("stocktype");
        // Every argument is sent as a string; with buytype 0 the three filter values are empty
        // strings.
        RetrofitManager.getInstance().getShopUserIncomeRecord(mShopId, userAll.getUserId(), stockabel, page + "", "5", buytype + "", timestart, timeend, month).enqueue(new MyCallback<UserDay>() {
            @Override
            public void onResponse(UserDay response) {
                // Only a status accepted by SuccessUtils updates TOTALPAGES and the list.
                if (SuccessUtils.isSuccess(response.getStatus())) {
                    TOTALPAGES = response.getData().getPages();
                    // The flag is true only for page 1, which separates a refresh or filter change
                    // from a load-more.
                    if (page == 1) {
                        adapter.reloadListView(response.getData().getList(), true);
                    } else {
                        adapter.reloadListView(response.getData().getList(), false);
                    }
                    // Checked after the update, so an empty first page shows the empty layout and
                    // a later non-empty page brings the list back.
                    if (adapter.getCount() == 0)
                        varyViewHelper.showEmptyView();
                    else
                        varyViewHelper.showDataView();
                    swList.setLoading(false);
                    swList.setRefreshing(false);
                } else {
                    // Spinners stop, and a load-more's page is asked for again next time.
                    swList.setLoading(false);
                    swList.setRefreshing(false);
                    // Only pages after the first are rolled back; a failed first page keeps page
                    // at 1.
                    if (page > 1) {
                        page -= 1;
                    }
                }
            }

            @Override
            public void onFailure(ErrorBean bean) {
                swList.setLoading(false);
                swList.setRefreshing(false);
                // Example: a load-more from page 2 to 3 fails, page returns to 2, and the next
                // onLoad asks for page 3 again.
                if (page > 1) {
                    page -= 1;
                }
            }
        });
    }

    // 获取限时股转股 和抢股权的共有数据
    final void setGuQuanData(ViewHolder holder, View ly_dialog_data_two, View llGuQuan, View llOwnShop, UserDay.ListData userDay) {
        // Fills the rows for usr stk types 3 and 4 (consumption exchange) and 5 and 6
        // (time-limited and grab stock). It shows the llGuQuan block and sets its titles and
        // values for the case.
        LinearLayout llShopCost = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_shop_cost);

        ly_dialog_data_two.setVisibility(View.GONE);
        llGuQuan.setVisibility(View.VISIBLE);
        llOwnShop.setVisibility(View.VISIBLE);
        holder.getView(R.id.ll_get_shop_input).setVisibility(View.VISIBLE);
        // 用户消费记录 4线上消费兑换 、3线下消费兑换
        if (3 == userDay.getUsrStkType() || 4 == userDay.getUsrStkType()) {
            holder.setText(R.id.tv_amount_cost, "于本店消费消费金额:" + DoubleUtils.getStrDouble(userDay.getUsdInvestment()) + "元");
            //本商家投入金额 3 线下消费、4线上消费即外卖，限时股和抢股权不显示
            holder.getView(R.id.tv_input_shop_money).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_get_shop_money).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_get_shop_buyer).setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_income_rights_percent, DoubleUtils.getString9(userDay.getUsdShopStockScale()) + "%");
            holder.setText(R.id.tv_share_cost, DoubleUtils.getStrDouble(userDay.getUsdShopCost()) + "元");
            holder.setText(R.id.tv_get_shop_buyer, "本次获得 ( 本商家 ) ");
            if (3 == userDay.getUsrStkType()) {
                holder.setText(R.id.tv_stock_type, "线下消费兑换");
                holder.setText(R.id.tv_give_cost, DoubleUtils.getStrDouble(userDay.getUserStockGiveShopCost()) + "元");
                holder.setText(R.id.tv_give_percent, DoubleUtils.getString9(userDay.getUserStockGiveScale()) + "%");
            }

            if (4 == userDay.getUsrStkType()) {
                holder.setText(R.id.tv_stock_type, "外卖兑换");
                holder.setText(R.id.tv_give_cost, DoubleUtils.getStrDouble(userDay.getUserStockGiveShopCost()) + "元");
                holder.setText(R.id.tv_give_percent, DoubleUtils.getString9(userDay.getUserStockGiveScale()) + "%");
            }
            holder.getView(R.id.ll_get_shop_input).setVisibility(View.VISIBLE);
            ly_dialog_data_two.setVisibility(View.GONE);
            llShopCost.setVisibility(View.GONE);
            holder.setText(R.id.tv_give_percent_title, "已兑换商家拿出股权比例");
            holder.setText(R.id.tv_give_percent, DoubleUtils.getString9(userDay.getUserStockGiveScale()) + "%");
            holder.setText(R.id.tv_give_cost_title, "已兑换商家拿出开店成本");
            holder.setText(R.id.tv_give_cost, DoubleUtils.getStrDouble(userDay.getUserStockGiveShopCost()) + "元");
        } else {         // 限时股转股和抢股权不显示本商家投入

            // Only types 5 and 6 get here from convert. They hide the input and gained blocks and
            // blank the amount and the operator phone.
            holder.getView(R.id.tv_input_shop_money).setVisibility(View.GONE);
            holder.getView(R.id.ll_get_shop_money).setVisibility(View.GONE);
            holder.getView(R.id.tv_get_shop_buyer).setVisibility(View.GONE);
            // Default label for type 5; type 6 replaces it just below.
            holder.setText(R.id.tv_stock_type, "限时兑换");
            holder.setText(R.id.tv_amount_cost, "");
            holder.setText(R.id.tv_shop_buyer_info, "");
            llShopCost.setVisibility(View.GONE);
            // 抢股权的一些处理
            if (6 == userDay.getUsrStkType()) {
                // Only type 6 shows the shop-cost block and the usable-limit row with the total
                // and remaining pob copies.
                llShopCost.setVisibility(View.VISIBLE);

                holder.setText(R.id.tv_stock_type, "抢股权");
                holder.setText(R.id.tv_pob_percent, DoubleUtils.getString9(userDay.getOtherPobStock()) + "%");
                holder.getConvertView().findViewById(R.id.ll_usable_limit).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_total, userDay.getTotalPobPart() + "份");
                holder.setText(R.id.tv_usable, userDay.getRemainPobCopies() + "份");
                holder.setText(R.id.tv_user_buy_type, "操作员:" + "商家");
            } else {
                llShopCost.setVisibility(View.GONE);

                // Exchanged copies are total minus remaining, both passed through Integer.valueOf.
                // With 10 total and 4 remaining the text reads 已兑换6份,剩余 4份,共计10.
                holder.setText(R.id.tv_user_buy_type, "来自-" + userDay.getShopName() + "(已兑换" +
                        (Integer.valueOf(userDay.getShopLimitActCopies())
                                - Integer.valueOf(userDay.getRemainLimitCopies())) +
                        "份,剩余 " + userDay.getRemainLimitCopies() + "份,共计" + userDay.getShopLimitActCopies() + ")"); // 限时股兑换商家剩余加或减的总股权
            }

            holder.setText(R.id.tv_give_percent_title, "已兑换商家拿出股权比例");
            // Types 5 and 6 show the pob shop scale and cost instead of the give values used for
            // types 3 and 4.
            holder.setText(R.id.tv_give_percent, DoubleUtils.getString9(userDay.getUserPobShopScale()) + "%");
            holder.setText(R.id.tv_give_cost_title, "已兑换商家拿出开店成本");
            holder.setText(R.id.tv_give_cost, DoubleUtils.getStrDouble(userDay.getUserPobShopCost()) + "元");

            if (6 == userDay.getUsrStkType()) {   // 抢股权
                // Type 6 keeps the same values and only renames both titles to the grabbed
                // wording.
                holder.setText(R.id.tv_give_percent_title, "已抢到商家股权比例");
                holder.setText(R.id.tv_give_cost_title, "已抢到商家开店成本");
                holder.setText(R.id.tv_give_cost, DoubleUtils.getStrDouble(userDay.getUserPobShopCost()) + "元");
                holder.setText(R.id.tv_give_percent, DoubleUtils.getString9(userDay.getUserPobShopScale()) + "%");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            int type = data.getIntExtra("type", 0);
            if (type == 0) {
                page = 1;
                month = data.getStringExtra("time");
                tv_title.setText(month);
                buytype = 1;
                getData();
            } else if (type == 1) {
                page = 1;
                timestart = data.getStringExtra("timestart");
                timeend = data.getStringExtra("timeend");
                tv_title.setText(timestart + "-" + timeend);
                buytype = 2;
                getData();
            } else if (type == 4) {
                buytype = 0;
                page = 1;
                tv_title.setText("全部");
                getData();
            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_purcase;
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        switch (view.getId()) {
            case R.id.rl_data:
                Intent intent = new Intent(UserPurcaseActivity.this, ChoiceDateActivity.class);
                intent.putExtra("fromContext", "UserPurcaseActivity");
                startActivityForResult(intent, USER_BUY_CODE);
                break;
        }
    }
}
