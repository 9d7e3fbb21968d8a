/*
 * Shows a paged history list for one of several shop totals, picking the header text, row binding
 * and server query from the "name" extra in the launching Intent. initData maps that name, minus
 * its last three characters, to a numeric type and a matching adapter. getHttpRecord then uses the
 * type to choose one of two Retrofit endpoints plus a category code, and fills the adapter one
 * page at a time. The fields page, TOTALPAGES, daytype, month, timestart and timeend carry paging
 * and the date filter between pull-to-refresh, load-more and the date-picker result, which resets
 * to page 1 and refetches.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ProceesDetailBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.pagetwo.ChoiceDateActivity;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserAccuInveActivity extends BaseActivity {
    /**
     * Icon at the top of the summary header; each branch of initData swaps in its own mipmap.
     */
    @BindView(R.id.iv_fir)
    ImageView ivFir;
    /**
     * Shows the total passed in as the "money" extra, set unchanged in every branch.
     */
    @BindView(R.id.tv_first)
    TextView tvFirst;
    /**
     * Column-title row above the list; initData gives it 44dp for user-style lists and height 0 to
     * hide it for the cash-type lists (types 1, 4 and 7).
     */
    @BindView(R.id.ly_third)
    LinearLayout lyThird;
    @BindView(R.id.rl_data)
    RelativeLayout rl_data;
    @BindView(R.id.activity_user_accu_inve)
    LinearLayout activity_user_accu_inve;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Pull-to-refresh and load-more container; its listeners in setMateRefresh drive page and
     * refetch, and each response stops both of its indicators.
     */
    @BindView(R.id.swList)
    RefreshLayout swList;
    @BindView(R.id.tv_function01)
    TextView tvFunction01;
    @BindView(R.id.tv_function02)
    TextView tvFunction02;
    /**
     * Shows the active date filter: a single month for a month choice, or "start--end" for a range
     * choice.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Switches the refresh container between loading, data, empty and error views as responses
     * arrive.
     */
    VaryViewHelper varyViewHelper;
    /**
     * Request code passed to startActivityForResult when opening the date picker.
     */
    public  static final int Request_DATE=2;
    /**
     * Backing list handed to the adapter at construction; pages from the server reach it through
     * adapter.reloadListView, not through direct adds here.
     */
    private List<ProceesDetailBean.ListData>infoList;
    /**
     * Built in initData with a convert method that depends on the screen type, so it is non-null
     * only after initData runs.
     */
    CommonAdapter<ProceesDetailBean.ListData>adapter;
    private Handler handler;
    /**
     * Both come from the launching Intent; name is trimmed of its last three characters before
     * being compared.
     */
    private String name,money;
    /**
     * Selects the server query in getHttpRecord: 0, 3 and 5 go to shopAppTotalCashUser, and 1, 2,
     * 4 and 7 go to shopAppTotalCashShop. Any other value sends no request.
     */
    int type=0;
    /**
     * page is 1-based and reset to 1 on refresh or a new date filter; TOTALPAGES is the page count
     * from the last successful response and caps load-more.
     */
    int TOTALPAGES, page=1;
    String month,timestart,timeend;
    /**
     * Filter mode sent with each request: "" for no filter, "1" for a month choice (uses month),
     * "2" for a range choice (uses timestart and timeend).
     */
    String  daytype="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_accu_inve;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Created here but not used elsewhere in this class.
        handler = new Handler();
        infoList=new ArrayList<>();
        // Wraps swList so the helper can replace its content with loading, empty or error layouts;
        // it must exist before the first getHttpRecord callback fires.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(getApplication(),swList, R.layout.loading_process_dialog_anim,null);
        name=getIntent().getStringExtra("name");
        money=getIntent().getStringExtra("money");
        // Drops the last three characters before matching. name must be non-null and at least
        // three characters long, or substring throws. For example a nine-character extra is cut to
        // its first six characters.
        name=name.substring(0,name.length()-3);
        // Case type 0: per-user list showing phone, amount from getUsdInvestment and creation
        // time, with the column row visible.
        if (name.equals("用户累计消费")){
            tvFunction01.setText("用户");
            tvFunction02.setText("消费金额(元)");
            mTitleBar.titleMiddle.setText("用户累计消费");
            lyThird.getLayoutParams().height= UIUtils.dip2px(44);
            ivFir.setImageResource(R.mipmap.ic_accu_user);
            tvFirst.setText(money);
            type=0;
            // All branches reuse R.layout.item_user_accu; only the fields bound into tv_phone,
            // tv_money and tv_time differ.
            adapter =new CommonAdapter<ProceesDetailBean.ListData>(this,infoList,R.layout.item_user_accu) {
                @Override
                public void convert(ViewHolder holder, ProceesDetailBean.ListData listData, int position) {
                    holder.setText(R.id.tv_phone,listData.getUsdUserPhone());
                    holder.setText(R.id.tv_money,DoubleUtils.getStrDouble(listData.getUsdInvestment())+"元");
                    holder.setText(R.id.tv_time,listData.getUsrStkCreateTime()+"");

                }
            };

        }
        else if (name.equals("累计送出开店成本")){
            mTitleBar.titleMiddle.setText("累计送出开店成本");
            tvFirst.setText(money);
            tvFunction01.setText("用户");
            tvFunction02.setText("获得开店成本(元)");
            lyThird.getLayoutParams().height= UIUtils.dip2px(44);
            ivFir.setImageResource(R.mipmap.ic_accu_use_kai);
            type=5;
            adapter =new CommonAdapter<ProceesDetailBean.ListData>(this,infoList,R.layout.item_user_accu) {
                @Override
                public void convert(ViewHolder holder, ProceesDetailBean.ListData listData, int position) {
                    holder.setText(R.id.tv_phone,listData.getUsdUserPhone());
                    holder.setText(R.id.tv_money,DoubleUtils.getStrDouble(listData.getUsdShopCost())+"元");
                    holder.setText(R.id.tv_time,listData.getUsrStkCreateTime()+"");

                }
            };

        }
        else if (name.equals("累计充值预付款")){
            mTitleBar.titleMiddle.setText(name);
            tvFirst.setText(money);
            lyThird.getLayoutParams().height=0;
            ivFir.setImageResource(R.mipmap.ic_accu_pay_advan);
            type=1;
            adapter =new CommonAdapter<ProceesDetailBean.ListData>(this,infoList,R.layout.item_user_accu) {
                @Override
                public void convert(ViewHolder holder, ProceesDetailBean.ListData listData, int position) {
                    // Prefixing "" turns the cash type into a string, so the match works whatever
                    // type the getter returns; a null becomes "null" and matches no branch. Codes
                    // 1 and 4 show a "+" amount, and codes 2 and 3 show "-". For example, code 2
                    // with a trade money of 50 shows "-" plus the formatted 50 and "元".
                    if ("1".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"保证金充值");
                        holder.setText(R.id.tv_money,"+"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }
                    else if ("2".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"保证金提现");
                        holder.setText(R.id.tv_money,"-"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }
                    else  if ("3".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"保证金处罚");
                        holder.setText(R.id.tv_money,"-"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }
                    else  if ("4".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"预付款充值");
                        holder.setText(R.id.tv_money,"+"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }


                    // Time is set for every row, including rows whose cash type is outside 1–4;
                    // those rows set no label or amount here.
                    holder.setText(R.id.tv_time,listData.getTsCreateTime()+"");

                }
            };




        }
        else if (name.equals("累计拿出收益")){
            mTitleBar.titleMiddle.setText(name);
            tvFirst.setText(money);
            ivFir.setImageResource(R.mipmap.ic_user_manger_out);
            type=2;
            lyThird.getLayoutParams().height=UIUtils.dip2px(44);
            tvFunction01.setText("已发放收益(元)");
            tvFunction02.setText("已送股权比例(%)");
            adapter =new CommonAdapter<ProceesDetailBean.ListData>(this,infoList,R.layout.item_user_accu) {
                @Override
                public void convert(ViewHolder holder, ProceesDetailBean.ListData listData, int position) {
                    holder.setText(R.id.tv_money,DoubleUtils.getString9(listData.getShopEarningStock())+"%");
                    holder.setText(R.id.tv_phone,DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    holder.setText(R.id.tv_time,listData.getTsCreateTime());
                }
            };


        }
        else  if (name.equals("累计送出股权比例")){
            mTitleBar.titleMiddle.setText("累计送出股权比例");
            tvFirst.setText(""+money);
            ivFir.setImageResource(R.mipmap.ic_manger_use_out);
            type=3;
            tvFunction01.setText("用户");
            tvFunction02.setText("获得股权比例(%)");
            lyThird.getLayoutParams().height=UIUtils.dip2px(44);
            adapter =new CommonAdapter<ProceesDetailBean.ListData>(this,infoList,R.layout.item_user_accu) {
                @Override
                public void convert(ViewHolder holder, ProceesDetailBean.ListData listData, int position) {
                    holder.setText(R.id.tv_phone,listData.getUsdUserPhone());
                    holder.setText(R.id.tv_money,DoubleUtils.getString9(listData.getUsdShopStockScale())+"%");
                    TextView tv_title=holder.getView(R.id.tv_title);
                    // The tag is made visible before the type checks, so a row with type 1–6 shows
                    // its label even if this view was hidden for an earlier row. The final else
                    // hides it for any other value.
                    tv_title.setVisibility(View.VISIBLE);
                    if (1==listData.getUsrStkType()){
                        tv_title.setText("(被购买股权)");
                    }
                    else if (2==listData.getUsrStkType()){
                        tv_title.setText("(正常消费)");
                    }
                    else if (3==listData.getUsrStkType()){
                        tv_title.setText("(线下消费兑换)");
                    }
                    else if (4==listData.getUsrStkType()){
                        tv_title.setText("(外卖兑换)");
                    }
                    else if (5==listData.getUsrStkType()){
                        tv_title.setText("(限时兑换)");
                    }
                    else if (6==listData.getUsrStkType()){
                        tv_title.setText("(抢股权)");
                    }
                    else {
                        tv_title.setVisibility(View.GONE);
                    }
                    // Appending "" turns a null creation time into the text "null" instead of
                    // passing null to setText.
                    holder.setText(R.id.tv_time,listData.getUsrStkCreateTime()+"");

                }
            };


        }
        else if (name.equals("累计提现")){
            mTitleBar.titleMiddle.setText("累计提现");
            tvFirst.setText(""+money);
            ivFir.setImageResource(R.mipmap.ic_user_manger_tx);
            type=4;
            lyThird.getLayoutParams().height=0;
            adapter =new CommonAdapter<ProceesDetailBean.ListData>(this,infoList,R.layout.item_user_accu) {
                @Override
                public void convert(ViewHolder holder, ProceesDetailBean.ListData listData, int position) {
                    if ("1".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"保证金充值");
                        holder.setText(R.id.tv_money,"+"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }
                    else if ("2".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"保证金提现");
                        holder.setText(R.id.tv_money,"-"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }
                    else  if ("3".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"保证金处罚");
                        holder.setText(R.id.tv_money,"-"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }
                    else  if ("4".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"预付款充值");
                        holder.setText(R.id.tv_money,"+"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }

                    holder.setText(R.id.tv_time,""+listData.getTsCreateTime());

                }
            };


        }
        else {
            mTitleBar.titleMiddle.setText("保证金");
            tvFirst.setText(""+money);
            ivFir.setImageResource(R.mipmap.ic_manger_pay_advan);
            type=7;
            lyThird.getLayoutParams().height=0;
            adapter =new CommonAdapter<ProceesDetailBean.ListData>(this,infoList,R.layout.item_user_accu) {
                @Override
                public void convert(ViewHolder holder, ProceesDetailBean.ListData listData, int position) {
                    if ("1".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"保证金充值");
                        holder.setText(R.id.tv_money,"+"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }
                    else if ("2".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"保证金提现");
                        holder.setText(R.id.tv_money,"-"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }
                    else  if ("3".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"保证金处罚");
                        holder.setText(R.id.tv_money,"-"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }
                    else  if ("4".equals(""+listData.getShopCashType())){
                        holder.setText(R.id.tv_phone,"预付款充值");
                        holder.setText(R.id.tv_money,"+"+DoubleUtils.getStrDouble(listData.getShopTradeMoney())+"元");
                    }

                    holder.setText(R.id.tv_time,listData.getTsCreateTime());

                }
            };
            // Runs only in this fallback branch; the unconditional setAdapter below sets the same
            // adapter again for every case.
            lv.setAdapter(adapter);
        }
        // The adapter must be attached before the first fetch so the response's reloadListView has
        // a list to update.
        lv.setAdapter(adapter);
        setMateRefresh();
        // First load uses the field defaults: page 1, daytype "" and null month, start and end, so
        // the first request carries no date filter.
        getHttpRecord(daytype,timestart,timeend,month);
        // Routes taps on the date row to processClick, which opens the date picker.
        ViewUtils.setOnClickListeners(this, rl_data);
    }
    /**
     * Wires both gestures of swList to getHttpRecord with the current filter fields. Refresh
     * restarts at page 1, while load-more moves forward only while pages remain.
     */
    private void setMateRefresh(){
        swList.setMaterialRefreshListener(new MaterialRefreshListener(){
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Resetting page before the call makes onResponse take the page == 1 path, so the
                // request is for the first page again.
                page = 1;
                getHttpRecord(daytype,timestart,timeend,month);

            }
        });
        swList.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // Example: with TOTALPAGES 3, load-more moves page to 2 and then 3. A further load
                // finds 3 < 3 false, so it only clears the loading spinner and sends no request.
                // TOTALPAGES is 0 until the first success, so load-more does nothing before then.
                if (page < TOTALPAGES) {
                    page++;
                    getHttpRecord(daytype,timestart,timeend,month);
                } else {
                    swList.setLoading(false);
                }
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, but every caller in this class passes
     * the fields except the clear-filter path, which passes "". page is read from the field and
     * sent as a string. Each branch relies on Constant.userInfoBean already holding the logged-in
     * shop's data for getShopId.
     */
    void getHttpRecord( String daytype, String timestart, String timeend, String month) {
        // Type 0 asks the user endpoint for category "1". The arguments are shop id, page,
        // category, daytype, month, timestart and timeend, in that order.
        if (type==0) {
            RetrofitManager.getInstance().shopAppTotalCashUser(Constant.userInfoBean.getData().getShopId(), page + "", "1",daytype,month,timestart,timeend)
                    .enqueue(new MyCallback<ProceesDetailBean>() {
                           @Override
                           public void onFailure(ErrorBean errorBean) {

                               // Prefers getMsg for the toast and falls back to getMessage when
                               // getMsg is empty. A null errorBean shows no toast, but the error
                               // view is still shown.
                               if (errorBean != null) {
                                   if (StringUtils.isEmpty(errorBean.getMsg())) {
                                       UIUtils.showToast(errorBean.getMessage());
                                   } else {
                                       UIUtils.showToast(errorBean.getMsg());
                                   }
                               }
                               // The failure path does not stop swList's refresh or loading
                               // indicator; only onResponse clears them.
                               varyViewHelper.showErrorView();
                           }

                           @Override
                           public void onResponse(ProceesDetailBean reportBean) {
                               // A non-success status also counts as empty: it shows the empty
                               // view and toasts the server message.
                               if (SuccessUtils.isSuccess(reportBean.getStatus())) {

                                   // Updated on every success, so the load-more limit follows the
                                   // latest count the server reports for the current filter.
                                   TOTALPAGES = reportBean.getData().getPages();
                                   LogUtils.d(TOTALPAGES + "=================");
                                   // reloadListView gets true only for page 1, the first load
                                   // after a refresh or filter change, and false for later pages
                                   // so the adapter can tell a fresh load from an appended one.
                                   if (page == 1) {


                                       adapter.reloadListView(reportBean.getData().getList(),true);
                                   } else {
                                       adapter.reloadListView(reportBean.getData().getList(),false);
                                   }
                                   // Checks the adapter's total count after the update, so a later
                                   // page that comes back empty still shows the data view when
                                   // earlier rows exist.
                                   if (adapter.getCount() > 0) {
                                       varyViewHelper.showDataView();
                                   } else {
                                       varyViewHelper.showEmptyView();
                                   }
                               } else {
                                   varyViewHelper.showEmptyView();
                                   UIUtils.showToast(reportBean.getMsg());
                               }

                               // Both indicators are cleared after every response, success or not,
                               // so whichever gesture started the request finishes.
                               swList.setLoading(false);
                               swList.finishRefresh();

                           }
                       }

                    );
        }
        else if (1==type){

            RetrofitManager.getInstance().shopAppTotalCashShop(Constant.userInfoBean.getData().getShopId(), page + "", "2",daytype,month,timestart,timeend)
                    .enqueue(new MyCallback<ProceesDetailBean>() {
                           @Override
                           public void onFailure(ErrorBean errorBean) {

                               if (errorBean != null) {
                                   if (StringUtils.isEmpty(errorBean.getMsg())) {
                                       UIUtils.showToast(errorBean.getMessage());
                                   } else {
                                       UIUtils.showToast(errorBean.getMsg());
                                   }
                               }
                               varyViewHelper.showErrorView();
                           }

                           @Override
                           public void onResponse(ProceesDetailBean reportBean) {
                               if (SuccessUtils.isSuccess(reportBean.getStatus())) {

                                   TOTALPAGES = reportBean.getData().getPages();
                                   LogUtils.d(TOTALPAGES + "=================");
                                   if (page == 1) {


                                       adapter.reloadListView(reportBean.getData().getList(),true);
                                   } else {
                                       adapter.reloadListView(reportBean.getData().getList(),false);
                                   }
                                   if (adapter.getCount() > 0) {
                                       varyViewHelper.showDataView();
                                   } else {
                                       varyViewHelper.showEmptyView();
                                   }
                               } else {
                                   varyViewHelper.showEmptyView();
                                   UIUtils.showToast(reportBean.getMsg());
                               }

                               swList.setLoading(false);
                               swList.finishRefresh();

                           }
                       }

                    );
        }
        else if (2==type){

            RetrofitManager.getInstance().shopAppTotalCashShop(Constant.userInfoBean.getData().getShopId(), page + "", "3",daytype,month,timestart,timeend)
                    .enqueue(new MyCallback<ProceesDetailBean>() {
                           @Override
                           public void onFailure(ErrorBean errorBean) {

                               if (errorBean != null) {
                                   if (StringUtils.isEmpty(errorBean.getMsg())) {
                                       UIUtils.showToast(errorBean.getMessage());
                                   } else {
                                       UIUtils.showToast(errorBean.getMsg());
                                   }
                               }
                               varyViewHelper.showErrorView();
                           }

                           @Override
                           public void onResponse(ProceesDetailBean reportBean) {
                               if (SuccessUtils.isSuccess(reportBean.getStatus())) {

                                   TOTALPAGES = reportBean.getData().getPages();
                                   LogUtils.d(TOTALPAGES + "=================");
                                   if (page == 1) {


                                       adapter.reloadListView(reportBean.getData().getList(),true);
                                   } else {
                                       adapter.reloadListView(reportBean.getData().getList(),false);
                                   }
                                   if (adapter.getCount() > 0) {
                                       varyViewHelper.showDataView();
                                   } else {
                                       varyViewHelper.showEmptyView();
                                   }
                               } else {
                                   varyViewHelper.showEmptyView();
                                   UIUtils.showToast(reportBean.getMsg());
                               }

                               swList.setLoading(false);
                               swList.finishRefresh();

                           }
                       }

                    );
        }
        else if (3==type){

            RetrofitManager.getInstance().shopAppTotalCashUser(Constant.userInfoBean.getData().getShopId(), page + "", "2",daytype,month,timestart,timeend)
                    .enqueue(new MyCallback<ProceesDetailBean>() {
                           @Override
                           public void onFailure(ErrorBean errorBean) {

                               if (errorBean != null) {
                                   if (StringUtils.isEmpty(errorBean.getMsg())) {
                                       UIUtils.showToast(errorBean.getMessage());
                                   } else {
                                       UIUtils.showToast(errorBean.getMsg());
                                   }
                               }
                               varyViewHelper.showErrorView();
                           }

                           @Override
                           public void onResponse(ProceesDetailBean reportBean) {
                               if (SuccessUtils.isSuccess(reportBean.getStatus())) {

                                   TOTALPAGES = reportBean.getData().getPages();
                                   LogUtils.d(TOTALPAGES + "=================");
                                   if (page == 1) {


                                       adapter.reloadListView(reportBean.getData().getList(),true);
                                   } else {
                                       adapter.reloadListView(reportBean.getData().getList(),false);
                                   }
                                   if (adapter.getCount() > 0) {
                                       varyViewHelper.showDataView();
                                   } else {
                                       varyViewHelper.showEmptyView();
                                   }
                               } else {
                                   varyViewHelper.showEmptyView();
                                   UIUtils.showToast(reportBean.getMsg());
                               }

                               swList.setLoading(false);
                               swList.finishRefresh();

                           }
                       }

                    );
        }
        else if (4==type){

            RetrofitManager.getInstance().shopAppTotalCashShop(Constant.userInfoBean.getData().getShopId(), page + "", "4",daytype,month,timestart,timeend)
                    .enqueue(new MyCallback<ProceesDetailBean>() {
                           @Override
                           public void onFailure(ErrorBean errorBean) {

                               if (errorBean != null) {
                                   if (StringUtils.isEmpty(errorBean.getMsg())) {
                                       UIUtils.showToast(errorBean.getMessage());
                                   } else {
                                       UIUtils.showToast(errorBean.getMsg());
                                   }
                               }
                               varyViewHelper.showErrorView();
                           }

                           @Override
                           public void onResponse(ProceesDetailBean reportBean) {
                               if (SuccessUtils.isSuccess(reportBean.getStatus())) {

                                   TOTALPAGES = reportBean.getData().getPages();
                                   LogUtils.d(TOTALPAGES + "=================");
                                   if (page == 1) {


                                       adapter.reloadListView(reportBean.getData().getList(),true);
                                   } else {
                                       adapter.reloadListView(reportBean.getData().getList(),false);
                                   }
                                   if (adapter.getCount() > 0) {
                                       varyViewHelper.showDataView();
                                   } else {
                                       varyViewHelper.showEmptyView();
                                   }
                               } else {
                                   UIUtils.showToast(reportBean.getMsg());
                                   varyViewHelper.showEmptyView();
                               }

                               swList.setLoading(false);
                               swList.finishRefresh();

                           }
                       }

                    );
        }
        else if (5==type){

            RetrofitManager.getInstance().shopAppTotalCashUser(Constant.userInfoBean.getData().getShopId(), page + "", "2",daytype,month,timestart,timeend)
                    .enqueue(new MyCallback<ProceesDetailBean>() {
                           @Override
                           public void onFailure(ErrorBean errorBean) {

                               if (errorBean != null) {
                                   if (StringUtils.isEmpty(errorBean.getMsg())) {
                                       UIUtils.showToast(errorBean.getMessage());
                                   } else {
                                       UIUtils.showToast(errorBean.getMsg());
                                   }
                               }
                               varyViewHelper.showErrorView();
                           }

                           @Override
                           public void onResponse(ProceesDetailBean reportBean) {
                               if (SuccessUtils.isSuccess(reportBean.getStatus())) {

                                   TOTALPAGES = reportBean.getData().getPages();
                                   LogUtils.d(TOTALPAGES + "=================");
                                   if (page == 1) {


                                       adapter.reloadListView(reportBean.getData().getList(),true);
                                   } else {
                                       adapter.reloadListView(reportBean.getData().getList(),false);
                                   }
                                   if (adapter.getCount() > 0) {
                                       varyViewHelper.showDataView();
                                   } else {
                                       varyViewHelper.showEmptyView();
                                   }
                               } else {
                                   varyViewHelper.showEmptyView();
                                   UIUtils.showToast(reportBean.getMsg());
                               }

                               swList.setLoading(false);
                               swList.finishRefresh();

                           }
                       }

                    );
        }
        else if (7==type){

            RetrofitManager.getInstance().shopAppTotalCashShop(Constant.userInfoBean.getData().getShopId(), page + "", "1",daytype,month,timestart,timeend)
                    .enqueue(new MyCallback<ProceesDetailBean>() {
                           @Override
                           public void onFailure(ErrorBean errorBean) {

                               if (errorBean != null) {
                                   if (StringUtils.isEmpty(errorBean.getMsg())) {
                                       UIUtils.showToast(errorBean.getMessage());
                                   } else {
                                       UIUtils.showToast(errorBean.getMsg());
                                   }
                               }
                               varyViewHelper.showErrorView();
                           }

                           @Override
                           public void onResponse(ProceesDetailBean reportBean) {
                               if (SuccessUtils.isSuccess(reportBean.getStatus())) {

                                   TOTALPAGES = reportBean.getData().getPages();
                                   LogUtils.d(TOTALPAGES + "=================");
                                   if (page == 1) {


                                       adapter.reloadListView(reportBean.getData().getList(),true);
                                   } else {
                                       adapter.reloadListView(reportBean.getData().getList(),false);
                                   }
                                   if (adapter.getCount() > 0) {
                                       varyViewHelper.showDataView();
                                   } else {
                                       varyViewHelper.showEmptyView();
                                   }
                               } else {
                                   varyViewHelper.showEmptyView();
                                   UIUtils.showToast(reportBean.getMsg());
                               }

                               swList.setLoading(false);
                               swList.finishRefresh();

                           }
                       }

                    );
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){

            // This local type is the picker's mode and shadows the screen's type field, which
            // keeps selecting the endpoint.
            int type=data.getIntExtra("type",0);
            // Month mode: daytype "1" and month from the "time" extra. timestart and timeend keep
            // any earlier range values and are sent as well.
            if (type==0){
                page =1;
                daytype="1";
                month=data.getStringExtra("time");
                tvDate.setText(month);
                getHttpRecord(daytype,timestart,timeend,month);


            }
            else if (type==1){
                page =1;
                daytype="2";
                timestart=data.getStringExtra("timestart");
                timeend=data.getStringExtra("timeend");
                tvDate.setText(timestart+"--"+timeend);
                getHttpRecord(daytype,timestart,timeend,month);

            }
            else {
                // Any other mode clears the filter for this request by sending empty strings. The
                // month and time fields themselves are not cleared, so a later refresh still
                // passes their old values alongside daytype "".
                page =1;
                daytype="";
                getHttpRecord(daytype,"","","");

            }

        }

    }
    @Override
    protected void processClick(View v) {
        super.processClick(v);
        switch (v.getId()) {
            case R.id.rl_data:
                Intent intent=new Intent(this, ChoiceDateActivity.class);
                // Tells the picker which screen opened it; the label string is passed unchanged
                // and its result comes back through onActivityResult.
                intent.putExtra("fromContext","UserPurcaseActivity");
                startActivityForResult(intent,Request_DATE);
                break;
        }
    }
}
